package com.synodor.app.pokemon_go_iv_checker.view;

import com.c.a.a.a.b_2;
import com.c.a.a.a.q;

/**
 * Keeps the LevelArcView it was built for. Its callback ignores the value it gets.
 */
class LevelArcListener implements b_2 {

    final LevelArcView owner;

    LevelArcListener(LevelArcView view) {
        owner = view;
    }

    @Override
    public void a(q value) {
    }
}
