// Stand-in for libGDX's Input: the last touch, in view pixels with y down, and the processor (see README).
package com.badlogic.gdx;

public class Input {
	int x, y;
	InputProcessor processor;

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public void setTouch(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
