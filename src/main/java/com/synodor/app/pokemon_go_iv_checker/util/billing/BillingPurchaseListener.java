/*
 * Purchase callback that, after a successful remove_ad purchase while the helper still has a
 * client, stores the ad removal flag and shows a short toast.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import android.widget.Toast;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

class BillingPurchaseListener implements PurchaseListener {

    final BillingHelper billingHelper;

    BillingPurchaseListener(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
    }

    @Override
    public void onPurchaseFinished(BillingResult result, Purchase purchase) {
        if (billingHelper.client == null) return;
        if (result.isFailure()) return;

        // Purchases of any other SKU are ignored, and this path never sets the flag back to false.
        if (purchase.getSku().equals("com.synodor.app.pokemon_go_iv_checker.remove_ad")) {
            // remove ad
            Preferences.setRemoveAd(billingHelper.activity, true);
            Toast.makeText(billingHelper.activity, R.string.toast_message_remove_ad_option_purchased, Toast.LENGTH_SHORT).show();
        }

    }
}
