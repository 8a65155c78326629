/* Stand-in for the 2D engine's tiled region: a region cut into tiles, which no renderer draws here. */
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
}
