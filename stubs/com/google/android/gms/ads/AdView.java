// Stand-in for Google Mobile Ads' banner view: it serves no ad (see README).
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements AdRequest.AdListenerHolder {
	String adUnitId;
	AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSize(AdSize adSize) {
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
}
