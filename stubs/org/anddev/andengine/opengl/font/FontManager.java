/*
 * Stand-in for the 2D engine's font manager. It would render the fonts' glyphs into their
 * textures; with no renderer there is nothing to do.
 */
package org.anddev.andengine.opengl.font;

public class FontManager {

	public void loadFonts(final Font... pFonts) {
	}
}
