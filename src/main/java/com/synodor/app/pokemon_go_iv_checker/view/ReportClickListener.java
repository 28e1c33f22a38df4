/*
 * On a click, has the owner's levelArcView report its current angle offset; the field is read at
 * click time, so a view set after this listener was made is still used.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

/**
 * Asks the level arc to report its angle offset.
 */
class ReportClickListener implements View.OnClickListener {

    final OverlayController owner;

    ReportClickListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no arc view the click does nothing.
        if (owner.levelArcView != null) {
            owner.levelArcView.reportAngleOffset();
        }
    }
}
