/*
 * Keeps the owner's diviationReportButton in step with each angle offset the level arc reports, so
 * any non-zero offset, positive or negative, shows it.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class ReportButtonVisibilityListener implements OnAngleChangedListener {

    final OverlayController owner;

    ReportButtonVisibilityListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onAngleChanged(float angleOffset) {
        // Only an exact zero hides the button. GONE also frees its layout space.
        owner.diviationReportButton.setVisibility(angleOffset != 0 ? View.VISIBLE : View.GONE);
    }
}
