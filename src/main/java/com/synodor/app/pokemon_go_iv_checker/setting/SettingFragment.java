/*
 * Shows the preference screen from R.xml.setting and keeps three summaries current. Each onResume
 * wires click listeners for the remove-ad, translation and version entries, fills the summaries by
 * calling onSharedPreferenceChanged directly for each key, and then listens for preference changes
 * until onPause. tapCount lives here for VersionClickListener, so it persists across clicks but
 * starts at 0 with each new fragment.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

public class SettingFragment extends PreferenceFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final String TAG = SettingFragment.class.getSimpleName();
    /**
     * Version taps so far, read and incremented by VersionClickListener; not persisted.
     */
    int tapCount = 0;

    /**
     * Called on every resume, so each run replaces the listeners with fresh instances; a
     * preference missing from the XML is skipped.
     */
    private void setupClickListeners() {
        setupRemoveAdListener();
        setupTranslationListener();
        setupVersionListener();
    }

    private void setupRemoveAdListener() {
        Preference removeAdOption = findPreference("remove_ad_option");
        if (removeAdOption != null) {
            removeAdOption.setOnPreferenceClickListener(new RemoveAdClickListener(this));
        }
    }

    private void setupTranslationListener() {
        Preference translationButton = findPreference("collaborate_translation");
        if (translationButton != null) {
            translationButton.setOnPreferenceClickListener(new TranslationClickListener(this));
        }
    }

    private void setupVersionListener() {
        Preference versionButton = findPreference("version");
        if (versionButton != null) {
            versionButton.setOnPreferenceClickListener(new VersionClickListener(this));
        }
    }

    private void refreshSummaries() {
        // Calls the change handler directly with each key so the summaries are correct before
        // anything changes; the listener is registered only after this in onResume.
        SharedPreferences pref = getPreferenceScreen().getSharedPreferences();
        onSharedPreferenceChanged(pref, "pokemon_order");
        onSharedPreferenceChanged(pref, "remove_ad_option");
        onSharedPreferenceChanged(pref, "version");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.setting);
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        setupClickListeners();

        refreshSummaries();

        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("pokemon_order")) {
            String value = sharedPreferences.getString(key, "name");
            String summary;
            // Only the exact value name selects the name summary; every other stored value shows
            // the number summary, and a missing key reads as name.
            if (value.equals("name")) {
                summary = getString(R.string.setting_item_order_name);
            } else {
                summary = getString(R.string.setting_item_order_number);
            }
            findPreference(key).setSummary(summary);
        }

        // The activity check covers calls made while the fragment is detached; when nothing has
        // been purchased, the summary stays as the XML defines it.
        if (key.equals("remove_ad_option") && getActivity() != null) {
            boolean isRemoveAdPurchased = Preferences.isRemoveAd(getActivity());
            if (isRemoveAdPurchased) {
                findPreference(key).setSummary(getString(R.string.setting_summary_purchased));
            }
        }

        if (key.equals("version")) {
            findPreference(key).setSummary("0.7.1");
        }
    }

}
