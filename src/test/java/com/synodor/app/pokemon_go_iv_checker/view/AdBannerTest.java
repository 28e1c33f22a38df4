/*
 * Follows the ad banner in the overlay panel through its life. It stays hidden until the first
 * toggleOverlay, which loads it, and is then paused, resumed and destroyed as the panel hides,
 * reopens and the close broadcast ends the overlay. The calls are read back from the log under the
 * AdView tag.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.content.Intent;
import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AdBannerTest {

    @Test
    public void firstToggleLoadsTheBannerWhichTogglesTheOverlayAndFollowsThePanel() throws Exception {
        startOverlay();
        View banner = panel().findViewById(R.id.adView);
        assertEquals(View.GONE, banner.getVisibility());

        controller().toggleOverlay();
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Clicking the banner hides the panel just as a toggle does, which gives the pause entry.
        banner.performClick();
        assertEquals(View.GONE, panel().getVisibility());
        controller().toggleOverlay();
        assertEquals(View.VISIBLE, panel().getVisibility());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE"));
        idle();

        assertEquals(List.of("loadAd", "pause", "resume", "destroy"), logged("AdView"));
    }
}
