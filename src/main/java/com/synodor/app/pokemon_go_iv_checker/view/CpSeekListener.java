package com.synodor.app.pokemon_go_iv_checker.view;

import android.widget.SeekBar;

import com.synodor.app.pokemon_go_iv_checker.R;

/**
 * Maps CP bar progress to owner.cpValue and shows it in the CP label.
 */
class CpSeekListener implements SeekBar.OnSeekBarChangeListener {

    final OverlayController owner;

    CpSeekListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress 0 gives cpMin and full progress gives cpMax, as set by
        // PokemonLevelSeekListener.
        owner.cpValue = owner.cpMin + progress;
        String label = owner.context.getString(R.string.label_cp);
        owner.cpLabel.setText(label + ':' + owner.cpValue);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
