// Stand-in for Google Mobile Ads' InterstitialAd: it serves no ad, so it is never loaded (see README).
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd implements AdRequest.AdListenerHolder {
	String adUnitId;
	AdListener adListener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public AdListener listener() {
		return adListener;
	}

	public void loadAd(AdRequest request) {
		AdRequest.answerNoFill(this, adUnitId);
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
