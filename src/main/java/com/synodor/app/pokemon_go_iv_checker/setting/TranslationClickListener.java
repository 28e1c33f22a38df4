/*
 * On each click, builds a URI from the translation_url string resource and starts a view intent
 * for it through the fragment, so the system picks the app that opens it.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

import com.synodor.app.pokemon_go_iv_checker.R;

/**
 * Opens the translation page in a browser.
 */
class TranslationClickListener implements Preference.OnPreferenceClickListener {
    final SettingFragment fragment;

    TranslationClickListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        Uri uri = Uri.parse(fragment.getString(R.string.translation_url));
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        // Returning true tells the preference that the click has been handled.
        return true;
    }
}
