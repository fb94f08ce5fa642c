// Stand-in for AndEngine's BlackPawnTextureAtlasBuilder: keeps its spacing values, packs nothing.
package org.andengine.opengl.texture.atlas.buildable.builder;

public class BlackPawnTextureAtlasBuilder<S, T> implements ITextureAtlasBuilder<S, T> {
	private final int mTextureAtlasBorderSpacing;
	private final int mTextureAtlasSourceSpacing;
	private final int mTextureAtlasSourcePadding;

	public BlackPawnTextureAtlasBuilder(int pTextureAtlasBorderSpacing, int pTextureAtlasSourceSpacing, int pTextureAtlasSourcePadding) {
		mTextureAtlasBorderSpacing = pTextureAtlasBorderSpacing;
		mTextureAtlasSourceSpacing = pTextureAtlasSourceSpacing;
		mTextureAtlasSourcePadding = pTextureAtlasSourcePadding;
	}

	public int getTextureAtlasBorderSpacing() {
		return mTextureAtlasBorderSpacing;
	}

	public int getTextureAtlasSourceSpacing() {
		return mTextureAtlasSourceSpacing;
	}

	public int getTextureAtlasSourcePadding() {
		return mTextureAtlasSourcePadding;
	}
}
