// Stand-in for AndEngine's TextureRegion: where an asset image sits in its atlas and how big it is; holds no pixels.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mAssetPath;
	private final float mTextureX;
	private final float mTextureY;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(String pAssetPath, float pTextureX, float pTextureY, float pWidth, float pHeight) {
		mAssetPath = pAssetPath;
		mTextureX = pTextureX;
		mTextureY = pTextureY;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getTextureX() {
		return mTextureX;
	}

	public float getTextureY() {
		return mTextureY;
	}

	@Override
	public float getWidth() {
		return mWidth;
	}

	@Override
	public float getHeight() {
		return mHeight;
	}

	@Override
	public TextureRegion deepCopy() {
		return new TextureRegion(mAssetPath, mTextureX, mTextureY, mWidth, mHeight);
	}

	@Override
	public String getAssetPath() {
		return mAssetPath;
	}

	@Override
	public String toString() {
		return "TextureRegion[" + mAssetPath + " " + mWidth + "x" + mHeight + "]";
	}
}
