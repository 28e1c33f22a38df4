/*
 * Recomputes everything that depends on the Pokémon level whenever the level bar moves. It updates
 * the level label, the stardust cost and the arc, then derives CP and HP ranges for the selected
 * species from CpCalculator. It resizes the CP and HP bars to those ranges and resets them to the
 * middle.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.widget.SeekBar;

import com.synodor.app.pokemon_go_iv_checker.ArcTables;
import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;
import com.synodor.app.pokemon_go_iv_checker.util.CpCalculator;
import com.synodor.app.pokemon_go_iv_checker.util.PokemonDataLoader;

class PokemonLevelSeekListener implements SeekBar.OnSeekBarChangeListener {

    final OverlayController owner;

    PokemonLevelSeekListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // levelは最小値が1.0
        float level = (progress + 2) * 0.5f;
        // Progress 0 gives (0+2)*0.5 = 1.0 and each step adds 0.5, so progress 5 is level 3.5.
        owner.levelSliderValue = Math.max(level, 1.0f);

        // 強化レベル
        String label = owner.context.getString(R.string.label_pokemon_level);
        owner.pokemonLevelLabel.setText(label + ':' + owner.levelSliderValue);


        // スターダスト
        String stardust = owner.context.getString(R.string.label_needed_stardust,
                ArcTables.stardustCosts[(int) owner.levelSliderValue - 1]);
        // The stardust table is indexed by the truncated level, so half levels share an entry;
        // level 3.5 reads index 2.
        owner.neededStardustView.setText(stardust);

        // Arcを動かす
        owner.levelArcView.setPokemonLevel(owner.levelSliderValue);

        // CPを設定
        Pokemon pokemon = PokemonDataLoader.getPokemon(owner.context, owner.selectedPokemonIndex);
        // cpMin receives the low CP and cpMax the high CP. The CP bar spans the gap between
        // them.
        owner.cpMin = CpCalculator.calculateCp(pokemon, owner.levelSliderValue);
        owner.cpMax = CpCalculator.calculateMaxCp(pokemon, owner.levelSliderValue);
        // The bar's max is the CP span, so progress 0 stands for cpMin. For example, cpMin 300 and
        // cpMax 500 give a max of 200.
        owner.cpSeekBar.setMax(owner.cpMax - owner.cpMin);
        // Resetting to 0 first means the midpoint call still changes the progress, and so notifies
        // any listener, even when the old progress already held that value. The only exception is
        // a midpoint of 0.
        owner.cpSeekBar.setProgress(0);
        // max / 2 rounds down: a max of 200 gives progress 100, which is CP 400.
        owner.cpSeekBar.setProgress(owner.cpSeekBar.getMax() / 2);
        // For non-negative values the integer midpoint equals cpMin + max / 2, so this agrees
        // with the label CpSeekListener writes.
        owner.cpLabel.setText(owner.context.getString(R.string.label_cp) + ':' + ((owner.cpMax + owner.cpMin) / 2));

        // HPを設定
        owner.hpMin = CpCalculator.calculateHp(pokemon, owner.levelSliderValue);
        owner.hpMax = CpCalculator.calculateMaxHp(pokemon, owner.levelSliderValue);
        // The HP bar is reset the same way. For example, hpMin 50 and hpMax 61 give max 11,
        // progress 5 and a label of (61+50)/2 = 55.
        owner.hpSeekBar.setMax(owner.hpMax - owner.hpMin);
        owner.hpSeekBar.setProgress(0);
        owner.hpSeekBar.setProgress(owner.hpSeekBar.getMax() / 2);
        owner.hpLabel.setText(owner.context.getString(R.string.label_hp) + ':' + ((owner.hpMax + owner.hpMin) / 2));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
