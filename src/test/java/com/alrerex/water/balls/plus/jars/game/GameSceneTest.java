/*
 * Drives the real GameScene activity under Robolectric, much as a player would. Each test saves
 * settings through GameSettings, launches the activity from the launcher intent, and reads the
 * game's private fields by reflection through get. It then acts in three ways: accelerometer
 * readings go to the shadow SensorManager, touches go to the render view, and idling the main
 * looper lets the engine's frames run. The accelerometer must exist before the activity starts, so
 * it is added before each test, and def is read only once the activity is set up.
 */
package com.alrerex.water.balls.plus.jars.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.extension.physics.box2d.PhysicsFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The game as Android starts it from the launcher, driven as a player does. */
@RunWith(RobolectricTestRunner.class)
public class GameSceneTest {

	private Context context;
	private SensorManager sensors;
	/**
	 * Kept so that tests can pause and resume the activity through its lifecycle.
	 */
	private ActivityController<GameScene> controller;
	private GameScene game;
	/**
	 * Read from the game after setup; every tap point, jar corner and ball size below is computed
	 * from it.
	 */
	private DefSize def;

	@Before
	public void addAccelerometer() {
		context = RuntimeEnvironment.getApplication();
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	private void start(boolean hard, boolean water, boolean music) {
		// Saved before the activity is built, because the game reads these settings as it starts;
		// waterLiesOverTheSceneOnlyWhenSetAtStart depends on that.
		new GameSettings(context).setSettings(context, hard, water, music);
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		controller = Robolectric.buildActivity(GameScene.class, launch).setup();
		game = controller.get();
		def = get("def");
	}

	/** Starts the game, upright, and taps the how-to-play overlay away. */
	private void play(boolean hard, boolean music) {
		start(hard, false, music);
		tilt(0, 9.81f);
		// This first finger-down only removes the overlay, so it pushes no ball (the overlay test
		// checks a velocity of 0).
		tap(def.x_ball, def.y_ball);
	}

	@SuppressWarnings("unchecked")
	private <T> T get(String name) {
		try {
			Field field = GameScene.class.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(game);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private List<BallSprite> balls(String colour) {
		// Reads the list field for one colour; fill and the win test take 8 balls per colour,
		// which gives the 24 counted at start.
		return get("ball_" + colour);
	}

	private String score() {
		return ((Text) get("ScoresText")).getText();
	}

	private Music music() {
		return get("myMusic");
	}

	private void frames(long millis) {
		// Runs every engine frame that falls due within that time, one per 16 ms, so 100 ms gives
		// about six steps and 16 ms gives one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private FrameLayout content() {
		// The first child of the content view is the game's FrameLayout; its child 0 is the render
		// view and child 1 the ad banner.
		return (FrameLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	private void touch(int action, float x, float y) {
		// Touches go to the render view, which passes them on to the scene; the event time and
		// meta state are both 0.
		content().getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** An accelerometer reading, in Android's axes: x to the device's right, y to its top. */
	private void tilt(float x, float y) {
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		// The reading reaches every registered listener at once, so the game's gravity has changed
		// before the next frame.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] {x, y, 0}).build());
	}

	/** Moves a ball, at rest, so that its top-left corner is at that point of the scene. */
	private static void put(BallSprite ball, float left, float top) {
		float ratio = PhysicsFactory.PIXEL_TO_METER_RATIO;
		float half = ball.getWidth() / 2;
		// Box2D places a body by its centre, in metres, so half the width is added and the sum is
		// divided by the ratio. With a ratio of 32 and a 40-pixel ball, left 100 becomes (100 +
		// 20) / 32 = 3.75. The width serves for both axes, so the ball is taken as square.
		ball.getBody().setTransform((left + half) / ratio, (top + half) / ratio, 0);
		// Zeroed so the ball starts at rest and stays where it was put until gravity acts on it.
		ball.getBody().setLinearVelocity(0, 0);
	}

	/** Fills a jar with the 8 balls of a colour: rows of 3, 2 and 3 from its floor up. */
	private void fill(String colour, int jarX, int jarY) {
		float size = def.size_balls;
		// The first column starts just past the jar's inner wall, which is bar 5's x plus its
		// width.
		float left = jarX + def.Xbar5 + def.Wbar5;
		float floor = jarY + def.Ybar6 - size;
		// Rows sit 0.87 of a ball apart, close to the spacing of stacked circles, and the middle
		// row is shifted by half a ball. With size 40, spot {0.5, 1} lands 20 pixels right of left
		// and 34.8 pixels above floor.
		float row = size * 0.87f;
		float[][] spots = {{0, 0}, {1, 0}, {2, 0}, {0.5f, 1}, {1.5f, 1}, {0, 2}, {1, 2}, {2, 2}};
		for (int i = 0; i < 8; i++) {
			put(balls(colour).get(i), left + spots[i][0] * size, floor - spots[i][1] * row);
		}
	}

	private static float meanX(List<BallSprite> balls) {
		float sum = 0;
		for (BallSprite ball : balls) {
			sum += ball.getX();
		}
		// An empty list gives NaN, since 0 / 0 in floats is not a number.
		return sum / balls.size();
	}

	private int fullScreenSprites() {
		int count = 0;
		for (int i = 0; i < GameScene.scene.getChildCount(); i++) {
			IEntity child = GameScene.scene.getChild(i);
			// The how-to-play overlay is left out, so only another full-screen layer, such as the
			// water, is counted.
			if (child instanceof Sprite && child != get("info") && ((Sprite) child).getWidth() == (int) get("CAMERA_WIDTH")
					&& ((Sprite) child).getHeight() == (int) get("CAMERA_HEIGHT")) {
				count++;
			}
		}
		return count;
	}

	@Test
	public void startsFromTheLauncherWithSceneAndBanner() {
		start(false, false, false);
		assertEquals("Touch to play :)", ShadowToast.getTextOfLatestToast());
		assertEquals(context.getResources().getDisplayMetrics().widthPixels, (int) get("CAMERA_WIDTH"));
		assertEquals(256, def.size_jars);

		int balls = 0;
		int jars = 0;
		for (int i = 0; i < GameScene.scene.getChildCount(); i++) {
			IEntity child = GameScene.scene.getChild(i);
			balls += child instanceof BallSprite ? 1 : 0;
			// Any sprite exactly as wide as a jar is counted as a jar.
			jars += child instanceof Sprite && ((Sprite) child).getWidth() == def.size_jars ? 1 : 0;
		}
		assertEquals(24, balls);
		assertEquals(3, jars);
		// The 52 children are these 27 balls and jars plus the rest of the layout.
		assertEquals(52, GameScene.scene.getChildCount());
		// Still loaded, because the overlay has not been tapped yet.
		assertTrue(((BitmapTextureAtlas) get("infoBitmapTextureAtlas")).isLoadedToHardware());

		assertTrue(content().getChildAt(0) instanceof RenderSurfaceView);
		AdView banner = (AdView) content().getChildAt(1);
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
		assertSame(AdSize.BANNER, banner.getAdSize());
		assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
		assertTrue(banner.isLoading());

		frames(100);
		// No ball lies in a jar yet, so six frames add nothing.
		assertEquals("Score: 0", score());

		// Frames stop while the game is paused and go on once it is resumed.
		controller.pause();
		tilt(0, 9.81f);
		// Inside its own jar, this red ball would earn 100 on the next frame, so the unchanged
		// score below shows that no frame ran while paused.
		put(balls("red").get(0), def.x_red_jar + 100, def.y_red_jar + 150);
		frames(100);
		assertEquals("Score: 0", score());
		controller.resume();
		frames(100);
		assertEquals("Score: 100", score());
	}

	@Test
	public void tapOnTheHowToPlayOverlayRemovesItAndUnloadsItsTexture() {
		start(false, false, false);
		int children = GameScene.scene.getChildCount();
		// The overlay lies over the menu button and takes the finger-down.
		touch(MotionEvent.ACTION_DOWN, def.x_menu + 10, def.y_menu + 10);
		// The menu button did not react to the touch, since its scale is still 1.
		assertEquals(1f, ((Sprite) get("mMenu")).getScale(), 0);
		assertNull(get("info"));
		assertFalse(((BitmapTextureAtlas) get("infoBitmapTextureAtlas")).isLoadedToHardware());
		// Only the overlay left the scene.
		assertEquals(children - 1, GameScene.scene.getChildCount());
		assertEquals(0f, balls("red").get(0).getBody().getLinearVelocity().len(), 0);
	}

	@Test
	public void tiltBecomesGravityAndPoursTheBalls() {
		play(false, false);
		// One second is about 62 frames, enough for the balls to settle.
		frames(1000);
		// The balls have fallen to the floor and stay on the screen.
		for (String colour : new String[] {"red", "green", "blue"}) {
			for (BallSprite ball : balls(colour)) {
				// Below the bottom of the jars and inside the screen, with one pixel allowed for
				// rounding.
				assertTrue(ball.getY() > def.y_red_jar + def.size_jars && ball.getY() + def.size_balls <= (int) get("CAMERA_HEIGHT") + 1);
			}
		}
		float before = meanX(balls("green"));
		// A negative x reading turns the game's gravity toward the scene's right, so the mean left
		// edge of the green balls has to grow by more than 100 pixels.
		tilt(-9.81f, 0);
		frames(1000);
		assertTrue(meanX(balls("green")) > before + 100);
	}

	@Test
	public void tapPushesEachMovableBallAgainstTheTilt() {
		play(false, false);
		tilt(-3, 6);
		// With update off, the tap skips this ball.
		balls("blue").get(1).setUpdate(false);
		// Copied, because libgdx's Body returns one reused vector that later calls overwrite.
		Vector2 frozen = balls("blue").get(1).getBody().getLinearVelocity().cpy();
		tap(def.x_ball, def.y_ball);
		// The push runs against the game's gravity: x keeps the reading's sign, y flips, and each
		// is scaled by that colour's speed. Reading (-3, 6) gives red (-3·speedX_red,
		// -6·speedY_red).
		assertEquals(new Vector2(3 * -def.speedX_red, 6 * -def.speedY_red), balls("red").get(0).getBody().getLinearVelocity());
		assertEquals(new Vector2(3 * -def.speedX_green, 6 * -def.speedY_green), balls("green").get(7).getBody().getLinearVelocity());
		assertEquals(new Vector2(3 * -def.speedX_blue, 6 * -def.speedY_blue), balls("blue").get(0).getBody().getLinearVelocity());
		assertEquals(frozen, balls("blue").get(1).getBody().getLinearVelocity());
	}

	/** Own jar 100 and frozen, another jar 20, each ball paid once; returns the ball in the wrong jar. */
	private BallSprite scoreOwnAndOtherJar() {
		BallSprite red = balls("red").get(0);
		BallSprite green = balls("green").get(0);
		put(red, def.x_red_jar + 40, def.y_red_jar + 150);
		// Green goes into the red jar, 110 pixels right of the red ball.
		put(green, def.x_red_jar + 150, def.y_red_jar + 150);
		frames(16);
		// One frame pays both balls: 100 for red in its own jar and 20 for green in another jar.
		assertEquals("Score: 120", score());
		assertFalse(red.isUpdate());
		frames(500);
		assertEquals("Score: 120", score());
		return green;
	}

	@Test
	public void hardLevelFreezesABallInAnotherJarAndFreesItOutside() {
		play(true, false);
		BallSprite green = scoreOwnAndOtherJar();
		assertFalse(green.isUpdate());
		// Lifted 200 pixels above the jars, outside every jar, the ball updates again on the next
		// frame.
		put(green, def.x_ball, def.y_red_jar - 200);
		frames(16);
		assertTrue(green.isUpdate());
		put(green, def.x_blue_jar + 100, def.y_blue_jar + 150);
		frames(100);
		// Green was already paid, so another jar that is not its own adds nothing.
		assertEquals("Score: 120", score());
	}

	@Test
	public void lowLevelLeavesABallInAnotherJarMovable() {
		play(false, false);
		assertTrue(scoreOwnAndOtherJar().isUpdate());
	}

	@Test
	public void fullJarsCloseAndThreeWinThenATapStartsANewRound() {
		play(false, true);
		fill("red", def.x_red_jar, def.y_red_jar);
		frames(500);
		assertNotNull(game.r_block);
		// Only the jar that was filled gets its block.
		assertNull(game.g_block);
		assertNull(get("youWin"));

		fill("green", def.x_green_jar, def.y_green_jar);
		fill("blue", def.x_blue_jar, def.y_blue_jar);
		frames(500);
		assertNotNull(game.g_block);
		assertNotNull(game.b_block);
		Text win = get("youWin");
		assertEquals("You are\nWINNER !!!", win.getText());
		// The win text is still growing toward full size.
		assertTrue(win.getScale() < 1);
		frames(3000);
		assertEquals(1f, win.getScale(), 0);
		// 24 balls, each in its own jar, at 100 each: 2400.
		assertEquals("Score: 2400", score());
		// The best score is kept with two leading spaces.
		assertEquals("  2400", new GameSettings(context).getScore());
		assertFalse(music().isPlaying());

		BallSprite old = balls("red").get(0);
		tap(def.x_ball, def.y_ball);
		assertEquals("Score: 0", score());
		assertNull(get("youWin"));
		assertNull(game.r_block);
		// A new round builds new ball objects rather than moving the old ones back.
		assertNotSame(old, balls("red").get(0));
		assertTrue(music().isPlaying());
	}

	@Test
	public void restartButtonStartsANewRound() {
		play(false, false);
		put(balls("red").get(0), def.x_red_jar + 100, def.y_red_jar + 150);
		frames(100);
		assertEquals("Score: 100", score());
		int children = GameScene.scene.getChildCount();
		BallSprite old = balls("red").get(0);

		tap(def.x_refresh + 10, def.y_refresh + 10);
		assertEquals("Score: 0", score());
		assertNotSame(old, balls("red").get(0));
		// The old round's entities are replaced, not added to, so the count is the same.
		assertEquals(children, GameScene.scene.getChildCount());
		frames(100);
		// The new balls lie outside every jar, so frames add nothing.
		assertEquals("Score: 0", score());
	}

	@Test
	public void menuButtonPausesTheGameAndOpensSettings() {
		play(false, true);
		assertTrue(music().isPlaying());
		tap(def.x_menu + 10, def.y_menu + 10);
		assertFalse(music().isPlaying());
		assertEquals(SettingsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void menuKeyOpensSettings() {
		start(false, false, false);
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(SettingsActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void musicFollowsTheSettingAndTheGamesPauses() {
		start(false, false, true);
		assertTrue(music().isPlaying());
		controller.pause();
		assertFalse(music().isPlaying());
		controller.resume();
		assertTrue(music().isPlaying());

		new GameSettings(context).setSettings(context, false, false, false);
		// One frame is enough for a changed music setting to take effect while the game runs.
		frames(16);
		assertFalse(music().isPlaying());
		new GameSettings(context).setSettings(context, false, false, true);
		frames(16);
		assertTrue(music().isPlaying());

		// The HOME key alone pauses the music, with no lifecycle pause.
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME));
		assertFalse(music().isPlaying());
	}

	@Test
	public void waterLiesOverTheSceneOnlyWhenSetAtStart() {
		start(false, false, false);
		assertEquals(0, fullScreenSprites());
		// A second activity is built with water saved on, and one full-screen layer appears where
		// the first start had none.
		start(false, true, false);
		assertEquals(1, fullScreenSprites());
	}
}
