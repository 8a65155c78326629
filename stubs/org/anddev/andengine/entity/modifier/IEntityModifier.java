/* Stand-in for the 2D engine's entity modifier: changes its entity a little each frame. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

public interface IEntityModifier {

	void onUpdate(float pSecondsElapsed, IEntity pEntity);

	boolean isFinished();

	/** Starts the modifier over. */
	void reset();

	/** Told of a modifier's start and end; the game hands none. */
	interface IEntityModifierListener {
	}
}
