// Stand-in for libGDX's FPSLogger (see README).
package com.badlogic.gdx.graphics;

public class FPSLogger {
}
