/*
 * Click handler that calls OverlayService.sendCloseBroadcast with the stored MainActivity on each
 * click; the clicked view is not used.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.service.OverlayService;

class OverlayStopListener implements View.OnClickListener {

    final MainActivity activity;

    OverlayStopListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        OverlayService.sendCloseBroadcast(this.activity);
    }
}
