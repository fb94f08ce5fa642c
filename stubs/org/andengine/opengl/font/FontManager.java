// Stand-in for AndEngine's FontManager: an empty handle fonts are made with.
package org.andengine.opengl.font;

public class FontManager {
}
