// Stand-in for AndEngine's TextureOptions: named filtering choices, not applied.
package org.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions NEAREST = new TextureOptions("NEAREST");
	public static final TextureOptions DEFAULT = NEAREST;
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions("BILINEAR_PREMULTIPLYALPHA");

	/**
	 * Only a name here; AndEngine's options carry GL filter and wrap settings.
	 */
	private final String mName;

	private TextureOptions(String pName) {
		mName = pName;
	}

	@Override
	public String toString() {
		return mName;
	}
}
