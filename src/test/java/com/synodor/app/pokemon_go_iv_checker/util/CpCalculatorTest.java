package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.IvPattern;
import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class CpCalculatorTest {

    private static final Pokemon bulbasaur = new Pokemon(1, "Bulbasaur", 118, 118, 90);
    private static final Pokemon charmander = new Pokemon(4, "Charmander", 116, 96, 78);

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

    @Test
    public void halfLevelsUseTheirOwnMultiplier() {
        assertEquals(46, CpCalculator.calculateHp(charmander, 20));
        assertEquals(47, CpCalculator.calculateHp(charmander, 20.5f));
        assertEquals(367, CpCalculator.calculateCp(charmander, 20.5f));
    }

    @Test
    public void spreadsMatchHpFirstThenCp() {
        List<IvPattern> patterns = CpCalculator.findIvSpreads(charmander, 20, 358, 46);
        assertEquals(1, patterns.size());
        assertEquals(0, patterns.get(0).getTotal());
        assertEquals(0, CpCalculator.findIvSpreads(charmander, 20, 475, 46).size());
        assertEquals(0, CpCalculator.findIvSpreads(charmander, 20, 416, 45).size());
    }
}
