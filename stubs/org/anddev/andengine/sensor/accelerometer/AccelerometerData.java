/*
 * Stand-in for the 2D engine's accelerometer reading, turned into the scene's axes of a portrait
 * screen: x to the right and y down, so that it points the way things fall.
 */
package org.anddev.andengine.sensor.accelerometer;

public class AccelerometerData {

	private final float mX;
	private final float mY;

	/** @param pValues Android's reading: x to the device's right, y to its top. */
	public AccelerometerData(final float[] pValues) {
		this.mX = -pValues[0];
		this.mY = pValues[1];
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}
}
