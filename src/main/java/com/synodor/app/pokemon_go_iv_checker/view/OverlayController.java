/*
 * Owns the floating overlay as a process-wide singleton: a small icon, the checker panel with
 * trainer level, pokemon level, CP and HP controls, and a pokemon picker grid, each added as its
 * own window through WindowManager. createOverlayViews inflates everything once, wires each
 * control to a small listener class that reads and writes this object's package-visible fields,
 * and adds the three windows. removeViews takes them away and allows a later create to rebuild
 * them. showIcon, hideIcon and toggleOverlay switch visibility, and toggling loads ads lazily
 * unless Preferences reports them removed.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.synodor.app.pokemon_go_iv_checker.R;
import com.synodor.app.pokemon_go_iv_checker.util.Preferences;
import com.synodor.app.pokemon_go_iv_checker.util.PokemonDataLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class OverlayController {

    private static final String TAG = OverlayController.class.getSimpleName();

    /**
     * removeViews does not clear this, so views recreated later still use the first context.
     */
    private static OverlayController instance;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The Context from the first getInstance call; later calls with other contexts do not replace
     * it.
     */
    Context context;

    private ImageView closedIcon;
    private View overlayView;

    private GridView pokemonGrid;
    LinearLayout pokemonSelectView;
    ScrollView scrollView;

    Button pokemonNameButton;
    private Spinner trainerLevelSpinner;
    private TextView trainerLevelLabel;

    TextView pokemonLevelLabel;
    SeekBar pokemonLevelSeekBar;
    private TextView pokemonLevelMinusButton;
    private TextView pokemonLevelPlusButton;
    TextView neededStardustView;

    LevelArcView levelArcView;

    TextView cpLabel;
    SeekBar cpSeekBar;
    private TextView cpMinusButton;
    private TextView cpPlusButton;

    TextView hpLabel;
    SeekBar hpSeekBar;
    private TextView hpMinusButton;
    private TextView hpPlusButton;

    private Button ivCheckButton;
    TextView ivPatternResultView;
    Button diviationReportButton;

    Point screenSize = new Point();

    int trainerLevel;
    /**
     * Current HP, kept equal to hpMin plus the HP seek bar's progress by HpSeekBarListener.
     */
    int hpValue;

    int cpMax;
    int cpValue;

    int hpMin;
    int hpMax;

    float levelSliderValue;
    int cpMin;
    String lastScore;
    int selectedPokemonIndex;

    /**
     * Guards createOverlayViews so repeated service starts add the windows only once; removeViews
     * clears it.
     */
    private boolean overlayShown = false;
    WindowManager windowManager;
    private AdView adView;

    private OverlayController(Context context) {
        this.context = context;
    }

    /**
     * The first call also runs ClientHolder.initialize with the two keys; later calls return the
     * existing instance and ignore their argument.
     */
    public static OverlayController getInstance(Context context) {
        if (instance == null) {
            instance = new OverlayController(context);
            com.c.a.a.a.ClientHolder.initialize(context, "YOUR_APPLICATION_KEY",
                    "YOUR_CLIENT_KEY");
        }
        return instance;
    }

    private void initAds() {
        // Acts at most once per ad view: it is skipped when ads are removed or a view already
        // exists, and removeViews destroys and clears it, so the next toggle loads again.
        if (!Preferences.isRemoveAd(context) && adView == null) {
            MobileAds.initialize(context, "YOUR_ADMOB_APP_ID");

            // The ad view lives inside the overlay layout, so createOverlayViews must have run
            // first.
            adView = (AdView) overlayView.findViewById(R.id.adView);
            adView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);
            adView.setAdListener(new AdOpenedListener(this));
        }
    }

    final void toggleOverlay() {
        // Flips the panel between visible and gone, always closing the picker and scrolling the
        // panel to its top.
        boolean showing = overlayView.getVisibility() == View.VISIBLE;

        overlayView.setVisibility(showing ? View.GONE : View.VISIBLE);
        pokemonSelectView.setVisibility(View.GONE);
        scrollView.fullScroll(View.FOCUS_UP);

        // The ad is paused when the panel is being hidden and resumed when it is being shown; this
        // is skipped until initAds has created a view.
        if (adView != null) {
            if (showing) {
                adView.pause();
            } else {
                adView.resume();
            }
        }

        initAds();
    }

    public void createOverlayViews() {
        if (!overlayShown) {
            overlayShown = true;

            LayoutInflater inflater = LayoutInflater.from(context);
            closedIcon = (ImageView) inflater.inflate(R.layout.view_iv_checker_closed, null);
            closedIcon.setOnTouchListener(new DragTouchListener(this));

            pokemonSelectView = (LinearLayout) inflater.inflate(R.layout.view_iv_checker_pokemon_select, null);
            pokemonGrid = (GridView) pokemonSelectView.findViewById(R.id.pokemon_name_grid_view);
            // The adapter comes from PokemonDataLoader; grid positions are the indices
            // PokemonNameClickListener passes back to getPokemon.
            pokemonGrid.setAdapter(PokemonDataLoader.createAdapter(context));
            pokemonGrid.setOnItemClickListener(new PokemonNameClickListener(this));
            pokemonGrid = (GridView) pokemonSelectView.findViewById(R.id.pokemon_name_grid_view);
            pokemonGrid.setAdapter(PokemonDataLoader.createAdapter(context));

            overlayView = inflater.inflate(R.layout.view_iv_checker_overlay_base, null);
            levelArcView = (LevelArcView) overlayView.findViewById(R.id.level_arc_view);
            levelArcView.setOnAngleChangedListener(new ReportButtonVisibilityListener(this));
            diviationReportButton = (Button) overlayView.findViewById(R.id.diviation_report_button);
            diviationReportButton.setOnClickListener(new ReportClickListener(this));
            scrollView = (ScrollView) overlayView.findViewById(R.id.iv_checker_scroll_view);

            pokemonNameButton = (Button) overlayView.findViewById(R.id.pokemon_name_button);
            pokemonNameButton.setAllCaps(false);
            pokemonNameButton.setOnClickListener(new ShowPokemonSelectClickListener(this));

            trainerLevelLabel = (TextView) overlayView.findViewById(R.id.trainer_level_label);
            trainerLevelSpinner = (Spinner) overlayView.findViewById(R.id.trainer_level_spinner);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.spinner_item_trainer_level);
            // Forty entries labelled 1 to 40 and padded with spaces; item index i is trainer level
            // i+1, which the selection below relies on.
            for (int i = 1; i <= 40; i++) {
                adapter.add(" " + i + " ");
            }
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            trainerLevelSpinner.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            trainerLevelSpinner.setAdapter(adapter);

            trainerLevelSpinner.setOnItemSelectedListener(new TrainerLevelSelectedListener(this));

            pokemonLevelLabel = (TextView) overlayView.findViewById(R.id.pokemon_level_label);
            pokemonLevelSeekBar = (SeekBar) overlayView.findViewById(R.id.pokemon_level_seekbar);
            pokemonLevelSeekBar.setOnSeekBarChangeListener(new PokemonLevelSeekListener(this));

            pokemonLevelMinusButton = (TextView) overlayView.findViewById(R.id.pokemon_level_minus_button);
            pokemonLevelMinusButton.setOnClickListener(new DecrementClickListener(this));
            pokemonLevelPlusButton = (TextView) overlayView.findViewById(R.id.pokemon_level_plus_button);
            pokemonLevelPlusButton.setOnClickListener(new IncrementClickListener(this));

            neededStardustView = (TextView) overlayView.findViewById(R.id.needed_stardust_view);

            cpLabel = (TextView) overlayView.findViewById(R.id.cp_label);
            cpSeekBar = (SeekBar) overlayView.findViewById(R.id.cp_seekbar);
            cpSeekBar.setOnSeekBarChangeListener(new CpSeekListener(this));
            cpMinusButton = (TextView) overlayView.findViewById(R.id.cp_minus_button);
            cpMinusButton.setOnClickListener(new CpMinusClickListener(this));
            cpPlusButton = (TextView) overlayView.findViewById(R.id.cp_plus_button);
            cpPlusButton.setOnClickListener(new CpPlusClickListener(this));

            hpLabel = (TextView) overlayView.findViewById(R.id.hp_label);
            hpSeekBar = (SeekBar) overlayView.findViewById(R.id.hp_seekbar);
            hpSeekBar.setOnSeekBarChangeListener(new HpSeekBarListener(this));
            hpMinusButton = (TextView) overlayView.findViewById(R.id.hp_minus_button);
            hpMinusButton.setOnClickListener(new HpMinusClickListener(this));
            hpPlusButton = (TextView) overlayView.findViewById(R.id.hp_plus_button);
            hpPlusButton.setOnClickListener(new HpPlusClickListener(this));

            ivCheckButton = (Button) overlayView.findViewById(R.id.iv_check_button);
            ivCheckButton.setAllCaps(false);
            ivCheckButton.setOnClickListener(new CalculateClickListener(this));

            ivPatternResultView = (TextView) overlayView.findViewById(R.id.iv_pattern_result_view);
            ivPatternResultView.setOnLongClickListener(new CopyResultLongClickListener(this));

            // Index 0 gives the initial name, matching selectedPokemonIndex's default of 0.
            pokemonNameButton.setText(PokemonDataLoader.getPokemon(context, 0).getName());

            // Restores the saved trainer level by index; the stored level must be 1 to 40 to
            // select a valid item.
            trainerLevelSpinner.setSelection(Preferences.getTrainerLevel(context) - 1);
            // Starts the level bar at its middle; if this changes the progress,
            // PokemonLevelSeekListener runs before the windows are added.
            pokemonLevelSeekBar.setProgress(pokemonLevelSeekBar.getMax() / 2);

            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // The panel and the picker are full-screen windows; the icon is added last with its
            // own wrap-content params.
            windowManager.addView(overlayView, createOverlayParams());
            windowManager.addView(pokemonSelectView, createOverlayParams());

            windowManager.addView(closedIcon, createIconParams());
            // The display size is captured once, when the windows are created.
            windowManager.getDefaultDisplay().getSize(screenSize);
        }
    }

    public void removeViews() {
        // Without a window manager, create never added anything, so only the ad view is released.
        if (windowManager != null) {
            if (closedIcon != null) windowManager.removeView(closedIcon);
            if (overlayView != null) windowManager.removeView(overlayView);
            if (pokemonSelectView != null) windowManager.removeView(pokemonSelectView);
            // Clearing the flag lets the next service start rebuild every window from scratch.
            overlayShown = false;
        }
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
    }

    /**
     * Shows the icon and hides the panel; either view may still be null before the first create.
     */
    public void showIcon() {
        if (closedIcon != null) {
            closedIcon.setVisibility(View.VISIBLE);
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the icon and the panel; the picker window's visibility is left as it is.
     */
    public void hideIcon() {
        if (closedIcon != null) {
            closedIcon.setVisibility(View.GONE);
        }
        if (overlayView != null) {
            overlayView.setVisibility(View.GONE);
        }
    }

    public WindowManager.LayoutParams createIconParams() {
        // Both layouts use TYPE_TOAST windows; not focusable keeps key input with the app
        // underneath, and not touch modal lets touches outside the window reach it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
        );

        // Because of this gravity, offsets are measured from the left edge and the vertical
        // centre.
        params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        Point point = Preferences.getLaunchButtonPosition(context);
        // A stored -1 in either coordinate means no saved position, which leaves the icon at
        // offset 0,0: on the left edge, vertically centred.
        if (point.x != -1 && point.y != -1) {
            params.x = point.x;
            params.y = point.y;
        }

        return params;
    }

    public WindowManager.LayoutParams createOverlayParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_TOAST,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                        | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR,
                PixelFormat.TRANSLUCENT
        );

        params.gravity = Gravity.LEFT | Gravity.TOP;
        // Fills the screen from the top-left corner; fresh params are built for the panel and for
        // the picker.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        return params;
    }

}
