/*
 * Click handler that holds a MainActivity and passes it to OverlayService.start on each click; the
 * clicked view is not used.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.service.OverlayService;

class OverlayStartListener implements View.OnClickListener {

    final MainActivity activity;

    OverlayStartListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OverlayService.start(this.activity);
    }
}
