/*
 * Raises the Pokémon level bar by one step, which is half a level under PokemonLevelSeekListener's
 * mapping. SeekBar caps the progress at the max that TrainerLevelSelectedListener sets.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class IncrementClickListener implements View.OnClickListener {

    final OverlayController owner;

    IncrementClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pokemonLevelSeekBar.setProgress(owner.pokemonLevelSeekBar.getProgress() + 1);
    }
}
