/*
 * Stand-in for the 2D engine's camera. Nothing is rendered, and the game sizes its camera to the
 * display, so scene coordinates are the display's pixels and the camera keeps nothing.
 */
package org.anddev.andengine.engine.camera;

public class Camera {

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}
}
