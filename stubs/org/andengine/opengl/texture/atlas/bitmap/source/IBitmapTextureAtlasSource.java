// Stand-in for AndEngine's IBitmapTextureAtlasSource: only named as a type argument of the atlas builder.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
