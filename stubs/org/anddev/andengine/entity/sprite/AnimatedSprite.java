/* Stand-in for the 2D engine's animated sprite (no rendering): steps through its region's tiles. */
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {

	private long mFrameDurationMilliseconds;
	private float mAnimationSeconds;
	private int mCurrentTileIndex;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion);
	}

	/** Shows each tile in turn for the given time, over and over. */
	public void animate(final long pFrameDurationMilliseconds) {
		this.mFrameDurationMilliseconds = pFrameDurationMilliseconds;
		this.mAnimationSeconds = 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if(this.mFrameDurationMilliseconds > 0) {
			this.mAnimationSeconds += pSecondsElapsed;
			final long frames = (long) (this.mAnimationSeconds * 1000 / this.mFrameDurationMilliseconds);
			this.mCurrentTileIndex = (int) (frames % ((TiledTextureRegion) this.mTextureRegion).getTileCount());
		}
	}
}
