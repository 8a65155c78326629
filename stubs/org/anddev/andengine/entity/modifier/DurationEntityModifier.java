/* Stand-in for the 2D engine's modifiers that run for a set time: the time is counted here. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public abstract class DurationEntityModifier implements IEntityModifier {

	private final float mDuration;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration) {
		this.mDuration = pDuration;
	}

	/** Sets the entity to where it is once the given part of the duration has passed. */
	protected abstract void onSetValue(IEntity pEntity, float pSecondsElapsed, float pDuration);

	protected void onModifierFinished(final IEntity pEntity) {
	}

	@Override
	public void onUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		if(!this.mFinished) {
			this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
			this.onSetValue(pEntity, this.mSecondsElapsed, this.mDuration);
			if(this.mSecondsElapsed >= this.mDuration) {
				this.mFinished = true;
				this.onModifierFinished(pEntity);
			}
		}
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}

	@Override
	public void reset() {
		this.mSecondsElapsed = 0;
		this.mFinished = false;
	}
}
