/*
 * Tests the remove-ads flow against the billing helper's test purchases. It checks Buy, Restore
 * and Cancel on RemoveAds, and how the FULL flag in PreferenceManager hides the remove-ads button
 * and the board's banner and interstitial ads. Interstitials are counted from lines logged under
 * the "Ads" tag, and a Random fixed at 0 makes the ad draw always show. After each test the
 * purchase list is emptied so an owned item can't carry into the next.
 */
package com.welritia.magicacesolitaire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;
import com.inapp.util.IabHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Random;

/** Remove ads: the billing query, Buy, Restore and Cancel, and the ads that FULL turns off. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	@After
	public void nothingOwned() {
		// With no arguments, no purchase is owned, so a restore in one test can't set FULL in the
		// next.
		IabHelper.setTestPurchases();
	}

	static RemoveAds removeAds() {
		RemoveAds screen = Robolectric.buildActivity(RemoveAds.class).setup().get();
		// The short idle lets the billing setup and its purchase query finish before the test
		// clicks.
		Play.frames(100);
		return screen;
	}

	static boolean hasBanner(ViewGroup layout) {
		// Looks only at the layout's direct children, not deeper views.
		for (int i = 0; i < layout.getChildCount(); i++)
			if (layout.getChildAt(i) instanceof AdView)
				return true;
		return false;
	}

	/** A draw that always comes out 0, which shows the ad. */
	static final Random SHOW = new Random() {
		public int nextInt(int bound) {
			// Every bound returns 0, the value that shows an ad.
			return 0;
		}
	};

	/** Home as the app opens it on the given splash count, its ad draw fixed on SHOW. */
	static Home home(int splashes) {
		// The stored splash count is what Home reads when deciding on an interstitial.
		PreferenceManager.putad(splashes);
		ActivityController<Home> controller = Robolectric.buildActivity(Home.class);
		// The draw is set on the activity before setup, so onCreate already uses SHOW.
		controller.get().random = SHOW;
		return controller.setup().get();
	}

	static int interstitials() {
		int count = 0;
		// Counts every "Ads" line starting with "InterstitialAd", so log lines from earlier in the
		// test are counted too.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
			if (item.msg.startsWith("InterstitialAd"))
				count++;
		return count;
	}

	@Test
	public void unpaidBuyFailsRestoreFindsNothingAndFullIsCleared() {
		PreferenceManager.setFull();
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.removeAd.performClick();
		assertEquals(RemoveAds.class.getName(), Play.next(home));
		RemoveAds screen = removeAds();
		// The purchase query found nothing owned, so FULL, set by hand above, is cleared.
		assertFalse(PreferenceManager.isFull());
		screen.restoreAd_btn.performClick();
		assertEquals("There is no product for restore.", ShadowToast.getTextOfLatestToast());
		screen.removeAd_btn.performClick();
		Play.frames(100);
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("You have cancel this purchase!", shadowOf(alert).getMessage().toString());
		// The alert's neutral button closes the remove-ads screen.
		alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		Play.frames(100);
		assertTrue(screen.isFinishing());
		assertFalse(PreferenceManager.isFull());
		RemoveAds again = removeAds();
		again.cancel_btn.performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	public void adsShowWhileNotFull() {
		home(5);
		assertEquals(0, interstitials());
		home(6);
		// A splash count of 6 with the draw at 0 shows one interstitial, where 5 showed none.
		assertEquals(1, interstitials());
		Play play = new Play();
		assertTrue(hasBanner((ViewGroup) play.activity.findViewById(R.id.baselayout)));
		play.activity.random = SHOW;
		// Time-up on the board, with the draw fixed at 0, shows a second interstitial.
		play.timeUp();
		assertEquals(2, interstitials());
	}

	@Test
	public void aRestoredPurchaseSetsFullWhichHidesRemoveAdsAndTheAds() {
		IabHelper.setTestPurchases(RemoveAds.SKU_MAGICACESOLITAIRE);
		RemoveAds screen = removeAds();
		// The owned test purchase lets Restore succeed, set FULL and close the screen.
		screen.restoreAd_btn.performClick();
		assertEquals("Restore Successfully.", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceManager.isFull());
		assertTrue(screen.isFinishing());
		// The log is cleared so that the interstitial count below starts from zero.
		ShadowLog.clear();
		assertEquals(View.GONE, home(6).removeAd.getVisibility());
		Play play = new Play();
		assertFalse(hasBanner((ViewGroup) play.activity.findViewById(R.id.baselayout)));
		play.timeUp();
		assertEquals(0, interstitials());
		// Even with FULL set, the remove-ads screen still shows its own banner.
		assertTrue(hasBanner((ViewGroup) removeAds().findViewById(R.id.frameRemovead)));
	}
}
