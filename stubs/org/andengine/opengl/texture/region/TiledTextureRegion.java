// Stand-in for AndEngine's TiledTextureRegion: an asset image split into columns x rows equal tiles; holds no pixels.
package org.andengine.opengl.texture.region;

/**
 * Holds no current-tile index, unlike AndEngine, whose getWidth and getHeight follow the current
 * tile.
 */
public class TiledTextureRegion implements ITiledTextureRegion {
	private final String mAssetPath;
	private final float mTileWidth;
	private final float mTileHeight;
	private final int mTileColumns;
	private final int mTileRows;

	public TiledTextureRegion(String pAssetPath, float pTileWidth, float pTileHeight, int pTileColumns, int pTileRows) {
		mAssetPath = pAssetPath;
		mTileWidth = pTileWidth;
		mTileHeight = pTileHeight;
		mTileColumns = pTileColumns;
		mTileRows = pTileRows;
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
		return new TiledTextureRegion(mAssetPath, mTileWidth, mTileHeight, mTileColumns, mTileRows);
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
