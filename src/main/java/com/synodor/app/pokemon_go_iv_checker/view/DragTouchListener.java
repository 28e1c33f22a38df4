/*
 * Lets the user drag a view placed through the window manager and treats a nearly still touch as a
 * tap. On down, it records the finger's raw position and the window's offset. Each move places the
 * window at that offset plus the finger's travel. On release, a tap toggles the overlay, and the
 * view then snaps to the nearer side edge and its position is saved through Preferences.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

class DragTouchListener implements View.OnTouchListener {

    final OverlayController owner;

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN; moves and the release are measured
     * against them.
     */
    private int downX;
    private int downY;
    /**
     * Window offset at ACTION_DOWN. Each move adds the total finger travel to this fixed start
     * rather than to the last position, so small steps do not add up.
     */
    private int startX;
    private int startY;

    DragTouchListener(OverlayController owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        final int eventX = (int) event.getRawX();
        final int eventY = (int) event.getRawY();
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                this.downX = eventX;
                this.downY = eventY;
                this.startX = params.x;
                this.startY = params.y;
                break;

            case MotionEvent.ACTION_MOVE:

                final int dx = eventX - downX;
                final int dy = eventY - downY;

                final int newX = dx + startX;
                final int newY = dy + startY;

                params.x = newX;
                params.y = newY;

                owner.windowManager.updateViewLayout(v, params);

                break;

            case MotionEvent.ACTION_UP:
                final int dxEnd = eventX - downX;
                final int dyEnd = eventY - downY;
                // Under 20 px of travel on both axes counts as a tap. A release 5 px right and 12
                // px down toggles the overlay, while one 25 px right does not.
                if (Math.abs(dxEnd) < 20 && Math.abs(dyEnd) < 20) {
                    owner.toggleOverlay();
                }
                // The snap runs after taps as well as drags.
                snapToEdge(v, eventX);
                break;
        }
        return true;
    }

    /**
     * ドラッグの終了時にアイコンを端に吸着する
     *
     * @param v    the view to move to the edge
     * @param rawX the raw x coordinate where the drag ended
     */
    private void snapToEdge(View v, int rawX) {
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) v.getLayoutParams();
        // A release exactly at the midpoint goes left. The right edge subtracts the view width so
        // the whole view stays on screen.
        if (rawX <= owner.screenSize.x / 2) {
            // 画面左端
            params.x = 0;
        } else {
            // 画面右端
            params.x = owner.screenSize.x - v.getWidth();
        }
        owner.windowManager.updateViewLayout(v, params);

        // Only x changes in the snap; the saved y is wherever the drag left it.
        Point updatedButtonPosition = new Point(params.x, params.y);
        Preferences.setLaunchButtonPosition(owner.context, updatedButtonPosition);
    }
}
