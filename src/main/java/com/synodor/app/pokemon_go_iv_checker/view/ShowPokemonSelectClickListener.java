/*
 * Makes the owner's pokemonSelectView visible on any click, reading the field at click time; if
 * the view is already visible, it stays so.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

/**
 * Only shows the selection view. This listener never hides it.
 */
class ShowPokemonSelectClickListener implements View.OnClickListener {

    final OverlayController owner;

    ShowPokemonSelectClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pokemonSelectView.setVisibility(View.VISIBLE);
    }
}
