/*
 * Stand-in for the store's in-app billing service, which is not rebuilt here. It answers unpaid:
 * setup succeeds, the inventory owns nothing, and every purchase flow ends without a purchase.
 * Only a test's own call may put an item into the owned inventory.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class BillingClient {

    /** Response code of a purchase the user did not pay for. */
    static final int RESULT_USER_CANCELED = 1;

    /** What the store reports as owned; nothing outside a test adds to it. */
    static final Inventory ownedItems = new Inventory();

    public BillingClient(Activity activity, String base64PublicKey) {
    }

    public void startSetup(SetupListener listener) {
        listener.onSetupFinished(new BillingResult(0, "Setup successful."));
    }

    public void queryInventory(InventoryListener listener) {
        listener.onInventoryFinished(new BillingResult(0, "Inventory refresh successful."), ownedItems);
    }

    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                                   PurchaseListener listener, String extraData) {
        Log.i("Billing", "purchase flow for " + sku + " ended unpaid");
        listener.onPurchaseFinished(new BillingResult(RESULT_USER_CANCELED, "Not paid."), null);
    }

    /**
     * No purchase flow is ever left pending, so no activity result is the billing's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
