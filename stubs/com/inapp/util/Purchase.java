// Stand-in for the in-app billing helper's purchase record (see README).
package com.inapp.util;

public class Purchase {
	final String sku;

	Purchase(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}
}
