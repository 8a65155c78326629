/*
 * Stand-in for the 2D engine's tiled background (no rendering): loads its picture into a texture
 * of its own through the texture manager.
 */
package org.anddev.andengine.entity.scene.background;

import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;

public class RepeatingSpriteBackground {

	/**
	 * The camera size is not used here, as nothing is tiled over it.
	 */
	public RepeatingSpriteBackground(final float pCameraWidth, final float pCameraHeight, final TextureManager pTextureManager, final AssetBitmapTextureAtlasSource pBitmapTextureAtlasSource) {
		final BitmapTextureAtlas texture = new BitmapTextureAtlas(pBitmapTextureAtlasSource.getWidth(), pBitmapTextureAtlasSource.getHeight(), TextureOptions.DEFAULT);
		texture.addTextureAtlasSource(pBitmapTextureAtlasSource, 0, 0);
		pTextureManager.loadTextures(texture);
	}
}
