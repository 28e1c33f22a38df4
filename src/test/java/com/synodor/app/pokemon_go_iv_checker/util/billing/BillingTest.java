/*
 * Drives the remove-ad purchase through the code that records ownership in Preferences. The first
 * test shows that each start of SettingActivity replaces the stored flag with what
 * BillingClient.ownedItems reports. It then shows that the preference summary and the overlay's ad
 * banner follow that flag. The second test feeds results straight to BillingPurchaseListener and
 * BillingInventoryListener. ownedItems is shared static state, so tearDown empties it for the next
 * test.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.setting.SettingActivity;
import com.synodor.app.pokemon_go_iv_checker.setting.SettingFragment;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private static final String REMOVE_AD = "com.synodor.app.pokemon_go_iv_checker.remove_ad";

    @After
    public void tearDown() {
        BillingClient.ownedItems.purchases.clear();
    }

    @Test
    public void settingsStoreWhetherRemoveAdIsOwned() throws Exception {
        Activity activity = Robolectric.setupActivity(SettingActivity.class);
        Preferences.setRemoveAd(activity, true);
        // A start with nothing owned clears the flag set locally just before, so the setting
        // follows the inventory rather than the earlier write.
        Robolectric.setupActivity(SettingActivity.class);
        assertFalse(Preferences.isRemoveAd(activity));

        BillingClient.ownedItems.purchases.put(REMOVE_AD, new Purchase(REMOVE_AD));
        SettingActivity settings = Robolectric.setupActivity(SettingActivity.class);
        // The looper is run so that work queued during start-up has finished before the flag is
        // read.
        idle();
        assertTrue(Preferences.isRemoveAd(activity));
        SettingFragment fragment = (SettingFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        assertEquals(activity.getString(R.string.setting_summary_purchased), fragment.findPreference("remove_ad_option").getSummary());

        startOverlay();
        // A down and an up at the same point is a tap, which opens the panel; for an owner the
        // banner stays gone.
        touch(icon(), MotionEvent.ACTION_DOWN, 10, 100);
        touch(icon(), MotionEvent.ACTION_UP, 10, 100);
        assertEquals(View.VISIBLE, panel().getVisibility());
        assertEquals(View.GONE, panel().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void onlyASuccessfulRemoveAdPurchaseRemovesAds() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        BillingHelper helper = new BillingHelper(activity);
        helper.setup();
        PurchaseListener listener = new BillingPurchaseListener(helper);

        // A failed result for the right item, a successful one for another item and a failed
        // inventory query each leave the flag unset and show no toast.
        listener.onPurchaseFinished(new BillingResult(6, "Error"), new Purchase(REMOVE_AD));
        listener.onPurchaseFinished(new BillingResult(0, "OK"), new Purchase("other_item"));
        new BillingInventoryListener(helper).onInventoryFinished(new BillingResult(6, "Error"), null);
        assertFalse(Preferences.isRemoveAd(activity));
        assertNull(ShadowToast.getLatestToast());

        // Only status 0 together with the remove-ad item sets the flag and shows the purchased
        // toast.
        listener.onPurchaseFinished(new BillingResult(0, "OK"), new Purchase(REMOVE_AD));
        assertTrue(Preferences.isRemoveAd(activity));
        assertEquals(activity.getString(R.string.toast_message_remove_ad_option_purchased), ShadowToast.getTextOfLatestToast());
    }
}
