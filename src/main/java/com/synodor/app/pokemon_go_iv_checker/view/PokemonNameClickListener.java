/*
 * Applies a pick from the pokemon grid. It stores the position, shows that pokemon's name on the
 * panel button, closes the picker and forces a level recalculation.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;
import android.widget.AdapterView;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;
import com.synodor.app.pokemon_go_iv_checker.util.PokemonDataLoader;

class PokemonNameClickListener implements AdapterView.OnItemClickListener {
    final OverlayController controller;

    PokemonNameClickListener(OverlayController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Stored before the seek bar is nudged below, so the recalculation sees the new pokemon.
        controller.selectedPokemonIndex = position;
        Pokemon pokemon = PokemonDataLoader.getPokemon(controller.context, controller.selectedPokemonIndex);

        controller.pokemonNameButton.setText(pokemon.getName());

        controller.pokemonSelectView.setVisibility(View.GONE);

        // Moving away and back to the old value forces onProgressChanged, so level-dependent values
        // are recalculated for the new pokemon.
        int p = controller.pokemonLevelSeekBar.getProgress();
        // The temporary value must differ from p: a p of 12 goes to 0 then back to 12, and a p of
        // 0 goes to 1 then back to 0; with a maximum of 0, the 1 clamps and nothing fires.
        controller.pokemonLevelSeekBar.setProgress(p == 0 ? 1 : 0);
        controller.pokemonLevelSeekBar.setProgress(p);
    }
}
