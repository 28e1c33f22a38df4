/*
 * Typed getters and setters over one private SharedPreferences file named after the package plus
 * "_preferences", the name Android uses for default shared preferences. Each getter falls back to
 * a fixed default when its key has never been written.
 */
package com.synodor.app.pokemon_go_iv_checker.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

public class Preferences {

    private static final String tag = Preferences.class.getSimpleName();

    public static int getTrainerLevel(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // Level 5 is returned until a level has been saved.
        return preferences.getInt("trainer_level", 5);
    }

    public static void setTrainerLevel(Context context, int level) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("trainer_level", level);
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later get already sees the new level.
        editor.apply();
    }

    /**
     * x and y are stored under two separate keys and read back together by
     * getLaunchButtonPosition.
     */
    public static void setLaunchButtonPosition(Context context, Point position) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("launch_button_position_x", position.x);
        editor.putInt("launch_button_position_y", position.y);
        editor.apply();
    }

    public static void setRemoveAd(Context context, boolean isRemoveAd) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("is_remove_ad", isRemoveAd);
        editor.apply();
    }

    public static Point getLaunchButtonPosition(Context context) {
        SharedPreferences preferences = getPreferences(context);
        // -1 for a coordinate means that no position has been saved.
        int x = preferences.getInt("launch_button_position_x", -1);
        int y = preferences.getInt("launch_button_position_y", -1);
        return new Point(x, y);
    }

    public static int getPokemonSortOrder(Context context) {
        String key = "pokemon_order";
        String defVal = "name";
        // Opens the same file as getPreferences, building the file name itself.
        SharedPreferences preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        String value = preferences.getString(key, defVal);
        if (value.equals("name")) {
            // name order
            return 0;
        } else if (value.equals("number")) {
            // number order
            return 1;
        } else {
            // Any stored value other than "name" or "number" falls back to name order.
            return 0;
        }
    }

    public static boolean isRemoveAd(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean("is_remove_ad", false);
    }

    public static void enableDeviationReport(Context context) {
        SharedPreferences preferences = getPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // This key string must match the one isDeviationReportEnabled reads exactly, or the stored
        // flag is not found; no method here sets the flag back to false.
        editor.putBoolean("is_enable_diviation_report_function", true);
        editor.apply();
    }

    public static boolean isDeviationReportEnabled(Context context) {
        SharedPreferences preferences = getPreferences(context);
        return preferences.getBoolean("is_enable_diviation_report_function", false);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
