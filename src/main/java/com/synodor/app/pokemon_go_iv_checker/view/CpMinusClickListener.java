/*
 * Moves the CP seek bar one step down; at 0 the SeekBar clamps the value, so nothing changes and
 * no change callback fires.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class CpMinusClickListener implements View.OnClickListener {
    final OverlayController controller;

    CpMinusClickListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        controller.cpSeekBar.setProgress(controller.cpSeekBar.getProgress() - 1);
    }
}
