/* Stand-in for the 2D engine's one-shot sound (no sound device): playing it leaves nothing behind. */
package org.anddev.andengine.audio.sound;

public class Sound {

	Sound() {
	}

	public void play() {
	}
}
