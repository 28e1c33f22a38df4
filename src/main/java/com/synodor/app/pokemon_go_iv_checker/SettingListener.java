/*
 * Opens SettingActivity when the settings button on the main screen is clicked, launching it from
 * the MainActivity the listener was built with.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.setting.SettingActivity;

class SettingListener implements View.OnClickListener {

    final MainActivity activity;

    SettingListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the settings screen on top of the main activity.
     */
    @Override
    public void onClick(View v) {
        SettingActivity.launch(this.activity);
    }
}
