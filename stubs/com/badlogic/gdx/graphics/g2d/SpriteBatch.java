// Stand-in for libGDX's SpriteBatch: no renderer runs here (see README).
package com.badlogic.gdx.graphics.g2d;

public class SpriteBatch {
	public void begin() {
	}

	public void end() {
	}

	public void dispose() {
	}
}
