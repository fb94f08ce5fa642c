// Stand-in for AndEngine's ITiledTextureRegion: an image split into equal tiles; getWidth()/getHeight() are one tile's size.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {
	int getTileCount();
}
