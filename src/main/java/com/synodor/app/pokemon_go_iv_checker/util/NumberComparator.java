package com.synodor.app.pokemon_go_iv_checker.util;

import com.synodor.app.pokemon_go_iv_checker.model.Pokemon;

import java.util.Comparator;

final class NumberComparator implements Comparator {

    public int compareByNumber(Pokemon lhs, Pokemon rhs) {
        return lhs.getNumber() - rhs.getNumber();
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByNumber((Pokemon) o1, (Pokemon) o2);
    }
}
