/* Stand-in for the 2D engine's frame callback: called once a frame with the seconds since the last. */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {

	void onUpdate(float pSecondsElapsed);

	void reset();
}
