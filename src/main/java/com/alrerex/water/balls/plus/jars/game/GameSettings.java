/*
 * Stores the level, water and music choices plus a best score in the default shared preferences,
 * and caches the three booleans when constructed. The level and music getters re-read preferences.
 * The water getter returns the cached field, which only this instance's constructor or setSettings
 * refresh.
 */
package com.alrerex.water.balls.plus.jars.game;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GameSettings {

	private SharedPreferences settings;

	private boolean ifGameHard;
	private boolean ifWaterOn;
	private boolean ifMusicOn;

	public GameSettings(Context context) {
		settings = PreferenceManager.getDefaultSharedPreferences(context);
		ifGameHard = settings.getBoolean("GameLevel", false);
		ifWaterOn = settings.getBoolean("WaterMode", false);
		ifMusicOn = settings.getBoolean("MusicOn", true);
	}

	public void setSettings(Context context, boolean level, boolean water,
			boolean music) {
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("GameLevel", level);
		editor.putBoolean("WaterMode", water);
		editor.putBoolean("MusicOn", music);
		editor.commit();
		ifGameHard = level;
		ifWaterOn = water;
		ifMusicOn = music;
	}

	public boolean getLevelGame() {
		return settings.getBoolean("GameLevel", false);
	}

	public boolean getWaterMode() {
		return ifWaterOn;
	}

	public boolean getMusicMode() {
		return settings.getBoolean("MusicOn", true);
	}

	/**
	 * Keeps only the maximum: with 120 stored, a score of 90 writes nothing and 150 replaces it.
	 * An equal score is not written either.
	 */
	public void setScore(int score) {
		int curScore = settings.getInt("score", 0);
		if (curScore < score) {
			SharedPreferences.Editor editor = settings.edit();
			editor.putInt("score", score);
			editor.commit();
		}
	}

	/**
	 * Prefixes two spaces for display, for example "  150", or "  0" before any score has been
	 * saved.
	 */
	public String getScore() {
		return "  " + settings.getInt("score", 0);
	}
}
