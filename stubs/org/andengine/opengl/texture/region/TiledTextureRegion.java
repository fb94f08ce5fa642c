// Stand-in for AndEngine's TiledTextureRegion: an asset image split into columns x rows equal tiles; holds no pixels.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion implements ITiledTextureRegion {
	private final String mAssetPath;
	private final float mTextureX;
	private final float mTextureY;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(String pAssetPath, float pTextureX, float pTextureY, float pTileWidth, float pTileHeight, int pTileColumns, int pTileRows) {
		mAssetPath = pAssetPath;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
	}

	public float getTextureX() {
		return mTextureX;
	}

	public float getTextureY() {
		return mTextureY;
	}

	public int getTileColumns() {
		return mTileColumns;
	}

	public int getTileRows() {
		return mTileRows;
	}

	@Override
	public int getTileCount() {
		return mTileColumns * mTileRows;
	}

	/** One tile's width. */
	@Override
	public float getWidth() {
		return mTileWidth;
	}

	/** One tile's height. */
	@Override
	public float getHeight() {
		return mTileHeight;
	}

	@Override
	public TiledTextureRegion deepCopy() {
		return new TiledTextureRegion(mAssetPath, mTextureX, mTextureY, mTileWidth, mTileHeight, mTileColumns, mTileRows);
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public String toString() {
		return "TiledTextureRegion[" + mAssetPath + " " + mTileColumns + "x" + mTileRows + " tiles of " + mTileWidth + "x" + mTileHeight + "]";
	}
}
