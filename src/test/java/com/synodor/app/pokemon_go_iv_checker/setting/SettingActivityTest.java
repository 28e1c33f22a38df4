/*
 * Opens SettingActivity and checks its preferences. The order choice must drive its own summary
 * and the order of the overlay grid. The remove-ad option must start a purchase that changes
 * nothing while unpaid. The translation entry must open its page, and the version entry must turn
 * on deviation reports on exactly the tenth tap.
 */
package com.synodor.app.pokemon_go_iv_checker.setting;

import android.content.Intent;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.GridView;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private SettingActivity activity;
    private SettingFragment fragment;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(SettingActivity.class);
        // idle() comes from OverlayHarness and runs before the fragment is looked up in
        // android.R.id.content.
        idle();
        fragment = (SettingFragment) activity.getFragmentManager().findFragmentById(android.R.id.content);
    }

    private void click(String key) {
        Preference preference = fragment.findPreference(key);
        // Calls the listener directly, as a tap would, without going through the preference
        // screen.
        preference.getOnPreferenceClickListener().onPreferenceClick(preference);
    }

    @Test
    public void orderSummaryAndTheGridFollowTheOrder() throws Exception {
        ListPreference order = (ListPreference) fragment.findPreference("pokemon_order");
        assertEquals(activity.getString(R.string.setting_item_order_name), order.getSummary());
        order.setValue("number");
        assertEquals(activity.getString(R.string.setting_item_order_number), order.getSummary());

        startOverlay();
        GridView grid = windows().get(1).findViewById(R.id.pokemon_name_grid_view);
        // With number order, the grid in the overlay's second window must start with the entry for
        // number 1, given as number and name: 1.Bulbasaur.
        assertEquals("1.Bulbasaur", grid.getAdapter().getItem(0));
    }

    @Test
    public void removeAdStartsThePurchaseWhichUnpaidRemovesNothing() {
        click("remove_ad_option");
        // Exactly one Billing log entry, no remove-ad flag and no toast show that starting the
        // purchase alone grants nothing.
        assertEquals(1, ShadowLog.getLogsForTag("Billing").size());
        assertFalse(Preferences.isRemoveAd(activity));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void translationOpensItsPage() {
        click("collaborate_translation");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.translation_url), intent.getDataString());
    }

    @Test
    public void versionIs071AndTheTenthTapTurnsOnDeviationReports() {
        assertEquals("0.7.1", fragment.findPreference("version").getSummary());
        // Nine taps must leave the setting off and show no toast; the tenth tap enables it and
        // shows its message as a toast.
        for (int i = 0; i < 9; i++) {
            click("version");
        }
        assertFalse(Preferences.isDeviationReportEnabled(activity));
        assertNull(ShadowToast.getLatestToast());
        click("version");
        assertTrue(Preferences.isDeviationReportEnabled(activity));
        assertEquals("Diviation report function enabled.", ShadowToast.getTextOfLatestToast());
    }
}
