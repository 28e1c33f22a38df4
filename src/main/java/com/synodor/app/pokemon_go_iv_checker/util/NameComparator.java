package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.util.Comparator;

/**
 * Orders Pokemon by the natural String order of their names, which is case-sensitive.
 */
final class NameComparator implements Comparator<Pokemon> {

    public int compareByName(Pokemon lhs, Pokemon rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    @Override
    public int compare(Pokemon o1, Pokemon o2) {
        return compareByName(o1, o2);
    }
}
