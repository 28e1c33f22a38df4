/*
 * Connects an Activity to a BillingClient. setup creates the client and its setup listener queries
 * inventory, while purchaseRemoveAd starts a purchase whose listener stores the outcome.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import android.app.Activity;
import android.content.Intent;

public class BillingHelper {

    private static final String tag = BillingHelper.class.getSimpleName();

    Activity activity;

    BillingClient client;

    InventoryListener inventoryListener = new BillingInventoryListener(this);

    private PurchaseListener purchaseListener = new BillingPurchaseListener(this);

    public BillingHelper(Activity activity) {
        this.activity = activity;
    }

    public void setup() {
        client = new BillingClient(activity, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        client.startSetup(new BillingSetupListener(this));
    }

    /**
     * Returns true only when a client exists and did not handle the result, and false when there
     * is no client or it handled the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return !(client == null || client.handleActivityResult(requestCode, resultCode, data));
    }

    /**
     * setup must run first, because with a null client this call throws NullPointerException,
     * which is not caught.
     */
    public void purchaseRemoveAd() {
        try {
            client.launchPurchaseFlow(activity, "com.synodor.app.pokemon_go_iv_checker.remove_ad", "inapp", 1000, purchaseListener, null);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
