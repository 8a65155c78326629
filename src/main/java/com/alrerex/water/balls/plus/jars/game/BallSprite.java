/*
 * Builds a ball sprite that adds itself at index 0 of the shared game scene and gets a dynamic
 * circle body in the shared physics world. A connector keeps the sprite and the body in step. Both
 * flags start true: update can be toggled freely, but the score flag can only be cleared.
 */
package com.alrerex.water.balls.plus.jars.game;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.extension.physics.box2d.PhysicsConnector;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class BallSprite extends Sprite {
	private boolean update;
	private boolean isScore;
	private Body body;

	public BallSprite(final float pX, final float pY, float pWidth,
			float pHeight, TextureRegion pBallTextureRegion, FixtureDef pFixtureDef) {
		super(pX, pY, pWidth, pHeight, pBallTextureRegion);
		update = true;
		isScore = true;
		GameScene.scene.attachChild(this, 0);
		this.body = PhysicsFactory.createCircleBody(GameScene.mPhysicsWorld,
				this, BodyDef.BodyType.DynamicBody, pFixtureDef);
		// The two true arguments let each physics step copy both the body's position and its
		// rotation onto the sprite.
		GameScene.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(
				this, body, true, true));
	}

	public boolean isUpdate() {
		return update;
	}

	public void setUpdate(boolean pUpdate) {
		update = pUpdate;
	}

	public Body getBody() {
		return body;
	}

	public void noScore() {
		isScore = false;
	}

	public boolean IsScore() {
		return isScore;
	}
}
