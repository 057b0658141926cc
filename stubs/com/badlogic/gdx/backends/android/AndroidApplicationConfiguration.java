// Stand-in for libGDX's AndroidApplicationConfiguration, as in release 0.9.9 (see README).
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20 = false;
}
