/*
 * Stand-in for the 2D engine's path modifier: moves its entity's top-left corner along the path's
 * points over the duration, the distance covered following the ease function, and tells the path
 * listener where it is.
 */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

public class PathModifier extends DurationEntityModifier {

	public static class Path {
		private final float[] mCoordinatesX;
		private final float[] mCoordinatesY;
		private int mCount;
		private float mLength;

		public Path(final int pCount) {
			this.mCoordinatesX = new float[pCount];
			this.mCoordinatesY = new float[pCount];
		}

		public Path to(final float pX, final float pY) {
			this.mCoordinatesX[this.mCount] = pX;
			this.mCoordinatesY[this.mCount] = pY;
			this.mCount++;
			if(this.mCount > 1) {
				this.mLength += this.getSegmentLength(this.mCount - 2);
			}
			return this;
		}

		private float getSegmentLength(final int pIndex) {
			return (float) Math.hypot(this.mCoordinatesX[pIndex + 1] - this.mCoordinatesX[pIndex], this.mCoordinatesY[pIndex + 1] - this.mCoordinatesY[pIndex]);
		}
	}

	public interface IPathModifierListener {
		void onPathStarted(PathModifier pPathModifier, IEntity pEntity);

		void onPathWaypointStarted(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathWaypointFinished(PathModifier pPathModifier, IEntity pEntity, int pWaypointIndex);

		void onPathFinished(PathModifier pPathModifier, IEntity pEntity);
	}

	private final Path mPath;
	private final IPathModifierListener mPathModifierListener;
	private final IEaseFunction mEaseFunction;
	private int mWaypointIndex = -1;

	/**
	 * The entity modifier listener is dropped here, so nothing hears of a start or end, whereas
	 * AndEngine's modifiers tell that listener when they start and finish.
	 */
	public PathModifier(final float pDuration, final Path pPath, final IEntityModifierListener pEntityModifierListener, final IPathModifierListener pPathModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration);
		this.mPath = pPath;
		this.mPathModifierListener = pPathModifierListener;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pEntity, final float pSecondsElapsed, final float pDuration) {
		float distance = this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration) * this.mPath.mLength;
		int waypoint = 0;
		while(waypoint < this.mPath.mCount - 2 && distance > this.mPath.getSegmentLength(waypoint)) {
			distance -= this.mPath.getSegmentLength(waypoint++);
		}
		if(waypoint != this.mWaypointIndex) {
			if(this.mWaypointIndex < 0) {
				this.mPathModifierListener.onPathStarted(this, pEntity);
			} else {
				this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mWaypointIndex);
			}
			this.mWaypointIndex = waypoint;
			this.mPathModifierListener.onPathWaypointStarted(this, pEntity, waypoint);
		}
		final float segmentLength = this.mPath.getSegmentLength(waypoint);
		final float part = segmentLength == 0 ? 1 : Math.min(1, distance / segmentLength);
		final float[] x = this.mPath.mCoordinatesX;
		final float[] y = this.mPath.mCoordinatesY;
		pEntity.setPosition(x[waypoint] + (x[waypoint + 1] - x[waypoint]) * part, y[waypoint] + (y[waypoint + 1] - y[waypoint]) * part);
	}

	@Override
	protected void onModifierFinished(final IEntity pEntity) {
		this.mPathModifierListener.onPathWaypointFinished(this, pEntity, this.mWaypointIndex);
		this.mPathModifierListener.onPathFinished(this, pEntity);
	}

	@Override
	public void reset() {
		super.reset();
		this.mWaypointIndex = -1;
	}
}
