/*
 * Application subclass whose startup does one extra call after the framework's own onCreate has
 * run.
 */
package com.synodor.app.pokemon_go_iv_checker;

import a.a.a.a.f;

import android.app.Application;

public class App extends Application {

    private static final String tag = App.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();

        f.a(this, new com.b.a.a_2());
    }

}
