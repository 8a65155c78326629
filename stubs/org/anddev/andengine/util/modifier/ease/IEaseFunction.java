/* Stand-in for the 2D engine's ease function: how far along a move is, from 0 to 1, at a time. */
package org.anddev.andengine.util.modifier.ease;

public interface IEaseFunction {

	float getPercentage(float pSecondsElapsed, float pDuration);
}
