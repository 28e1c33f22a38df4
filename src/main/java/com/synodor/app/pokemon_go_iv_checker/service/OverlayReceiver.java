/*
 * Turns the service's close, show and hide broadcasts into calls on the shared OverlayController.
 * Close also removes the overlay windows and stops the owning service, whose onDestroy then
 * unregisters this receiver. Any other action is ignored.
 */
package com.synodor.app.pokemon_go_iv_checker.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.synodor.app.pokemon_go_iv_checker.view.OverlayController;

class OverlayReceiver extends BroadcastReceiver {
    /**
     * The service that registered this receiver, kept so the close action can stop it.
     */
    final OverlayService service;

    OverlayReceiver(OverlayService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        OverlayController controller = OverlayController.getInstance(context);

        if (action.equals("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE")) {
            controller.removeViews();
            service.stopSelf();
        } else if (action.equals("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_SHOW")) {
            controller.showIcon();
        } else if (action.equals("com.synodor.app.pokemon_go_iv_checker.action_IV_CHECKER_HIDE")) {
            controller.hideIcon();
        }
    }
}
