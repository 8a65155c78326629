/* Stand-in for the 2D engine's sine ease: slow at the start and at the end. */
package org.anddev.andengine.util.modifier.ease;

public class EaseSineInOut implements IEaseFunction {

	private static final EaseSineInOut INSTANCE = new EaseSineInOut();

	private EaseSineInOut() {
	}

	public static EaseSineInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		return (float) (1 - Math.cos(Math.PI * pSecondsElapsed / pDuration)) / 2;
	}
}
