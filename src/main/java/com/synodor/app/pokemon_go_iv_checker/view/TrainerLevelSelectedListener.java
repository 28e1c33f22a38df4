/*
 * Applies a chosen trainer level. It stores the level on the owner and in Preferences, passes it
 * to the arc view, and limits how far the Pokémon level bar can go.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;
import android.widget.AdapterView;

import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

class TrainerLevelSelectedListener implements AdapterView.OnItemSelectedListener {

    final OverlayController owner;

    TrainerLevelSelectedListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Spinner position 0 is trainer level 1.
        owner.trainerLevel = position + 1;

        // トレーナーレベルを設定
        Preferences.setTrainerLevel(owner.context, owner.trainerLevel);

        owner.levelArcView.setTrainerLevel(owner.trainerLevel);

        // 強化段階を設定
        float maxLevel = Math.min(owner.trainerLevel + 1.5f, 40);
        // The Pokémon level may go up to trainer level plus 1.5, capped at 40. Trainer level 20
        // gives 21.5, and max progress (21.5-1)*2 = 41 maps back to 21.5 under
        // PokemonLevelSeekListener's mapping.
        owner.pokemonLevelSeekBar.setMax((int) ((maxLevel - 1) * 2));
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
