/* Stand-in for the 2D engine's text alignment. */
package org.anddev.andengine.util;

/**
 * Lacks RIGHT, which AndEngine defines.
 */
public enum HorizontalAlign {
	LEFT,
	CENTER
}
