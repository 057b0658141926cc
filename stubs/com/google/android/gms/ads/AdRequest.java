// Stand-in for Google Mobile Ads' AdRequest (no ad service runs here; see README).
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class AdRequest {
	public static final int ERROR_CODE_NO_FILL = 3;

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}

	/** No ad is served: the load fails later, on the main looper, for the listener set by then. */
	static void answerNoFill(final AdListenerHolder holder, String adUnitId) {
		Log.i("Ads", holder.getClass().getSimpleName() + " requested for " + adUnitId + ": no fill");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				if (holder.listener() != null)
					holder.listener().onAdFailedToLoad(ERROR_CODE_NO_FILL);
			}
		});
	}

	interface AdListenerHolder {
		AdListener listener();
	}
}
