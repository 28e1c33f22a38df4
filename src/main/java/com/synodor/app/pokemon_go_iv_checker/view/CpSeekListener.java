package com.synodor.app.pokemon_go_iv_checker.view;

import android.widget.SeekBar;

import com.synodor.app.pokemon_go_iv_checker.R;

/**
 * Maps CP bar progress to owner.cpMax and shows it in the CP label.
 */
class CpSeekListener implements SeekBar.OnSeekBarChangeListener {

    final OverlayController owner;

    CpSeekListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives levelMin and full progress gives cpMin, as set by
        // PokemonLevelSeekListener.
        owner.cpMax = owner.levelMin + progress;
        String label = owner.context.getString(R.string.label_cp);
        owner.cpLabel.setText(label + ':' + owner.cpMax);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
