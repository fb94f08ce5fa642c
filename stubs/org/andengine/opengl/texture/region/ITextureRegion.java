// Stand-in for AndEngine's ITextureRegion: the size of an image placed in an atlas, plus (stand-in addition) the asset it came from.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();

	ITextureRegion deepCopy();

	/** Stand-in addition: the asset path, base path included (e.g. "gfx/Menu/play.png"). */
	String getAssetPath();
}
