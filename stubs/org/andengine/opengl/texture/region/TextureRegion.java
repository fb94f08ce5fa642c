// Stand-in for AndEngine's TextureRegion: which asset image it is and how big it is; holds no pixels.
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {
	private final String mAssetPath;
	private final float mWidth;
	private final float mHeight;

	public TextureRegion(String pAssetPath, float pWidth, float pHeight) {
		mAssetPath = pAssetPath;
		mWidth = pWidth;
		mHeight = pHeight;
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
		return new TextureRegion(mAssetPath, mWidth, mHeight);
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
