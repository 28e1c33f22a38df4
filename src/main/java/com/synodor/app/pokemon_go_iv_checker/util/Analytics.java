/*
 * Static helper that passes an event name and its parameter bundle, in one call, to an object
 * obtained from com.google.firebase.a.a_2.a for the given context.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import android.content.Context;
import android.os.Bundle;

public class Analytics {

    private static final String tag = Analytics.class.getSimpleName();

    public static void logEvent(Context context, String event, Bundle bundle) {
        com.google.firebase.a.a_2 firebaseAnalytics = com.google.firebase.a.a_2.a(context);
        firebaseAnalytics.a(event, bundle);
    }

}
