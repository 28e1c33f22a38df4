/*
 * Enables the deviation report after ten taps on the version preference. Taps are counted on the
 * fragment only while the report is off. The tenth tap enables it and shows a toast, and later
 * taps change nothing because the enabled check skips the counting.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.preference.Preference;
import android.widget.Toast;

import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

class VersionClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment fragment;

    VersionClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {

        if (!Preferences.isDeviationReportEnabled(fragment.getActivity())) {
            fragment.tapCount ++;

            if (fragment.tapCount >= 10) {
                Preferences.enableDeviationReport(fragment.getActivity());
                Toast.makeText(fragment.getActivity(), "Diviation report function enabled.", Toast.LENGTH_SHORT).show();
            }
        }

        return true;
    }
}
