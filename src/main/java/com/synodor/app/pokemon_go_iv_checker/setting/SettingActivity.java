package com.synodor.app.pokemon_go_iv_checker.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.synodor.app.pokemon_go_iv_checker.util.billing.BillingHelper;

/**
 * Hosts SettingFragment and owns the billing helper. The fragment's remove-ad click reaches
 * billing through refreshAdState.
 */
public class SettingActivity extends Activity {
    private static final String TAG = SettingActivity.class.getSimpleName();

    private BillingHelper resultHandler;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    /**
     * Does nothing until onCreate has created the helper.
     */
    void refreshAdState() {
        if (resultHandler != null) {
            resultHandler.purchaseRemoveAd();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super only gets the result when handleActivityResult returns true. With no helper, every
        // result goes to super.
        if (resultHandler != null) {
            if (resultHandler.handleActivityResult(requestCode, resultCode, data)) {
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

        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();

        resultHandler = new BillingHelper(this);
        resultHandler.setup();
    }
}
