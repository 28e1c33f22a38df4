/*
 * Turns the selected species, level, CP and HP into a text report on click. It logs two analytics
 * events, then either asks for a power-up or gets every matching IV spread from CpCalculator. It
 * condenses their totals into a percentage score range, lists each spread, and scrolls the scroll
 * view down so the report comes into view.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.model.IvPattern;
import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;
import com.synodor.app.pokemon_go_iv_checker.util.Analytics;
import com.synodor.app.pokemon_go_iv_checker.util.CpCalculator;
import com.synodor.app.pokemon_go_iv_checker.util.PokemonDataLoader;

import java.util.List;

/**
 * Runs the IV search for the current inputs, writes the result text, and stores the score string
 * in owner.lastScore for copying.
 */
class CalculateClickListener implements View.OnClickListener {

    final OverlayController owner;

    CalculateClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {

        // Both events are logged before any check, so clicks that end in the power-up prompt are
        // counted too.
        Analytics.logEvent(owner.context, "iv_calculate", null);
        // The event name takes its suffix from owner.trainerLevel, the value
        // TrainerLevelSelectedListener stores from the trainer level spinner.
        Analytics.logEvent(owner.context, "trainer_level_" + owner.trainerLevel, null);

        // When either CP or HP reads exactly 10, no search runs: the power-up prompt is shown and
        // the shorter 500 px scroll is used.
        if (owner.cpValue == 10 || owner.hpValue == 10) {
            owner.ivPatternResultView.setText(R.string.label_iv_pattern_need_powerup);

            owner.scrollView.smoothScrollBy(0, 500);
            return;
        }

        // IV計算する
        Pokemon pokemon = PokemonDataLoader.getPokemon(owner.context, owner.selectedPokemonIndex);
        List<IvPattern> ivPatterns = CpCalculator.findIvSpreads(pokemon, owner.levelSliderValue,
                owner.cpValue, owner.hpValue);

        if (ivPatterns.size() > 0) {

            StringBuilder sb = new StringBuilder();
            sb.append(pokemon.getName() + " : " + owner.context.getString(R.string.label_iv_result) + "\n");

            // スコアを計算する
            int minTotal = 45;
            int maxTotal = 0;
            // Starting from 45 and 0, the first spread replaces both bounds, since every total
            // lies between them.
            for (IvPattern ivPattern : ivPatterns) {
                minTotal = Math.min(ivPattern.getTotal(), minTotal);
                maxTotal = Math.max(ivPattern.getTotal(), maxTotal);
            }

            // Totals become whole percents by truncation. For example, totals 30 and 33 give 66.67
            // and 73.33, which become 66 and 73, so the line reads 66-73% (30-33/45).
            float totalPercentMinF = 100 * (minTotal / (float) 45);
            float totalPercentMaxF = 100 * (maxTotal / (float) 45);

            int totalPercentMin = (int) totalPercentMinF;
            int totalPercentMax = (int) totalPercentMaxF;

            String score = (minTotal == maxTotal) ? String.valueOf(totalPercentMin) + '%'
                    : String.valueOf(totalPercentMin) + '-' + String.valueOf(totalPercentMax) + '%';

            String scoreTotal = (minTotal == maxTotal) ? "(" + minTotal + "/45)"
                    : "(" + minTotal + '-' + maxTotal + "/45)";

            // Only the percent part, without the /45 suffix, is kept in lastScore for copying.
            sb.append(owner.context.getString(R.string.label_score) + " : " + score + scoreTotal + "\n\n");

            // コピー用にスコアを保持する
            owner.lastScore = score;

            sb.append(owner.context.getString(R.string.label_iv_patterns)).append("\n");
            for (IvPattern ivPattern : ivPatterns) {

                sb.append(owner.context.getString(R.string.label_iv_attack, ivPattern.getAttack()));
                sb.append("  ");
                sb.append(owner.context.getString(R.string.label_iv_defense, ivPattern.getDefense()));
                sb.append("  ");
                sb.append(owner.context.getString(R.string.label_iv_stamina, ivPattern.getStamina()));
                sb.append('\n');
            }
            owner.ivPatternResultView.setText(sb.toString());
        } else {
            // With no matching spread, lastScore keeps the score from the previous successful
            // search.
            owner.ivPatternResultView.setText(R.string.label_iv_pattern_empty);
        }
        // Both the result and the empty case end with the longer 750 px scroll.
        owner.scrollView.smoothScrollBy(0, 750);
    }
}
