/*
 * Stand-in for the 2D engine's resolution policy. Nothing is rendered and the game gives the
 * display's own size, so the game view simply fills the window and the policy keeps nothing.
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
	}
}
