/*
 * Starts MainActivity under Robolectric and checks what launching and each button does, using the
 * activity and application shadows to see started activities, started services and sent
 * broadcasts. It also checks that the how-to screen shows its text.
 */
package com.synodor.app.pokemon_go_iv_checker;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.synodor.app.pokemon_go_iv_checker.service.OverlayService;
import com.synodor.app.pokemon_go_iv_checker.setting.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private Application application;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        application = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launchSetsUpCrashReporting() {
        // Only checks that something was logged under the CrashReporting tag during launch.
        assertFalse(ShadowLog.getLogsForTag("CrashReporting").isEmpty());
    }

    @Test
    public void buttonsOpenHowToStartOverlayAndOpenSettings() {
        activity.findViewById(R.id.how_to_button).performClick();
        // getNextStartedActivity takes this intent off the recorded queue, so the later check sees
        // the settings intent and not this one.
        assertEquals(HowToActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.start_overlay_button).performClick();
        // The start button starts OverlayService rather than an activity, so the check reads the
        // application's started services.
        assertEquals(OverlayService.class.getName(), shadowOf(application).getNextStartedService().getComponent().getClassName());

        activity.findViewById(R.id.setting_button).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void stopButtonSendsCloseBroadcast() {
        activity.findViewById(R.id.stop_overlay_button).performClick();
        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // Only the last broadcast sent is checked, so any earlier broadcasts do not matter.
        assertEquals("com.synodor.app.pokemon_go_iv_checker.action.IV_CHECKER_CLOSE", broadcasts.get(broadcasts.size() - 1).getAction());
    }

    @Test
    public void howToScreenShowsItsText() {
        HowToActivity howTo = Robolectric.setupActivity(HowToActivity.class);
        TextView text = howTo.findViewById(R.id.how_to_text);
        // The view must show exactly the how_to_text resource.
        assertEquals(howTo.getString(R.string.how_to_text), text.getText().toString());
    }
}
