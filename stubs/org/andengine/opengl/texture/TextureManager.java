// Stand-in for AndEngine's TextureManager: an empty handle the atlases are made with; nothing is uploaded anywhere.
package org.andengine.opengl.texture;

public class TextureManager {
}
