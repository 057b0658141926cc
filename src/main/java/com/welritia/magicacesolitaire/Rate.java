/*
 * Shows a rating prompt with two image buttons. "Not now" closes the screen. "Rate" opens the
 * app's store listing through a market: URI and falls back to the web listing URL when no
 * installed app handles that scheme.
 */
package com.welritia.magicacesolitaire;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Rate extends Activity implements View.OnClickListener {

	ImageButton notnow_btn;
	ImageButton rate_btn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate);
		notnow_btn = (ImageButton) findViewById(R.id.ibNotNow);
		rate_btn = (ImageButton) findViewById(R.id.ibRateNow);
		TextView rate = (TextView) findViewById(R.id.tvratetext);
		// The font is loaded from the app's assets and used only for the prompt text.
		Typeface fontDiloag = Typeface.createFromAsset(getAssets(),
				"Diavlo_BLACK_II.otf");
		rate.setTypeface(fontDiloag);

		notnow_btn.setOnClickListener(this);
		rate_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The click sound plays before the branch, so both buttons give the same feedback.
		Music_Manager.play_Button();

		if (v == notnow_btn) {
			finish();

		} else if (v == rate_btn) {
			// The market: scheme opens the store app when one is installed. The screen stays open
			// after the store launches.
			try {
				startActivity(new Intent(
						android.content.Intent.ACTION_VIEW,
						Uri.parse("market://details?id=com.welritia.magicacesolitaire")));
			} catch (ActivityNotFoundException e) {
				// Reached when no activity can handle market: URIs; the same listing then opens
				// through an http URL in a browser.
				startActivity(new Intent(
						android.content.Intent.ACTION_VIEW,
						Uri.parse("http://play.google.com/store/apps/details?id=com.welritia.magicacesolitaire")));
			}
		}

	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
