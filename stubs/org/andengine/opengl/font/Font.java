// Stand-in for AndEngine's Font: keeps the font asset's path and settings and its loaded state; renders no glyphs.
package org.andengine.opengl.font;

public class Font implements IFont {
	private final String mAssetPath;
	private final float mSize;
	private final boolean mAntiAlias;
	private final int mColor;
	private boolean mLoaded;

	public Font(String pAssetPath, float pSize, boolean pAntiAlias, int pColor) {
		mAssetPath = pAssetPath;
		mSize = pSize;
		mAntiAlias = pAntiAlias;
		mColor = pColor;
	}

	/** Stand-in addition: the font asset's path, base path included. */
	public String getAssetPath() {
		return mAssetPath;
	}

	public float getSize() {
		return mSize;
	}

	public boolean isAntiAlias() {
		return mAntiAlias;
	}

	public int getColor() {
		return mColor;
	}

	@Override
	public void load() {
		mLoaded = true;
	}

	@Override
	public void unload() {
		mLoaded = false;
	}

	public boolean isLoaded() {
		return mLoaded;
	}
}
