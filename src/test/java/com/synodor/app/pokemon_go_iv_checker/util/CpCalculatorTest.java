/*
 * Pins CpCalculator's CP, maximum CP, HP and maximum HP for one species at levels 1 and 40,
 * including the floor that keeps a level-1 HP at 10.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CpCalculatorTest {

    private static final Pokemon bulbasaur = new Pokemon(1, "Bulbasaur", 126, 126, 90);

    @Test
    public void cpAndHpAreTruncatedAndNeverBelow10() {
        assertEquals(11, CpCalculator.calculateCp(bulbasaur, 1));
        // Level 1 gives HP exactly 10, the minimum the test name promises.
        assertEquals(10, CpCalculator.calculateHp(bulbasaur, 1));
        assertEquals(15, CpCalculator.calculateMaxCp(bulbasaur, 1));
        assertEquals(838, CpCalculator.calculateCp(bulbasaur, 40));
        assertEquals(1071, CpCalculator.calculateMaxCp(bulbasaur, 40));
        assertEquals(71, CpCalculator.calculateHp(bulbasaur, 40));
        assertEquals(82, CpCalculator.calculateMaxHp(bulbasaur, 40));
    }
}
