/*
 * Calls the owner's toggleOverlay each time an ad is opened, after the base AdListener handling
 * runs.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import com.google.android.gms.ads.AdListener;

class AdOpenedListener extends AdListener {

    final OverlayController owner;

    AdOpenedListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        owner.toggleOverlay();
    }
}
