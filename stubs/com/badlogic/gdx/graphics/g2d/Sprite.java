// Stand-in for libGDX's Sprite: it keeps position and size; it draws nothing (see README).
package com.badlogic.gdx.graphics.g2d;

public class Sprite {
	float x, y, width, height;

	public Sprite(TextureRegion region) {
		setSize(region.width, region.height);
	}

	public void setSize(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public void setOrigin(float originX, float originY) {
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setX(float x) {
		this.x = x;
	}

	public void setBounds(float x, float y, float width, float height) {
		setPosition(x, y);
		setSize(width, height);
	}

	public void rotate(float degrees) {
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * Draws nothing in this stub, unlike libGDX, which adds the sprite's vertices to the batch.
	 */
	public void draw(SpriteBatch batch) {
	}
}
