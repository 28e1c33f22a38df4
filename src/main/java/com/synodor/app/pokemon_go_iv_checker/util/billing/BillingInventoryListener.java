/*
 * Inventory callback that stores whether the queried inventory holds a remove_ad purchase; it
 * returns early when the helper has no client or the query failed.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

class BillingInventoryListener implements InventoryListener {

    final BillingHelper billingHelper;

    BillingInventoryListener(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public void onInventoryFinished(BillingResult result, Inventory inventory) {
        if (billingHelper.client == null) return;
        if (result.isFailure()) return;

        Purchase removeAdPurchase = inventory.getPurchase("com.synodor.app.pokemon_go_iv_checker.remove_ad");
        // A missing purchase stores false, which clears any earlier true.
        boolean isAdRemoved = (removeAdPurchase != null);
        Preferences.setRemoveAd(billingHelper.activity, isAdRemoved);
    }
}
