/*
 * Immutable holder of one IV combination; the constructor stores the three values as given and
 * checks no range.
 */
package com.synodor.app.pokemon_go_iv_checker.model;

/**
 * One attack, defense and stamina IV combination, each 0 to 15.
 */
public class IvPattern {

    private final int attack;
    private final int defense;
    private final int stamina;

    public IvPattern(int attack, int defense, int stamina) {
        this.attack = attack;
        this.defense = defense;
        this.stamina = stamina;
    }

    public int getAttack() {
        return attack;
    }

    public int getDefense() {
        return defense;
    }

    public int getStamina() {
        return stamina;
    }

    /**
     * Sum of the three IVs, 0 to 45.
     */
    public int getTotal() {
        // For example, 15, 15 and 15 give 45, and 10, 0 and 5 give 15.
        return attack + defense + stamina;
    }
}
