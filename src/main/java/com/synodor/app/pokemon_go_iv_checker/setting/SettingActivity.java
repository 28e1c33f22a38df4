/*
 * launch opens this screen from any Context. onCreate swaps the settings fragment into the content
 * area, then creates and sets up the billing helper, and activity results are offered to that
 * helper.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synodor.app.pokemon_go_iv_checker.util.billing.BillingHelper;

/**
 * Hosts SettingFragment and owns the billing helper. The fragment's remove-ad click reaches
 * billing through purchaseRemoveAd.
 */
public class SettingActivity extends Activity {
    private static final String TAG = SettingActivity.class.getSimpleName();

    private BillingHelper billingHelper;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Does nothing until onCreate has created the helper.
     */
    void purchaseRemoveAd() {
        if (billingHelper != null) {
            billingHelper.purchaseRemoveAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (billingHelper != null) {
            if (billingHelper.handleActivityResult(requestCode, resultCode, data)) {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SettingFragment fragment = new SettingFragment();

        // Targeting android.R.id.content needs no layout resource; each create puts a new fragment
        // instance in place of whatever occupies it.
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();

        billingHelper = new BillingHelper(this);
        billingHelper.setup();
    }
}
