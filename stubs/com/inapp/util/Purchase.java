// Stand-in for the in-app billing helper's purchase record (see README).
package com.inapp.util;

public class Purchase {
	String sku;

	public String getSku() {
		return sku;
	}
}
