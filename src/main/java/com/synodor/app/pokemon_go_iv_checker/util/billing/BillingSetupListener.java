/*
 * Setup callback that queries inventory through the helper's inventoryListener, but only when
 * setup succeeded and the helper still has a client.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

class BillingSetupListener implements SetupListener {

    final BillingHelper billingHelper;

    BillingSetupListener(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public void onSetupFinished(BillingResult result) {
        if (result.isSuccess() && billingHelper.client != null) {
            billingHelper.client.queryInventory(billingHelper.inventoryListener);
        }

    }
}
