// Stand-in for AndEngine's Font: keeps nothing; renders no glyphs.
package org.andengine.opengl.font;

public class Font implements IFont {
	public void load() {
	}
}
