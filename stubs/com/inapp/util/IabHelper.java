// Stand-in for the in-app billing helper (no store runs here; see README). It answers unpaid: setup
// succeeds, the inventory holds no purchase and a purchase flow ends in failure. Results come later,
// on the main looper. Only a test's own call to setTestPurchases puts an item into the inventory.
package com.inapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public static final int BILLING_RESPONSE_RESULT_OK = 0;
	public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
	static final Set<String> testPurchases = new HashSet<String>();
	final Handler looper = new Handler(Looper.getMainLooper());
	boolean debugLog, asyncInProgress, disposed;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	public interface OnConsumeFinishedListener {
		void onConsumeFinished(Purchase purchase, IabResult result);
	}

	public static class IabAsyncInProgressException extends Exception {
		public IabAsyncInProgressException(String message) {
			super(message);
		}
	}

	public IabHelper(Context context, String base64PublicKey) {
	}

	/** For tests only: the store then reports exactly these items as owned. */
	public static void setTestPurchases(String... skus) {
		testPurchases.clear();
		testPurchases.addAll(Arrays.asList(skus));
	}

	public void enableDebugLogging(boolean enable) {
		debugLog = enable;
	}

	public void startSetup(final OnIabSetupFinishedListener listener) {
		final IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful.");
		later(result, new Runnable() {
			public void run() {
				listener.onIabSetupFinished(result);
			}
		});
	}

	public void queryInventoryAsync(final QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
		startAsync("refresh inventory");
		final Inventory inventory = new Inventory(testPurchases);
		final IabResult result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful.");
		later(result, new Runnable() {
			public void run() {
				listener.onQueryInventoryFinished(result, inventory);
			}
		});
	}

	public void launchPurchaseFlow(Activity act, String sku, int requestCode,
			final OnIabPurchaseFinishedListener listener) throws IabAsyncInProgressException {
		startAsync("launchPurchaseFlow");
		final IabResult result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Nothing bought: no store here.");
		later(result, new Runnable() {
			public void run() {
				listener.onIabPurchaseFinished(result, null);
			}
		});
	}

	/** No store activity is started, so no activity result belongs to this helper. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void disposeWhenFinished() {
		disposed = true;
	}

	void startAsync(String operation) throws IabAsyncInProgressException {
		if (asyncInProgress)
			throw new IabAsyncInProgressException("Can't start " + operation + ": another operation is in progress.");
		asyncInProgress = true;
	}

	void later(final IabResult result, final Runnable answer) {
		looper.post(new Runnable() {
			public void run() {
				asyncInProgress = false;
				if (debugLog)
					Log.d("IabHelper", result.toString());
				if (!disposed)
					answer.run();
			}
		});
	}
}
