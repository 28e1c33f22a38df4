package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

/**
 * Only shows the selection view. This listener never hides it.
 */
class ShowPanelClickListener implements View.OnClickListener {

    final OverlayController owner;

    ShowPanelClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pokemonSelectView.setVisibility(View.VISIBLE);
    }
}
