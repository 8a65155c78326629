/* Stand-in for the 2D engine's texture manager: marks which textures are loaded (no hardware). */
package org.anddev.andengine.opengl.texture;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {

	/**
	 * Textures are marked loaded at once here; AndEngine queues them for the GL thread.
	 */
	public void loadTextures(final BitmapTextureAtlas... pTextures) {
		for(final BitmapTextureAtlas texture : pTextures) {
			texture.setLoadedToHardware(true);
		}
	}

	public void unloadTextures(final BitmapTextureAtlas... pTextures) {
		for(final BitmapTextureAtlas texture : pTextures) {
			texture.setLoadedToHardware(false);
		}
	}
}
