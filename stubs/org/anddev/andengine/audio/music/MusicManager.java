/* Stand-in for the 2D engine's music manager: there is no sound device, so it manages nothing. */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
