// Stand-in for libGDX's OrthographicCamera: only the mapping from view pixels to the world (see README).
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public float viewportWidth, viewportHeight;
	boolean yDown;

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		this.yDown = yDown;
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Turns view pixels (y down) into world units, the world's origin at the view's bottom-left unless yDown. */
	public void unproject(Vector3 point) {
		float y = yDown ? point.y : Gdx.graphics.getHeight() - point.y;
		point.set(point.x * viewportWidth / Gdx.graphics.getWidth(), y * viewportHeight / Gdx.graphics.getHeight(), point.z);
	}
}
