// Stand-in for libGDX's TextureRegion: a rectangle of a texture, of which the sprites keep the size (see README).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
	final int width, height;

	public TextureRegion(Texture texture, int x, int y, int width, int height) {
		this.width = width;
		this.height = height;
	}
}
