/*
 * Every overlay test goes through startOverlay. It clears OverlayController's private static
 * instance and the loader cache, then creates and starts OverlayService and runs the main looper.
 * controller() returns the current OverlayController, and panel, icon and windows reach its views
 * from there. touch and idle run all queued main-thread work before returning, so state set by
 * handlers can be asserted straight after.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.synodor.app.pokemon_go_iv_checker.service.OverlayService;
import com.synodor.app.pokemon_go_iv_checker.util.PokemonDataLoader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the overlay as Android starts its service, with the process-wide caches of earlier
 * tests dropped, and reaches its windows.
 */
public class OverlayHarness {

    public static ServiceController<OverlayService> startOverlay() throws Exception {
        // The field is private and is cleared by reflection; otherwise the static field would
        // still hold a controller, with old views, from an earlier test.
        Field instance = OverlayController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        PokemonDataLoader.pokemons = null;
        // Flags 0 and start id 1, as for the first start of the service.
        ServiceController<OverlayService> service = Robolectric.buildService(OverlayService.class).create().startCommand(0, 1);
        idle();
        return service;
    }

    public static OverlayController controller() {
        return OverlayController.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The overlay's attached windows: panel, selection grid and icon, in the order they were added. */
    public static List<View> windows() {
        List<View> overlay = new ArrayList<>();
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(controller().windowManager)).getViews()) {
            // Only TYPE_TOAST views count, so other windows the window manager holds stay out of
            // the list.
            if (((WindowManager.LayoutParams) view.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_TOAST) {
                overlay.add(view);
            }
        }
        return overlay;
    }

    public static View panel() {
        // The panel window is the scroll view's parent, not the scroll view itself.
        return (View) controller().scrollView.getParent();
    }

    public static View icon() {
        // Index 2 depends on the icon being the third window added.
        return windows().get(2);
    }

    public static void touch(View view, int action, int x, int y) {
        // Down time, event time and meta state are 0; x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    /** The messages logged under a tag, oldest first. */
    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    public static void idle() {
        // Runs every task queued on the main looper, posted ones included.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
