/*
 * Shows a settings screen whose radio pairs mirror the stored level, water and music options, with
 * a text view showing the best score. onCreate must look up the views and create GameSettings
 * before setValue runs, because setValue uses both. OK saves the choices and closes the screen;
 * Cancel closes without saving.
 */
package com.alrerex.water.balls.plus.jars.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

public class SettingsActivity extends Activity {

	private GameSettings set;

	private RadioButton water_yes;
	private RadioButton water_no;
	private RadioButton level_hard;
	private RadioButton level_low;
	private RadioButton music_on;
	private RadioButton music_off;

	/**
	 * One listener serves both buttons and tells them apart by view id; any other id is ignored.
	 */
	private View.OnClickListener ButtonClick = new View.OnClickListener() {

		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.button_ok:
				getValue();
				finish();
				break;
			case R.id.button_cancel:
				finish();
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);

		Button button_ok = this.findViewById(R.id.button_ok);
		Button button_cancel = this.findViewById(R.id.button_cancel);

		button_ok.setOnClickListener(ButtonClick);
		button_cancel.setOnClickListener(ButtonClick);

		water_yes = this.findViewById(R.id.radioButton3);
		water_no = this.findViewById(R.id.radioButton4);
		level_hard = this.findViewById(R.id.radioButton1);
		level_low = this.findViewById(R.id.radioButton2);
		music_on = this.findViewById(R.id.radioButton5);
		music_off = this.findViewById(R.id.radioButton6);

		TextView score = findViewById(R.id.Score);
		set = new GameSettings(this);
		score.setText(set.getScore());
		setValue();
	}

	/**
	 * Both buttons of each pair are set, so exactly one of them ends up checked for each option.
	 */
	private void setValue() {

		if (set.getLevelGame()) {
			level_hard.setChecked(true);
			level_low.setChecked(false);
		} else {
			level_hard.setChecked(false);
			level_low.setChecked(true);
		}

		if (set.getWaterMode()) {
			water_yes.setChecked(true);
			water_no.setChecked(false);
		} else {
			water_yes.setChecked(false);
			water_no.setChecked(true);
		}

		if (set.getMusicMode()) {
			music_on.setChecked(true);
			music_off.setChecked(false);
		} else {
			music_on.setChecked(false);
			music_off.setChecked(true);
		}
	}

	/**
	 * Only the hard, water-yes and music-on buttons are read, so an unchecked first button saves
	 * false whatever its partner shows.
	 */
	private void getValue() {

		set.setSettings(this, level_hard.isChecked(), water_yes.isChecked(),
				music_on.isChecked());
	}
}
