/* Stand-in for the 2D engine's scene entity: what modifiers change and what a frame steps. */
package org.anddev.andengine.entity;

public interface IEntity {

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void onUpdate(float pSecondsElapsed);
}
