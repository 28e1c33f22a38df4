package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CpCalculatorTest {

    private static final Pokemon bulbasaur = new Pokemon(1, "Bulbasaur", 118, 118, 90);

    @Test
    public void cpAndHpAreTruncatedAndNeverBelow10() {
        assertEquals(10, CpCalculator.calculateCp(bulbasaur, 1));
        assertEquals(10, CpCalculator.calculateHp(bulbasaur, 1));
        assertEquals(13, CpCalculator.calculateMaxCp(bulbasaur, 1));
        assertEquals(759, CpCalculator.calculateCp(bulbasaur, 40));
        assertEquals(981, CpCalculator.calculateMaxCp(bulbasaur, 40));
        assertEquals(71, CpCalculator.calculateHp(bulbasaur, 40));
        assertEquals(82, CpCalculator.calculateMaxHp(bulbasaur, 40));
    }
}
