// Stand-in for AndEngine's TextureOptions: named filtering choices, kept and not applied.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions("NEAREST", false, false);
	public static final TextureOptions BILINEAR = new TextureOptions("BILINEAR", true, false);
	public static final TextureOptions DEFAULT = NEAREST;
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA", true, true);

	private final String mName;
	private final boolean mBilinear;
	private final boolean mPreMultiplyAlpha;

	private TextureOptions(String pName, boolean pBilinear, boolean pPreMultiplyAlpha) {
		mName = pName;
		mBilinear = pBilinear;
		mPreMultiplyAlpha = pPreMultiplyAlpha;
	}

	public boolean isBilinear() {
		return mBilinear;
	}

	public boolean isPreMultiplyAlpha() {
		return mPreMultiplyAlpha;
	}

	@Override
	public String toString() {
		return mName;
	}
}
