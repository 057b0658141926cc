// Stand-in for libGDX's Gdx: the engine's globals, set by the stand-in AndroidApplication (see README).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL20;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL20 gl;
}
