/*
 * Drives the overlay panel's controls and reads the results back from its text views. The controls
 * choose a species, the trainer level, the creature's level, CP and HP, and run the IV check.
 * choose sets the trainer-level spinner, runs the looper, opens the name grid, picks a grid
 * position and sets the level slider. checkKnownCase builds on choose to reach one fixed input for
 * the IV result tests. setUp starts a fresh overlay for each test, and a test that changes the
 * order preference restarts it and fetches the controller again.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.synodor.app.pokemon_go_iv_checker.view.OverlayHarness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PanelTest {

    private OverlayController c;

    @Before
    public void setUp() throws Exception {
        startOverlay();
        c = controller();
    }

    private GridView grid() {
        return (GridView) c.pokemonSelectView.findViewById(R.id.pokemon_name_grid_view);
    }

    private void click(int id) {
        panel().findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) panel().findViewById(id)).getText().toString();
    }

    private void choose(int trainerLevel, int gridPosition, int levelProgress) {
        ((Spinner) panel().findViewById(R.id.trainer_level_spinner)).setSelection(trainerLevel - 1);
        // Runs the selection callback, which the looper delivers, so the trainer level and slider
        // range are updated before the next step.
        idle();
        c.pokemonNameButton.performClick();
        // A null view is passed, so the click is handled from the position alone.
        grid().performItemClick(null, gridPosition, 0);
        c.pokemonLevelSeekBar.setProgress(levelProgress);
    }

    @Test
    public void choosingACreatureInNameAndNumberOrder() throws Exception {
        // Bulbasaur is the default choice; in name order, position 2 is Charmander.
        assertEquals("Bulbasaur", c.pokemonNameButton.getText().toString());
        c.pokemonNameButton.performClick();
        assertEquals(android.view.View.VISIBLE, c.pokemonSelectView.getVisibility());
        assertEquals("Charmander", grid().getAdapter().getItem(2));
        grid().performItemClick(null, 2, 0);
        assertEquals("Charmander", c.pokemonNameButton.getText().toString());
        assertEquals(android.view.View.GONE, c.pokemonSelectView.getVisibility());
        // After picking, the level is 3.5 under the default trainer level, and CP 75 and HP 20 are
        // shown.
        assertEquals("Level:3.5", text(R.id.pokemon_level_label));
        assertEquals("CP:75", text(R.id.cp_label));
        assertEquals("HP:20", text(R.id.hp_label));

        // The order is read when the overlay starts, so it is restarted and c is fetched again.
        c.context.getSharedPreferences(c.context.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                .edit().putString("pokemon_order", "number").commit();
        startOverlay();
        c = controller();
        // In number order the grid items carry a number prefix, so 4.Charmander is at position 3,
        // while the button still shows the bare name.
        assertEquals("4.Charmander", grid().getAdapter().getItem(3));
        grid().performItemClick(null, 3, 0);
        assertEquals("Charmander", c.pokemonNameButton.getText().toString());

        c.pokemonLevelSeekBar.setProgress(0);
        grid().performItemClick(null, 0, 0);
        // With the slider at 0, which is level 1, picking Bulbasaur shows CP 13.
        assertEquals("CP:13", text(R.id.cp_label));
    }

    @Test
    public void trainerLevelIsSavedAndBoundsTheLevelSlider() {
        // The slider steps in half levels from level 1. Max 11 is level 6.5, and 41 is 21.5
        // (trainer 20 plus 1.5). 78 is 40, so trainer 40 is held at level 40 rather than 41.5.
        assertEquals(11, c.pokemonLevelSeekBar.getMax());
        choose(20, 0, 0);
        assertEquals(20, Preferences.getTrainerLevel(c.context));
        assertEquals(41, c.pokemonLevelSeekBar.getMax());
        choose(40, 0, 0);
        assertEquals(78, c.pokemonLevelSeekBar.getMax());
    }

    @Test
    public void levelSliderAndButtonsSetLevelStardustAndRecentredRanges() {
        // Progress 38 is level 1 + 38/2 = 20.0, and grid position 2 is Charmander.
        choose(20, 2, 38);
        assertEquals("Level:20.0", text(R.id.pokemon_level_label));
        assertEquals("Stardust: 2500", text(R.id.needed_stardust_view));
        assertEquals("CP:482", text(R.id.cp_label));
        assertEquals("HP:50", text(R.id.hp_label));

        // One half-level step up gives 20.5, with CP and HP recomputed.
        click(R.id.pokemon_level_plus_button);
        assertEquals("Level:20.5", text(R.id.pokemon_level_label));
        assertEquals("CP:494", text(R.id.cp_label));
        assertEquals("HP:51", text(R.id.hp_label));

        // The cost is still 2500 at 20.5; four half-level steps down reach 18.5, where the
        // expected cost is 2200.
        assertEquals("Stardust: 2500", text(R.id.needed_stardust_view));
        for (int i = 0; i < 4; i++) {
            click(R.id.pokemon_level_minus_button);
        }
        assertEquals("Level:18.5", text(R.id.pokemon_level_label));
        assertEquals("Stardust: 2200", text(R.id.needed_stardust_view));
    }

    @Test
    public void cpAndHpSlidersAndButtonsSetTheValues() {
        choose(20, 2, 38);
        // The CP buttons step by 1 from the computed 482.
        click(R.id.cp_plus_button);
        assertEquals("CP:483", text(R.id.cp_label));
        click(R.id.cp_minus_button);
        click(R.id.cp_minus_button);
        assertEquals("CP:481", text(R.id.cp_label));
        click(R.id.hp_minus_button);
        assertEquals("HP:49", text(R.id.hp_label));
        // HP at its slider maximum is 55, and the plus button does not go past it.
        c.hpSeekBar.setProgress(c.hpSeekBar.getMax());
        assertEquals("HP:55", text(R.id.hp_label));
        click(R.id.hp_plus_button);
        assertEquals("HP:55", text(R.id.hp_label));
    }

    /** Charmander at level 20 with CP 481 and HP 49, for trainer level 20. */
    private void checkKnownCase() {
        choose(20, 2, 38);
        click(R.id.cp_minus_button);
        click(R.id.hp_minus_button);
        click(R.id.iv_check_button);
    }

    @Test
    public void checkIvsListsThePatternsWithTheirScoreAndLogsEvents() {
        checkKnownCase();
        String result = text(R.id.iv_pattern_result_view);
        // The four patterns sum to 25, 23, 22 and 21 of a possible 45. 21/45 ≈ 46.7% and 25/45 ≈
        // 55.6% are shown cut to 46-55%, and the list runs by rising attack.
        assertTrue(result, result.startsWith("Charmander : IV result\nScore : 46-55%(21-25/45)\n\nIV patterns\n"
                + "ATK 6  DEF 14  STA 5\nATK 9  DEF 9  STA 5\nATK 10  DEF 7  STA 5\nATK 12  DEF 4  STA 5\n"));
        // A check logs iv_calculate and the trainer level under the Analytics tag.
        assertEquals(List.of("iv_calculate", "trainer_level_20"), logged("Analytics"));

        // CP and HP both at 0 still give a result, scoring 0 of 45.
        c.cpSeekBar.setProgress(0);
        c.hpSeekBar.setProgress(0);
        click(R.id.iv_check_button);
        assertTrue(text(R.id.iv_pattern_result_view).contains("Score : 0%(0/45)\n"));

        // Maximum CP with HP at 0 matches no pattern and shows the empty-result label.
        c.cpSeekBar.setProgress(c.cpSeekBar.getMax());
        click(R.id.iv_check_button);
        assertEquals(c.context.getString(R.string.label_iv_pattern_empty), text(R.id.iv_pattern_result_view));

        // At level 1 the same check shows the power-up label instead.
        c.pokemonLevelSeekBar.setProgress(0);
        click(R.id.iv_check_button);
        assertEquals(c.context.getString(R.string.label_iv_pattern_need_powerup), text(R.id.iv_pattern_result_view));
    }

    @Test
    public void longPressCopiesTheLastScoreOnlyAfterAResult() {
        ClipboardManager clipboard = (ClipboardManager) c.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Before any check, a long press copies nothing and shows no toast.
        panel().findViewById(R.id.iv_pattern_result_view).performLongClick();
        assertFalse(clipboard.hasPrimaryClip());
        assertNull(ShadowToast.getLatestToast());

        checkKnownCase();
        panel().findViewById(R.id.iv_pattern_result_view).performLongClick();
        // Only the score range is copied, and the toast repeats it after Copied.
        assertEquals("46-55%", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied 46-55%", ShadowToast.getTextOfLatestToast());
    }
}
