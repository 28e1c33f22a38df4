/*
 * Stand-in for the analytics service, which is not rebuilt here: events go to the log, not to
 * the network.
 */
package com.google.firebase.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class a_2 {

    public static a_2 a(Context context) {
        return new a_2();
    }

    public void a(String event, Bundle parameters) {
        Log.i("Analytics", event);
    }
}
