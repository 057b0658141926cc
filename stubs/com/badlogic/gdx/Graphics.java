// Stand-in for libGDX's Graphics: the size of the board view (see README).
package com.badlogic.gdx;

public class Graphics {
	int width, height;

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
