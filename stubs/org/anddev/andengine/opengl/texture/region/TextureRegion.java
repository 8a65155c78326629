/*
 * Stand-in for the 2D engine's texture region: the part of an atlas that a sprite shows. With no
 * renderer, its place in the atlas is only checked there, and nothing of it is kept.
 */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
}
