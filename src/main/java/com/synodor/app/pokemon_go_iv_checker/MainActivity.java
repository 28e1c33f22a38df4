/*
 * Wires the four buttons of the main layout to their listeners, and gives each listener this
 * activity to act for.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen: starts and stops the overlay, and opens the how-to and settings screens.
 */
public class MainActivity extends Activity {

    private static final String tag = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // setContentView must come first, because findViewById finds nothing before a layout is
        // set and these setOnClickListener calls would then throw.
        findViewById(R.id.start_overlay_button).setOnClickListener(new OverlayStartListener(this));
        findViewById(R.id.stop_overlay_button).setOnClickListener(new OverlayStopListener(this));
        findViewById(R.id.how_to_button).setOnClickListener(new HowToListener(this));
        findViewById(R.id.setting_button).setOnClickListener(new SettingListener(this));
    }
}
