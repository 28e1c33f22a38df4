/*
 * Lowers the Pokémon level bar by one step, which is half a level under PokemonLevelSeekListener's
 * mapping. SeekBar keeps the progress from going below zero.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class DecrementClickListener implements View.OnClickListener {

    final OverlayController owner;

    DecrementClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pokemonLevelSeekBar.setProgress(owner.pokemonLevelSeekBar.getProgress() - 1);
    }
}
