/*
 * Moves the CP seek bar one step up; at its maximum the SeekBar clamps the value, so nothing
 * changes and no change callback fires.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class CpPlusClickListener implements View.OnClickListener {
    final OverlayController controller;

    CpPlusClickListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.cpSeekBar.setProgress(controller.cpSeekBar.getProgress() + 1);
    }
}
