/*
 * Stat formulas that scale a Pokemon's base stats, optionally plus individual values of 0 to 15,
 * by the per-level entry of ArcTables.cpMultipliers. CP is attack × √defense × √stamina ×
 * multiplier² / 10 and HP is stamina × multiplier, and both are truncated to int. findIvSpreads
 * inverts these formulas by brute force. The methods keep no state, so they can be called in any
 * order.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.ArcTables;
import com.synodor.app.pokemon_go_iv_checker.model.IvPattern;
import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.util.ArrayList;
import java.util.List;

public class CpCalculator {

    private static final String tag = CpCalculator.class.getSimpleName();

    /**
     * Uses base stats with zero individual values; the index level × 2 − 2 maps level 1 to entry
     * 0, 1.5 to 1 and 20 to 38, and any level below 1 gives a negative index and an
     * ArrayIndexOutOfBoundsException.
     */
    public static int calculateCp(Pokemon pokemon, float level) {
        int attack = pokemon.getAttack();
        int defense = pokemon.getDefense();
        int stamina = pokemon.getStamina();
        int cp = (int) ((attack * Math.sqrt(defense) * Math.sqrt(stamina) * Math.pow(ArcTables.cpMultipliers[(int) (level * 2) - 2], 2)) / 10);
        return Math.max(cp, 10);
    }

    /**
     * Keeps each stamina value whose HP matches, then tries all 256 attack and defense pairs for
     * each. Results are ordered by stamina, then attack, then defense, and an empty list means
     * nothing fits.
     */
    public static List<IvPattern> findIvSpreads(Pokemon pokemon, float level, int targetCp, int targetHp) {
        List<IvPattern> ivPatterns = new ArrayList<>();
        int attack = pokemon.getAttack();
        int defense = pokemon.getDefense();
        int stamina = pokemon.getStamina();

        // calculate possible hp iv spreads
        List<Integer> possibleStaminaIvList = new ArrayList<>();
        for (int staminaIv = 0; staminaIv <= 15; staminaIv++) {
            int hp = (int) ((stamina + staminaIv) * ArcTables.cpMultipliers[(int) (level * 2) - 2]);
            if (hp == targetHp) {
                possibleStaminaIvList.add(staminaIv);
            }
        }

        // calculate possible spreads for each possible STA IV
        for (Integer possibleStaminaIv : possibleStaminaIvList) {
            for (int attackIv = 0; attackIv <= 15; attackIv++) {
                for (int defenseIv = 0; defenseIv <=15; defenseIv++) {
                    double cpNumerator = (attack + attackIv)
                            * Math.sqrt(defense + defenseIv)
                            * Math.sqrt(stamina + possibleStaminaIv)
                            * Math.pow(ArcTables.cpMultipliers[(int) (level * 2) - 2], 2);
                    // The CP is compared here without the minimum of 10 that calculateCp applies.
                    int cp = (int) (cpNumerator / 10);
                    if (cp == targetCp) {
                        ivPatterns.add(new IvPattern(attackIv, defenseIv, possibleStaminaIv));
                    }
                }
            }
        }
        return ivPatterns;
    }

    /**
     * Adding 15 to every base stat gives the highest CP reachable at this level.
     */
    public static int calculateMaxCp(Pokemon pokemon, float level) {
        int attack = pokemon.getAttack() + 15;
        int defense = pokemon.getDefense() + 15;
        int stamina = pokemon.getStamina() + 15;
        int cp = (int) ((attack * Math.sqrt(defense) * Math.sqrt(stamina) * Math.pow(ArcTables.cpMultipliers[(int) (level * 2) - 2], 2)) / 10);
        return Math.max(cp, 10);
    }

    /**
     * Uses stamina with an individual value of 0, then raises results below 10 to 10.
     */
    public static int calculateHp(Pokemon pokemon, float level) {
        int stamina = pokemon.getStamina();
        int hp = (int) (stamina * ArcTables.cpMultipliers[(int) (level * 2) - 2]);
        return Math.max(hp, 10);
    }

    public static int calculateMaxHp(Pokemon pokemon, float level) {
        int stamina = pokemon.getStamina() + 15;
        int hp = (int) (stamina * ArcTables.cpMultipliers[(int) (level * 2) - 2]);
        return Math.max(hp, 10);
    }
}
