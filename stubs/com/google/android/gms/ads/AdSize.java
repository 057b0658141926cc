// Stand-in for Google Mobile Ads' AdSize (no ad service runs here; see README).
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();
}
