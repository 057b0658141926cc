/*
 * Shows the splash layout and increments the stored ad counter once per onCreate. It records a
 * label for the screen density in a static field and starts Home after five seconds. Finishing in
 * onPause removes the splash from the back stack once it is left. Clearing the handler in
 * onDestroy stops Home from starting after the splash has already gone.
 */
package com.welritia.magicacesolitaire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;

public class Splash extends Activity {
	/**
	 * Created with the activity on the main thread, so the delayed task also runs there.
	 */
	Handler handler = new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// Read-modify-write of the stored "ad" counter: 0 becomes 1 on the first splash, then 2,
		// and so on.
		PreferenceManager.putad(PreferenceManager.getad()+1);
		findDensity();

		
		// Runs 5000 ms after onCreate unless onDestroy removes it first.
		handler.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				Intent homeScreen = new Intent(Splash.this,Home.class);
				Splash.this.startActivity(homeScreen);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}
		}, 5000);
	}

	/**
	 * Matches densityDpi against exact constants only. For example 480 gives "XXHDPI", while any
	 * value with no case, such as 640, falls to the default "MDPI".
	 */
	public void findDensity() {
		int density = getResources().getDisplayMetrics().densityDpi;

		switch (density) {
			case DisplayMetrics.DENSITY_LOW:
				/* low dpi */
				PreferenceManager.displaydpi = "LDPI";
				break;

			case DisplayMetrics.DENSITY_MEDIUM:
				/* medium dpi */
				PreferenceManager.displaydpi = "MDPI";
				break;

			case DisplayMetrics.DENSITY_HIGH:
				/* high dpi */
				PreferenceManager.displaydpi = "HDPI";
				break;

			case DisplayMetrics.DENSITY_XHIGH:
				/* extra high dpi */
				PreferenceManager.displaydpi = "XHDPI";
				break;
			case DisplayMetrics.DENSITY_TV:
				/* tv dpi */
				PreferenceManager.displaydpi = "TVDPI";
				break;
			case DisplayMetrics.DENSITY_XXHIGH:
				/* extra extra high dpi */
				PreferenceManager.displaydpi = "XXHDPI";
				break;

			default:
				/* medium dpi */
				PreferenceManager.displaydpi = "MDPI";
				break;
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Starting Home pauses this activity, and the splash then finishes, so Back from Home does
		// not return to it.
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing null removes every pending callback and message, including the delayed launch of
		// Home.
		handler.removeCallbacksAndMessages(null);
	}

}
