/*
 * Checks that cpMultipliers and levelBonuses bring the needle to 0 at level 1 and to 180 at the
 * trainer's highest reachable level, for every trainer level from 1 to 24.
 */
package com.synodor.app.pokemon_go_iv_checker;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ArcTablesTest {

    /** The angle LevelArcView draws for a trainer below level 25. */
    private static double needle(int trainerLevel, double pokemonLevel) {
        double angle = (ArcTables.cpMultipliers[(int) (pokemonLevel * 2) - 2] - 0.094) * 202.037116
                / ArcTables.cpMultipliers[trainerLevel * 2 - 2];
        // The bonus is multiplied by the half levels above level 1. At level L+1.5 that is 2L+1
        // half levels, exactly the count levelBonuses divides by, so the sum comes to 180; at
        // level 1 both terms are 0.
        return angle + ArcTables.levelBonuses[trainerLevel - 1] * ((pokemonLevel - 1.0) / 0.5);
    }

    @Test
    public void needleReaches180AtTheHighestLevelTheTrainerCanReach() {
        for (int trainerLevel = 1; trainerLevel < 25; trainerLevel++) {
            assertEquals(180, needle(trainerLevel, trainerLevel + 1.5), 1e-9);
            assertEquals(0, needle(trainerLevel, 1), 1e-9);
        }
    }
}
