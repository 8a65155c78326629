/*
 * Checks the settings screen as the game's MENU key opens it. Values saved through GameSettings
 * show on the screen: the best score text and one checked radio button in each of three pairs.
 * Choices made there are written back only by OK, while Cancel closes the screen and leaves the
 * saved values as they were. setScore keeps a new best score only when it is higher.
 */
package com.alrerex.water.balls.plus.jars.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen as the game opens it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Saved: level hard, water off, music on, best score 500; then opened with the MENU key. */
	private SettingsActivity openFromTheGame() {
		GameSettings settings = new GameSettings(context);
		settings.setSettings(context, true, false, true);
		settings.setScore(500);
		// Built with no intent, the game serves only to start SettingsActivity; the intent it
		// starts is then used to build the screen.
		GameScene game = Robolectric.buildActivity(GameScene.class).setup().get();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		SettingsActivity screen = Robolectric.buildActivity(SettingsActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();

		assertEquals("  500", ((TextView) screen.findViewById(R.id.Score)).getText().toString());
		// Buttons 1, 4 and 5 stand for level hard, water off and music on, the values saved above.
		assertTrue(checked(screen, R.id.radioButton1));
		assertTrue(checked(screen, R.id.radioButton4));
		assertTrue(checked(screen, R.id.radioButton5));
		// Choose level low, water yes and music off: each choice unchecks the other of its pair.
		for (int id : new int[] {R.id.radioButton2, R.id.radioButton3, R.id.radioButton6}) {
			// performClick runs the click listeners just as a tap does.
			screen.findViewById(id).performClick();
		}
		assertFalse(checked(screen, R.id.radioButton1));
		assertFalse(checked(screen, R.id.radioButton4));
		assertFalse(checked(screen, R.id.radioButton5));
		return screen;
	}

	private static boolean checked(SettingsActivity screen, int id) {
		return ((RadioButton) screen.findViewById(id)).isChecked();
	}

	@Test
	public void okSavesTheChoicesAndCloses() {
		SettingsActivity screen = openFromTheGame();
		screen.findViewById(R.id.button_ok).performClick();
		assertTrue(screen.isFinishing());
		GameSettings saved = new GameSettings(context);
		// false is level low, the choice made with radioButton2.
		assertFalse(saved.getLevelGame());
		assertTrue(saved.getWaterMode());
		assertFalse(saved.getMusicMode());
	}

	@Test
	public void cancelClosesAndSavesNothing() {
		SettingsActivity screen = openFromTheGame();
		screen.findViewById(R.id.button_cancel).performClick();
		assertTrue(screen.isFinishing());
		GameSettings saved = new GameSettings(context);
		// The saved values before the screen opened are all still there.
		assertTrue(saved.getLevelGame());
		assertFalse(saved.getWaterMode());
		assertTrue(saved.getMusicMode());
	}

	@Test
	public void onlyAStrictlyHigherScoreIsSaved() {
		GameSettings settings = new GameSettings(context);
		settings.setScore(300);
		settings.setScore(200);
		// 200 is below 300 and is dropped; 301 beats it by one and is kept.
		assertEquals("  300", settings.getScore());
		settings.setScore(301);
		assertEquals("  301", settings.getScore());
	}
}
