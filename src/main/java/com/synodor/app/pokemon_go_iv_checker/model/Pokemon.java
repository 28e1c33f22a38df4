/*
 * Immutable value object whose constructor stores the number, name and three base stats as given,
 * with no checks, and whose getters return them unchanged. Nothing here rejects a null name or a
 * negative stat.
 */
package com.synodor.app.pokemon_go_iv_checker.model;

/**
 * A creature with its number, name in the device's language, and base stats as the game uses
 * them.
 */
public class Pokemon {

    private final int number;
    private final String name;
    private final int attack;
    private final int defense;
    private final int stamina;

    public Pokemon(int number, String name, int attack, int defense, int stamina) {
        this.number = number;
        this.name = name;
        this.attack = attack;
        this.defense = defense;
        this.stamina = stamina;
    }

    public int getNumber() {
        return number;
    }

    public String getName() {
        return name;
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
}
