/*
 * Keeps the controller's hpValue and HP label in step with the HP seek bar, treating progress as
 * an offset from hpMin; touch start and stop need no handling.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.widget.SeekBar;

import com.synodor.app.pokemon_go_iv_checker.R;

class HpSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final OverlayController controller;

    HpSeekBarListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Example: hpMin 10 and progress 5 give hpValue 15, and the label shows the label_hp
        // string followed by :15.
        controller.hpValue = controller.hpMin + progress;
        String hpLabelTxt = controller.context.getString(R.string.label_hp);
        controller.hpLabel.setText(hpLabelTxt + ":" + controller.hpValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
