/*
 * Stand-in for the ad service's set-up, which is not rebuilt here: it reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /**
     * Empty here; the real MobileAds.initialize starts the ads SDK.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
