/*
 * Covers launch and the home screen. It checks the splash count and delay, the mute button's
 * stored flag, sound and picture, the help screen, the rate prompt every ninth visit and the
 * screen-on lock. It also checks which listing the rate button opens, depending on which intent
 * can be resolved. Sounds are checked through the shadow of Music_Manager's private static
 * SoundPool, reached by reflection, and activities are traced with Play.next.
 */
package com.welritia.magicacesolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.SoundPool;
import android.net.Uri;
import android.os.PowerManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;

import java.lang.reflect.Field;

/** Launch, the home screen's buttons, help and the rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	/**
	 * spool is a private static field, so reflection opens it and reads it with a null instance.
	 * The result is whatever pool Music_Manager holds when called.
	 */
	static SoundPool sounds() throws Exception {
		Field pool = Music_Manager.class.getDeclaredField("spool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(null);
	}

	@Test
	public void launchCountsAndOpensHomeAfterTheSplash() throws Exception {
		// Reads the raw Counter from the shared preferences file "myGamePreferences" before any
		// activity is built.
		assertEquals(2, RuntimeEnvironment.getApplication()
				.getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE).getInt("Counter", 0));
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertEquals(1, PreferenceManager.getad());
		assertEquals("MDPI", PreferenceManager.displaydpi);
		Play.frames(4900);
		// At 4.9 seconds the splash has started nothing yet. By 5.1 seconds it has started Home,
		// so its delay lies between the two.
		assertEquals(null, Play.next(splash));
		Play.frames(200);
		assertEquals(Home.class.getName(), Play.next(splash));
	}

	@Test
	public void volumeButtonFlipsTheStoredFlagTheSoundAndThePicture() throws Exception {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		assertEquals(R.drawable.selector_volumeon, shadowOf(home.volume.getBackground()).getCreatedFromResId());
		home.volume.performClick();
		assertTrue(PreferenceManager.getMute());
		assertTrue(Music_Manager.Mute);
		assertEquals(R.drawable.selectore_volumeoff, shadowOf(home.volume.getBackground()).getCreatedFromResId());
		// wasResourcePlayed counts every play so far, so this check, made before unmuting, shows
		// the muting click itself made no sound.
		assertFalse(shadowOf(sounds()).wasResourcePlayed(R.raw.button));
		home.volume.performClick();
		assertFalse(PreferenceManager.getMute());
		assertFalse(Music_Manager.Mute);
		// The unmuting click plays the button sound, so the sound flag is cleared before that
		// click's sound is played.
		assertTrue(shadowOf(sounds()).wasResourcePlayed(R.raw.button));
	}

	@Test
	public void aLaunchWithMuteStoredPlaysNoSound() throws Exception {
		PreferenceManager.setMute(true);
		// The stored flag says muted while the in-memory flag says not. Rerunning the
		// application's onCreate must copy the stored flag across, which the silent help click
		// then proves.
		Music_Manager.Mute = false;
		RuntimeEnvironment.getApplication().onCreate();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		assertEquals(R.drawable.selectore_volumeoff, shadowOf(home.volume.getBackground()).getCreatedFromResId());
		home.help.performClick();
		assertFalse(shadowOf(sounds()).wasResourcePlayed(R.raw.button));
	}

	@Test
	public void helpOpensAndTellsHowToPlay() {
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.help.performClick();
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(help.class.getName(), intent.getComponent().getClassName());
		help screen = Robolectric.buildActivity(help.class, intent).setup().get();
		ViewGroup content = screen.findViewById(android.R.id.content);
		// The help layout's first child holds, as its own first child, the text view with the
		// rules.
		TextView text = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertTrue(text.getText().toString().contains("exactly 11"));
		screen.onBackPressed();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void everyNinthHomeVisitOpensRate() {
		// Sets the visit count to 7. The setup's resume makes it 8, which opens nothing, and the
		// next resume makes it 9, which opens Rate and resets the count to 0.
		PreferenceManager.putScreenVisit(7);
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
		Home home = controller.get();
		assertEquals(null, Play.next(home));
		controller.pause().resume();
		assertEquals(Rate.class.getName(), Play.next(home));
		assertEquals(0, PreferenceManager.getScreenVisit());
	}

	@Test
	public void homeAndTheBoardKeepTheScreenOnOnlyWhileShown() {
		ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
		PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// The lock must end released even after two resumes in a row, so a second resume may not
		// leave an extra hold behind.
		home.pause().resume().resume().pause();
		assertFalse(lock.isHeld());
		home.resume().pause().stop().destroy();
		assertFalse(lock.isHeld());
		Play play = new Play();
		lock = ShadowPowerManager.getLatestWakeLock();
		assertTrue(lock.isHeld());
		// The board screen follows the same rule: pause releases the lock and resume takes it
		// again.
		play.controller.pause();
		assertFalse(lock.isHeld());
		play.controller.resume();
		assertTrue(lock.isHeld());
	}

	static void handles(Intent intent) {
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Listing";
		// Registers a made-up store activity for exactly this intent, so that, with
		// checkActivities on, starting it succeeds where an unresolved intent would throw.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, store);
	}

	@Test
	public void rateNowOpensTheStoreOrTheWebListingAndNotNowCloses() {
		Rate rate = Robolectric.buildActivity(Rate.class).setup().get();
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.welritia.magicacesolitaire"));
		// With only the web listing resolvable, Rate falls back to it.
		handles(web);
		rate.rate_btn.performClick();
		assertEquals(web.getData(), shadowOf(rate).getNextStartedActivity().getData());
		Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.welritia.magicacesolitaire"));
		// Once the store scheme resolves too, Rate prefers it over the web listing.
		handles(market);
		rate.rate_btn.performClick();
		assertEquals(market.getData(), shadowOf(rate).getNextStartedActivity().getData());
		rate.notnow_btn.performClick();
		assertTrue(rate.isFinishing());
	}
}
