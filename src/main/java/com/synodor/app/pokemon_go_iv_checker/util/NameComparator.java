package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.util.Comparator;

final class NameComparator implements Comparator {

    public int compareByName(Pokemon lhs, Pokemon rhs) {
        return lhs.getName().compareTo(rhs.getName());
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByName((Pokemon) o1, (Pokemon) o2);
    }
}
