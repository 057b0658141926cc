/*
 * Starts the app the way a device would, with Robolectric as the host. The test builds the
 * manifest's launcher activity and idles the main looper for six seconds so the splash's timer
 * fires. It then builds whichever activity the splash's intent names and prints every image button
 * on that screen, with its resource name, enabled state and visibility.
 */
package com.welritia.magicacesolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The app's start: Robolectric is the host. It launches the manifest's launcher activity, lets the
 * main looper run past the splash, starts the screen that the splash asked for and prints it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The launcher intent names the activity class; start resolves it by name, so the test
		// doesn't depend on which class the manifest picks.
		Activity splash = start(launch);
		System.out.println("Launched: " + splash.getClass().getSimpleName());
		// Six seconds covers the splash delay, which LaunchTest pins between 4.9 and 5.1 seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		// Reading the shadow's next started activity takes that intent off the queue, so it can be
		// read only once.
		Activity screen = start(shadowOf(splash).getNextStartedActivity());
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		print(screen.getWindow().getDecorView());
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		// The named class must be an Activity: asSubclass throws ClassCastException if it is not.
		// An intent with no component fails here as well.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
				.setup().get();
	}

	/**
	 * Walks the view tree depth first but prints only image buttons. Each one must carry an id,
	 * since getResourceEntryName needs a resource entry for it.
	 */
	static void print(View view) {
		if (view instanceof ImageButton)
			System.out.println("  button " + view.getResources().getResourceEntryName(view.getId())
					+ " enabled=" + view.isEnabled() + " visible=" + (view.getVisibility() == View.VISIBLE));
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
	}
}
