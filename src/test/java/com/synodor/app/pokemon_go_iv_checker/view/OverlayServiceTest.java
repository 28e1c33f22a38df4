/*
 * Tests OverlayService as the user meets it. That covers the foreground notification, the three
 * overlay windows, tapping and dragging the floating icon, and the show, hide and close
 * broadcasts. setUp starts a fresh service through startOverlay and keeps its ServiceController.
 * That way a test can send a second start command or ask whether the service stopped itself.
 * broadcast prefixes the app's package to the action and runs the looper, so receivers have acted
 * before the assertions.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.app.Notification;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.synodor.app.pokemon_go_iv_checker.MainActivity;
import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.service.OverlayService;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OverlayServiceTest {

    private ServiceController<OverlayService> service;

    @Before
    public void setUp() throws Exception {
        service = startOverlay();
    }

    private static void broadcast(String action) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.synodor.app.pokemon_go_iv_checker." + action));
        idle();
    }

    @Test
    public void startGoesToForegroundAndAddsWindowsOnce() {
        Notification notification = shadowOf(service.get()).getLastForegroundNotification();
        OverlayService context = service.get();
        assertEquals(context.getString(R.string.notification_title_resident_status_bar),
                notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification carries three actions, with finish last.
        assertEquals(3, notification.actions.length);
        assertEquals(context.getString(R.string.notification_action_label_finish), notification.actions[2].title);
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

        // A second start command, id 2, must not add windows again: three are still attached, and
        // panel and grid stay hidden.
        service.startCommand(0, 2);
        assertEquals(3, windows().size());
        assertEquals(View.GONE, panel().getVisibility());
        assertEquals(View.GONE, controller().pokemonSelectView.getVisibility());
    }

    @Test
    public void iconTapTogglesPanelAndTravelOf20pxIsADrag() {
        // A travel of 19 px on each axis still counts as a tap and opens the panel.
        touch(icon(), MotionEvent.ACTION_DOWN, 10, 100);
        touch(icon(), MotionEvent.ACTION_UP, 29, 81);
        assertEquals(View.VISIBLE, panel().getVisibility());

        touch(icon(), MotionEvent.ACTION_DOWN, 10, 100);
        touch(icon(), MotionEvent.ACTION_UP, 10, 100);
        assertEquals(View.GONE, panel().getVisibility());

        touch(icon(), MotionEvent.ACTION_DOWN, 10, 100);
        // A travel of exactly 20 px on one axis counts as a drag, so the panel stays closed after
        // the tap that closed it.
        touch(icon(), MotionEvent.ACTION_UP, 30, 100);
        assertEquals(View.GONE, panel().getVisibility());
    }

    @Test
    public void dragMovesIconAndDocksItToTheNearerEdgeWhichTheNextStartRestores() throws Exception {
        View icon = icon();
        // Releasing one pixel right of the screen's half width docks the icon to the right edge;
        // releasing on it docks to the left.
        int middle = controller().screenSize.x / 2;
        touch(icon, MotionEvent.ACTION_DOWN, 10, 100);
        touch(icon, MotionEvent.ACTION_MOVE, middle + 1, 150);
        // While moving, the icon follows the finger: the finger moved 50 px down, from 100 to 150,
        // and y is expected to be 50.
        assertEquals(50, ((WindowManager.LayoutParams) icon.getLayoutParams()).y);
        touch(icon, MotionEvent.ACTION_UP, middle + 1, 150);
        // On release x snaps to the screen width minus the icon width, and that position is saved
        // in Preferences.
        int rightEdge = controller().screenSize.x - icon.getWidth();
        assertEquals(rightEdge, ((WindowManager.LayoutParams) icon.getLayoutParams()).x);
        assertEquals(new Point(rightEdge, 50), Preferences.getLaunchButtonPosition(icon.getContext()));

        touch(icon, MotionEvent.ACTION_DOWN, middle + 1, 150);
        touch(icon, MotionEvent.ACTION_UP, middle, 150);
        // A release exactly at the middle goes to the left edge, x 0.
        assertEquals(0, ((WindowManager.LayoutParams) icon.getLayoutParams()).x);

        // A position stored while the overlay runs is what the next start reads, after the close
        // broadcast has removed the current windows.
        Preferences.setLaunchButtonPosition(icon.getContext(), new Point(rightEdge, 70));
        broadcast("action.IV_CHECKER_CLOSE");
        startOverlay();
        WindowManager.LayoutParams restored = (WindowManager.LayoutParams) icon().getLayoutParams();
        assertEquals(new Point(rightEdge, 70), new Point(restored.x, restored.y));
    }

    @Test
    public void showHideAndFinishActions() {
        controller().toggleOverlay();
        // Show brings the icon back but closes a panel that was open.
        broadcast("action.IV_CHECKER_SHOW");
        assertEquals(View.VISIBLE, icon().getVisibility());
        assertEquals(View.GONE, panel().getVisibility());

        broadcast("action_IV_CHECKER_HIDE");
        assertEquals(View.GONE, icon().getVisibility());
        assertEquals(View.GONE, panel().getVisibility());

        // Close works even with the selection grid open: every overlay window is removed and the
        // service stops itself.
        controller().pokemonNameButton.performClick();
        assertEquals(View.VISIBLE, controller().pokemonSelectView.getVisibility());
        broadcast("action.IV_CHECKER_CLOSE");
        assertTrue(windows().isEmpty());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }
}
