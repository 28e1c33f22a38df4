package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.util.Comparator;

/**
 * Orders Pokemon by ascending number, computed as a difference of the two numbers.
 */
final class NumberComparator implements Comparator<Pokemon> {

    public int compareByNumber(Pokemon lhs, Pokemon rhs) {
        return lhs.getNumber() - rhs.getNumber();
    }

    @Override
    public int compare(Pokemon o1, Pokemon o2) {
        return compareByNumber(o1, o2);
    }
}
