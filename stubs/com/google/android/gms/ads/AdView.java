/*
 * Stand-in for the ad service's banner, which is not rebuilt here: a loaded banner shows a plain
 * placeholder, a tap on it opens the ad as far as its listener is concerned, and each call is
 * recorded in the log. It reaches no network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class AdView extends TextView implements View.OnClickListener {

    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    /**
     * Unlike the real AdView, which requests an ad over the network, this only paints a yellow AD
     * placeholder and logs.
     */
    public void loadAd(AdRequest request) {
        setBackgroundColor(Color.rgb(255, 193, 7));
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
        setText("AD");
        Log.i("AdView", "loadAd");
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void pause() {
        Log.i("AdView", "pause");
    }

    public void resume() {
        Log.i("AdView", "resume");
    }

    public void destroy() {
        Log.i("AdView", "destroy");
    }

    @Override
    public void onClick(View v) {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
