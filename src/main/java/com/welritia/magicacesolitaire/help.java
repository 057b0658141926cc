package com.welritia.magicacesolitaire;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen: how to play. Back closes it.
 */
public class help extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
	}
}
