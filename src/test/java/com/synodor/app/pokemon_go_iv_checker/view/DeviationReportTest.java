/*
 * Checks the deviation report that dragging along the level arc can raise. Without the preference
 * a drag only moves the level. Once Preferences enables the report, the same drag shows a button
 * whose click posts the drag's angle offset as an AngleOffset record. A local BackendServer
 * listens on the port of the client's configured server URL so the post can be read back. It is
 * stopped in finally so the port is free for other tests.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import com.c.a.a.a.ClientHolder;
import com.synodor.app.pokemon_go_iv_checker.ArcTables;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

import backend.BackendServer;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DeviationReportTest {

    @Test
    public void dragOnTheArcAddsAnOffsetThatTheReportButtonSends() throws Exception {
        startOverlay();
        OverlayController c = controller();
        c.toggleOverlay();
        c.levelArcView.draw(new Canvas(Bitmap.createBitmap(320, 120, Bitmap.Config.ARGB_8888)));
        BackendServer server = BackendServer.start(URI.create(ClientHolder.getConfig().serverUrl).getPort());
        try {
            touch(c.levelArcView, MotionEvent.ACTION_DOWN, 100, 10);
            touch(c.levelArcView, MotionEvent.ACTION_MOVE, 150, 10);
            // Without the preference, the same drag leaves the button hidden.
            assertEquals(View.GONE, c.diviationReportButton.getVisibility());

            Preferences.enableDeviationReport(c.context);
            touch(c.levelArcView, MotionEvent.ACTION_DOWN, 100, 10);
            touch(c.levelArcView, MotionEvent.ACTION_MOVE, 150, 10);
            assertEquals(View.VISIBLE, c.diviationReportButton.getVisibility());

            c.diviationReportButton.performClick();
            // A sent report hides the button again and confirms with a toast.
            assertEquals(View.GONE, c.diviationReportButton.getVisibility());
            assertEquals("Thank you for reporting.", ShadowToast.getTextOfLatestToast());
            // The record arrives off the test thread, so this polls up to 100 times at 50 ms, five
            // seconds in all, before reading it.
            for (int i = 0; i < 100 && server.records("AngleOffset").isEmpty(); i++) {
                Thread.sleep(50);
            }
            JSONObject record = server.records("AngleOffset").get(0);
            assertEquals(5, record.getInt("trainer_level"));
            assertEquals(3.5, record.getDouble("pokemon_level"), 0);
            // The expected offset is computed from ArcTables.levelBonuses[4] rather than written
            // out, so it follows that table.
            assertEquals(ArcTables.levelBonuses[4] * 5 + 0.05, record.getDouble("angle_offset"), 1e-4);
        } finally {
            server.stop();
        }
    }
}
