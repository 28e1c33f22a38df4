/*
 * Screen that only shows the activity_how_to layout; callers open it through start, which builds
 * an explicit intent for this class and launches it from the caller's context.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class HowToActivity extends Activity {

    private static final String tag = HowToActivity.class.getSimpleName();

    public static void start(Context context) {
        Intent intent = new Intent(context, HowToActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to);
    }
}
