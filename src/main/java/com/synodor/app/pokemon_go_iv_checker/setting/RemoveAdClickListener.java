/*
 * Forwards a click on the remove-ad preference to SettingActivity's purchase flow; when the host
 * is another activity, or none, nothing happens, but the click is still reported handled.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.preference.Preference;

class RemoveAdClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment fragment;

    RemoveAdClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        if (fragment.getActivity() instanceof SettingActivity) {
            ((SettingActivity) fragment.getActivity()).purchaseRemoveAd();
        }
        return true;
    }
}
