/*
 * Sells a one-time ad-removal product and restores it for players who already own it. onCreate
 * adds a banner ad, wires the three buttons, and starts in-app billing setup. Setup finishes
 * asynchronously and then triggers an inventory query that sets ispurchased. The remove and
 * restore buttons read ispurchased to choose their branch. A successful purchase or restore calls
 * saveData, which stores the FULL flag and sets RESULT_OK, and then the activity finishes. When
 * FULL is not yet stored, onCreate may also request an interstitial ad.
 */
package com.welritia.magicacesolitaire;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.android.vending.billing.IInAppBillingService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.inapp.util.IabHelper;
import com.inapp.util.IabResult;
import com.inapp.util.Inventory;
import com.inapp.util.Purchase;

import java.util.Random;

public class RemoveAds extends Activity implements View.OnClickListener {
    // For in app
    IabHelper mHelper;
    /**
     * Stays false until the inventory query finds the product. Before that query returns, the
     * remove button starts a purchase and the restore button reports that there is nothing to
     * restore.
     */
    boolean ispurchased = false;
    String MY_AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
    final static String TAG = "InApp";

    FrameLayout adLayout;

    // (arbitrary) request code for the purchase flow
    static final int RC_REQUEST = 10001;

    /**
     * The product id that is both checked in the inventory and bought in the purchase flow.
     */
    static final String SKU_MAGICACESOLITAIRE = "magicacesolitaireremoveads";
    int mTank;
    static final int TANK_MAX = 4;

    ImageButton removeAd_btn, restoreAd_btn, cancel_btn;

    IInAppBillingService mService;

    /**
     * Only logs whether a consume succeeded; nothing else reacts to it.
     */
    IabHelper.OnConsumeFinishedListener mConsumeFinishedListener = new IabHelper.OnConsumeFinishedListener() {
        @Override
        public void onConsumeFinished(Purchase purchase, IabResult result) {

            if (result.isSuccess()) {
                Log.d(TAG, "conzuption finished");

            } else {
                Log.d(TAG, "error on conzuption finished.");
            }
        }
    };
    /**
     * On failure, complain shows a dialog whose OK button finishes the activity. On success,
     * ispurchased follows whether the product is owned. When it is not owned, the stored FULL flag
     * is also cleared.
     */
    IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        public void onQueryInventoryFinished(IabResult result,
                                             Inventory inventory) {
            Log.d(TAG, "Query inventory finished.");

            // Is it a failure?
            if (result.isFailure()) {
                complain("Failed to query inventory: " + result);

                return;
            } else {

                Log.d(TAG, "Query inventory was successful.");

                // Do we have the premium upgrade?
                if (inventory.hasPurchase(SKU_MAGICACESOLITAIRE)) {
                    Log.d(TAG, "We have gas. Consuming it.");
                    ispurchased = true;
                } else {
                    // Resets the stored FULL flag, so a flag left from an earlier run no longer
                    // counts once the store reports that the product is not owned.
                    PreferenceManager.disableFull();

                    ispurchased = false;

                    Log.d(TAG,
                            "Initial inventory query finished; enabling main UI.");
                }
            }
        }
    };
    // Callback for when a purchase is finished
    IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
        // A failed result, which includes the user cancelling, shows a dialog and returns. A
        // success for this product stores the flag and closes the screen. A success for any other
        // SKU does nothing.
        public void onIabPurchaseFinished(IabResult result, Purchase purchase) {

            Log.d(TAG, "Purchase finished: " + result + ", purchase: "
                    + purchase);

            if (result.isFailure()) {
                complain("You have cancel this purchase!");
                return;
            } else if (purchase.getSku().equals(SKU_MAGICACESOLITAIRE)) {
                Log.d(TAG, "Purchase is notshowing add");
                // give user access to premium content and update the UI
                Log.d(TAG, "Purchase successful.");
                Toast.makeText(getApplicationContext(),
                        "purchase completed", Toast.LENGTH_SHORT).show();
                // saveData must run before finish() so the stored flag and RESULT_OK are in place
                // when the caller resumes.
                saveData();
                finish();

            }
        }
    };
    private InterstitialAd interstitial;
    String iniadid = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.removead);

        adLayout = (FrameLayout) findViewById(R.id.frameRemovead);
        removeAd_btn = (ImageButton) findViewById(R.id.ibRemoveAd);
        restoreAd_btn = (ImageButton) findViewById(R.id.ibRestoreInApp);
        cancel_btn = (ImageButton) findViewById(R.id.ibCancelRemovead);
        // The banner is added in code, bottom-centred in the frame, with a smart-banner size that
        // adapts its width to the screen.
        AdView adView = new AdView(this);
        adView.setAdUnitId(MY_AD_UNIT_ID);
        adView.setAdSize(AdSize.SMART_BANNER);
        // Set an AdListener for the AdView
        adView.setAdListener(new ToastAdListener(this));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        adLayout.addView(adView, params);
        // Initiate a generic request to load it with an ad
        adView.loadAd(new AdRequest.Builder().build());
        System.out.println("admob is called");

        removeAd_btn.setOnClickListener(this);
        restoreAd_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);

        // Billing setup starts first, but its result arrives later. The interstitial decision uses
        // only the FULL flag already stored.
        initInApp();
        if (!PreferenceManager.isFull()) {
            loadAdvertisement();
        }

    }

    @Override
    public void onClick(View v) {
        Music_Manager.play_Button();
        if (v == removeAd_btn) {
            // When the product is not yet known to be owned, this starts the store purchase flow.
            // The result comes back through onActivityResult to mPurchaseFinishedListener.
            if (!ispurchased) {
                System.out.println("Inside Purchase Click on reove ads");
                if (mHelper != null) {

                    try {
                        mHelper.launchPurchaseFlow(this,
                                SKU_MAGICACESOLITAIRE, RC_REQUEST,
                                mPurchaseFinishedListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                Toast.makeText(
                        getApplicationContext(),
                        "You Have already Purchased, So Restore Your Purchase.",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (v == restoreAd_btn) {
            // Restore does not contact the store again; it relies only on the ispurchased value
            // from the last inventory query.
            if (ispurchased) {
                System.out.println("True 6.");
                Toast.makeText(getApplicationContext(), "Restore Successfully.",
                        Toast.LENGTH_SHORT).show();
                saveData();
                finish();

            } else {
                System.out.println("False 6.");
                Toast.makeText(getApplicationContext(),
                        "There is no product for restore.", Toast.LENGTH_SHORT).show();

            }
        } else if (v == cancel_btn) {
            finish();
            // Replaces the default close animation with a fade for the cancel button only.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Setup is asynchronous. The inventory query starts only in the success branch of the setup
     * callback, and a failure shows the closing error dialog instead.
     */
    private void initInApp() {
        // base64EncodedPublicKey should be YOUR APPLICATION'S PUBLIC KEY
        // (that you got from the Google Play developer console). This is not
        // your
        // developer public key, it's the *app-specific* public key.
        String base64EncodedPublicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"; // You developer console > Services and APIs.

        // Create the helper, passing it our context and the public key to verify
        // signatures with
        Log.d(TAG, "Creating IAB helper.");
        // The helper uses this key to check the signatures of purchase data it receives from the
        // store.
        mHelper = new IabHelper(this, base64EncodedPublicKey);

        // enable debug logging (for a production application, you should set
        // this to false).
        mHelper.enableDebugLogging(true);

        // Start setup. This is asynchronous and the specified listener
        // will be called once setup completes.
        Log.d(TAG, "Starting setup.");
        mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult result) {
                Log.d(TAG, "Setup finished.");

                if (!result.isSuccess()) {
                    // Oh noes, there was a problem.
                    complain("Problem setting up in-app billing: " + result);
                    return;
                } else {
                    // Hooray, IAB is fully set up. Now, let's get an inventory
                    // of stuff we own.
                    Log.d(TAG, "Setup successful. Querying inventory.");
                    try {
                        mHelper.queryInventoryAsync(mGotInventoryListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                    }
                }

            }

        });
    }

    /**
     * The helper consumes results that belong to its purchase flow. All other results go to the
     * default Activity handling.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + ","
                + data);

        // Pass on the activity result to the helper for handling
        if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
            // not handled, so handle it ourselves (here's where you'd
            // perform any handling of activity results not related to in-app
            // billing...
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.d(TAG, "onActivityResult handled by IABUtil.");
        }
    }

    /**
     * disposeWhenFinished lets a running helper operation end before it releases the billing
     * connection. Setting the field to null then stops later use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // very important:
        Log.d(TAG, "Destroying helper.");
        if (mHelper != null) {
            mHelper.disposeWhenFinished();
        }
        mHelper = null;
    }

    /**
     * Logs the message as an error and then shows it to the user through alert.
     */
    void complain(String message) {
        Log.e(TAG, "**** TrivialDrive Error: " + message);
        alert("" + message);
    }

    /**
     * Pressing OK also finishes the activity, so any billing error shown here ends the screen.
     */
    void alert(String message) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        });
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * Stores FULL as true and sets RESULT_OK for the caller. The Message built here is not sent
     * anywhere.
     */
    void saveData() {

        PreferenceManager.setFull();
        Message msg = new Message();
        msg.what = 10;
        setResult(RESULT_OK);

    }

    /**
     * nextInt(4) returns 0 to 3 and only the value 2 skips the ad. For example 0, 1 or 3 requests
     * an interstitial, so an ad is requested in 3 of 4 cases.
     */
    void loadAdvertisement() {
        System.out.println("load ads");
        Random rn = new Random();
        int i = rn.nextInt(4);
        if (i != 2) {
            initAdMob();
        }
    }

    /**
     * Builds a new interstitial each call. The listener shows it as soon as it loads, so the ad
     * appears over this screen without any user action.
     */
    void initAdMob() {
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(iniadid);

        // request to admob for an interstitial ad.
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new ToastAdListener(this) {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // display ads when it is loaded.
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only forwards to the base listener, so a failed load simply leaves no
                // interstitial.
                super.onAdFailedToLoad(errorCode);
            }

        });
    }

}
