/*
 * Global mutable statics: draw-mode flags and their values, screen width and height, and game-over
 * and level-up flags.
 */
package com.welritia.magicacesolitaire;

public class C {

	public static boolean ONEDRAW = false;
	public static boolean THREEDRAW = false;
	public static int MODE_ONEDRAW = 1;
	public static int MODE_THREEDRAW = 3;
	public static float height,width;
	public static boolean isGameOver = false,isLevelUp=false;
}
