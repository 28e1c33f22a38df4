/*
 * Click handler that opens the how-to screen on any click, using its stored MainActivity as the
 * launching context.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.view.View;

class HowToListener implements View.OnClickListener {

    final MainActivity activity;

    HowToListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        HowToActivity.start(this.activity);
    }
}
