/* Stand-in for the 2D engine's sound manager: there is no sound device, so it manages nothing. */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
