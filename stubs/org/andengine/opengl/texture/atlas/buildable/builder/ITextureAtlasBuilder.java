// Stand-in for AndEngine's ITextureAtlasBuilder: a type for BuildableBitmapTextureAtlas.build and its checked exception; nothing is packed.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, T> {
	class TextureAtlasBuilderException extends Exception {
		private static final long serialVersionUID = 1L;
	}
}
