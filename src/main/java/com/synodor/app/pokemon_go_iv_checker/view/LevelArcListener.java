/*
 * Handles error callbacks for a LevelArcView by discarding each ApiException passed to onError.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import com.c.a.a.a.ApiException;
import com.c.a.a.a.ErrorCallback;

class LevelArcListener implements ErrorCallback {

    final LevelArcView owner;

    LevelArcListener(LevelArcView view) {
        owner = view;
    }

    @Override
    public void onError(ApiException value) {
    }
}
