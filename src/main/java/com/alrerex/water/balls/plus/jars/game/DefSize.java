/*
 * Computes screen-dependent sizes, positions and speeds for the game by choosing one of four fixed
 * tables by screen width. The constructor is the only entry point, and each table method sets
 * every field. The tables mix values derived from w and h with pixel constants that do not scale
 * with the screen. All fields are public and mutable, so callers read them directly after
 * construction.
 */
package com.alrerex.water.balls.plus.jars.game;

public class DefSize {

	public int size_balls;
	public int x_ball;
	public int y_ball;

	public int size_jars;
	public int x_red_jar;
	public int y_red_jar;

	public int x_green_jar;
	public int y_green_jar;

	public int x_blue_jar;
	public int y_blue_jar;

	public int size_buttons;

	public int x_menu;
	public int y_menu;

	public int x_refresh;
	public int y_refresh;

	public int width_top;
	public int height_top;
	public int text_size;
	public int x_text;
	public int y_text;

	public int size_bubble;

	public int Xbar3;
	public int Ybar3;
	public int Wbar3;
	public int Hbar3;

	public int Xbar4;
	public int Ybar4;
	public int Wbar4;
	public int Hbar4;

	public int Xbar5;
	public int Ybar5;
	public int Wbar5;
	public int Hbar5;

	public int Xbar6;
	public int Ybar6;
	public int Wbar6;
	public int Hbar6;

	public int Xbar7;
	public int Ybar7;
	public int Wbar7;
	public int Hbar7;

	public int Ymin, Ymax;
	public int Xmin, Xmax;

	public float speedX_red;
	public float speedX_green;
	public float speedX_blue;

	public float speedY_red;
	public float speedY_green;
	public float speedY_blue;

	public int Xblock;
	public int Yblock;
	public int Wblock;
	public int Hblock;

	public int size_winText;

	/**
	 * Thresholds are tested from largest down, so the first match wins: w = 720 or 1080 both use
	 * the 720 table, and w = 600 uses the 480 one. A width below 240 matches nothing and leaves
	 * every field at its default of 0 (0.0 for the speeds).
	 */
	public DefSize(int w, int h) {

		if (w >= 720) {
			setOver720(w, h);
		} else if (w >= 480) {
			setOver480(w, h);
		} else if (w >= 320) {
			setOver320(w, h);
		} else if (w >= 240) {
			setOver240(w, h);
		}

	}

	/**
	 * Worked for w = 720, h = 1280: x_ball = 360 - 32 = 328 and y_ball = 1280 - 128 = 1152. The
	 * red jar gets x_red_jar = 360 - 128 = 232 and y_red_jar = 640, and x_blue_jar = 464, so the
	 * side jars touch the screen edges. The refresh button ends at 585 + 60 = 645, which is 10 px
	 * left of the menu button at 655.
	 */
	private void setOver720(int w, int h) {

		size_balls = 64;
		x_ball = w / 2 - size_balls / 2;
		y_ball = h - size_balls * 2;
		size_jars = 256;
		x_red_jar = w / 2 - size_jars / 2;
		y_red_jar = h / 2;
		x_green_jar = 0; 
		y_green_jar = 200;
		x_blue_jar = w - size_jars;
		y_blue_jar = 200;
		size_buttons = 60;
		x_menu = w - size_buttons - 5;
		y_menu = 5;
		x_refresh = w - size_buttons*2 - 15;
		y_refresh = 5;
		width_top = w;
		height_top = 75;
		text_size = 50;
		x_text = 5;
		y_text = 5;
		size_bubble = 300;
		Xbar3 = 2;
		Ybar3 = 21;
		Wbar3 = 55;
		Hbar3 = 16;
		Xbar4 = 195;
		Ybar4 = 21;
		Wbar4 = 55;
		Hbar4 = 16;
		Xbar5 = 8;
		Ybar5 = 55;
		Wbar5 = 16;
		Hbar5 = 185;
		Xbar6 = 18;
		Ybar6 = 238;
		Wbar6 = 220;
		Hbar6 = 16;
		Xbar7 = 230;
		Ybar7 = 50;
		Wbar7 = 16;
		Hbar7 = 185;
		Ymin = 25; Ymax = 240;
		Xmin = 20; Xmax = 230;
		speedX_red = 5;
		speedY_red = 6;
		speedX_green = 7;
		speedY_green = 5;
		speedX_blue = 4;
		speedY_blue = 7;
		Xblock = 50;
		Yblock = 3;
		Wblock = 150;
		Hblock = 16;
		size_winText = 110;
	}

	/**
	 * Integer division truncates the odd sizes: for w = 480, h = 800, x_ball = 240 - 18 = 222 and
	 * y_ball = 800 - 74 = 726. The other derived values are x_red_jar = 165, x_menu = 437 and
	 * x_refresh = 389.
	 */
	private void setOver480(int w, int h) {
		size_balls = 37;
		x_ball = w / 2 - size_balls / 2;
		y_ball = h - size_balls * 2;
		size_jars = 150;
		x_red_jar = w / 2 - size_jars / 2;
		y_red_jar = h / 2;
		x_green_jar = 0; 
		y_green_jar = 120;
		x_blue_jar = w - size_jars;
		y_blue_jar = 120;
		size_buttons = 39;
		x_menu = w - size_buttons - 4;
		y_menu = 4;
		x_refresh = w - size_buttons*2 - 13;
		y_refresh = 4;
		width_top = w;
		height_top = 50;
		text_size = 35;
		x_text = 4;
		y_text = 4;
		size_bubble = 180;
		Xbar3 = -3;
		Ybar3 = 19;
		Wbar3 = 43;
		Hbar3 = 8;
		Xbar4 = 109;
		Ybar4 = 19;
		Wbar4 = 43;
		Hbar4 = 8;
		Xbar5 = 0;
		Ybar5 = 45;
		Wbar5 = 8;
		Hbar5 = 100;
		Xbar6 = 4;
		Ybar6 = 140;
		Wbar6 = 142;
		Hbar6 = 8;
		Xbar7 = 142;
		Ybar7 = 45;
		Wbar7 = 8;
		Hbar7 = 100;
		Ymin = 10; Ymax = 135;
		Xmin = 8; Xmax = 135;
		speedX_red = 2;
		speedY_red = 4;
		speedX_green = 4;
		speedY_green = 3;
		speedX_blue = 3;
		speedY_blue = 4;
		Xblock = 31;
		Yblock = 4;
		Wblock = 85;
		Hblock = 8;
		size_winText = 67;
	}

	/**
	 * The fractional speeds are stored as floats. With w = 320 the buttons sit at x_refresh = 257
	 * and x_menu = 293, leaving an 11 px gap.
	 */
	private void setOver320(int w, int h) {
		size_balls = 29;
		x_ball = w / 2 - size_balls / 2;
		y_ball = h - size_balls * 2;
		size_jars = 100;
		x_red_jar = w / 2 - size_jars / 2;
		y_red_jar = h / 2;
		x_green_jar = 0; 
		y_green_jar = 70;
		x_blue_jar = w - size_jars;
		y_blue_jar = 70;
		size_buttons = 25;
		x_menu = w - size_buttons - 2;
		y_menu = 2;
		x_refresh = w - size_buttons*2 - 13;
		y_refresh = 2;
		width_top = w;
		height_top = 30;
		text_size = 23;
		x_text = 2;
		y_text = 2;
		size_bubble = 100;
		Xbar3 = -3;
		Ybar3 = 13;
		Wbar3 = 28;
		Hbar3 = 4;
		Xbar4 = 74;
		Ybar4 = 13;
		Wbar4 = 28;
		Hbar4 = 4;
		Xbar5 = 0;
		Ybar5 = 30;
		Wbar5 = 4;
		Hbar5 = 65;
		Xbar6 = 3;
		Ybar6 = 95;
		Wbar6 = 96;
		Hbar6 = 4;
		Xbar7 = 96;
		Ybar7 = 30;
		Wbar7 = 4;
		Hbar7 = 65;
		Ymin = 8; Ymax = 93;
		Xmin = 4; Xmax = 91;
		speedX_red = 1.7f;
		speedY_red = 1.5f;
		speedX_green = 1.5f;
		speedY_green = 1.8f;
		speedX_blue = 2;
		speedY_blue = 1.8f;
		Xblock = 20;
		Yblock = 3;
		Wblock = 57;
		Hblock = 4;
		size_winText = 45;
	}

	/**
	 * As in the other tables, only the ball position, the jar x positions, y_red_jar, the button x
	 * positions and width_top follow w and h. Everything else is a fixed pixel value, and the side
	 * jars reuse the 320 table's y of 70.
	 */
	private void setOver240(int w, int h) {
		size_balls = 16;
		x_ball = w / 2 - size_balls / 2;
		y_ball = h - size_balls * 2;
		size_jars = 60;
		x_red_jar = w / 2 - size_jars / 2;
		y_red_jar = h / 2;
		x_green_jar = 0; 
		y_green_jar = 70;
		x_blue_jar = w - size_jars;
		y_blue_jar = 70;
		size_buttons = 18;
		x_menu = w - size_buttons - 2;
		y_menu = 2;
		x_refresh = w - size_buttons*2 - 9;
		y_refresh = 2;
		width_top = w;
		height_top = 22;
		text_size = 15;
		x_text = 2;
		y_text = 2;
		size_bubble = 85;
		Xbar3 = -3;
		Ybar3 = 7;
		Wbar3 = 18;
		Hbar3 = 2;
		Xbar4 = 45;
		Ybar4 = 7;
		Wbar4 = 18;
		Hbar4 = 2;
		Xbar5 = 0;
		Ybar5 = 15;
		Wbar5 = 2;
		Hbar5 = 43;
		Xbar6 = 0;
		Ybar6 = 57;
		Wbar6 = 59;
		Hbar6 = 2;
		Xbar7 = 58;
		Ybar7 = 15;
		Wbar7 = 2;
		Hbar7 = 43;
		Ymin = 4; Ymax = 56;
		Xmin = 1; Xmax = 58;
		speedX_red = 1.5f;
		speedY_red = 1.3f;
		speedX_green = 1.3f;
		speedY_green = 1.6f;
		speedX_blue = 1.8f;
		speedY_blue = 1.4f;
		Xblock = 12;
		Yblock = 1;
		Wblock = 36;
		Hblock = 2;
		size_winText = 35;
	}
}
