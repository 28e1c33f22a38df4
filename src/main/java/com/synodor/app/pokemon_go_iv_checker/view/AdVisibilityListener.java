package com.synodor.app.pokemon_go_iv_checker.view;

import android.view.View;

class AdVisibilityListener implements FractionListener {

    final OverlayController owner;

    AdVisibilityListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onFractionChanged(float fraction) {
        // Only an exact zero hides the button. GONE also frees its layout space.
        owner.diviationReportButton.setVisibility(fraction != 0 ? View.VISIBLE : View.GONE);
    }
}
