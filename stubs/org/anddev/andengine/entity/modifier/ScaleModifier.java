/* Stand-in for the 2D engine's scale modifier: scales its entity evenly from one value to another. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public class ScaleModifier extends DurationEntityModifier {

	private final float mFromScale;
	private final float mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration);
		this.mFromScale = pFromScale;
		this.mToScale = pToScale;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pSecondsElapsed, final float pDuration) {
		pEntity.setScale(this.mFromScale + (this.mToScale - this.mFromScale) * pSecondsElapsed / pDuration);
	}
}
