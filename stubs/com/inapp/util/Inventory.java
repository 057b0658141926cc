// Stand-in for the in-app billing helper's inventory: the items that the store reports as owned (see README).
package com.inapp.util;

import java.util.HashSet;
import java.util.Set;

public class Inventory {
	final Set<String> owned;

	Inventory(Set<String> owned) {
		this.owned = new HashSet<String>(owned);
	}

	public boolean hasPurchase(String sku) {
		return owned.contains(sku);
	}
}
