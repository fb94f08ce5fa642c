// Stand-in for AndEngine's IFont: the type Text is made with; it has no glyphs.
package org.andengine.opengl.font;

public interface IFont {
}
