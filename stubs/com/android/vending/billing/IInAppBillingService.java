// Stand-in for the store's billing service interface; RemoveAds only declares a field of it (see README).
package com.android.vending.billing;

public interface IInAppBillingService {
}
