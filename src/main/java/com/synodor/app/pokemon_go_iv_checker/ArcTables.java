/*
 * Holds the level tables that the arc and CP math index by half level, and derives levelBonuses
 * from cpMultipliers once when the class loads. It also reads the device language to pick a column
 * of the names file. The arrays are public, mutable and shared by every caller. Java runs the
 * static block before any outside access, so levelBonuses is filled by the time anyone reads it.
 */
package com.synodor.app.pokemon_go_iv_checker;

import java.util.Locale;

/**
 * Game tables for the level arc and the CP calculation, and the language column of the names
 * file.
 */
public class ArcTables {

    /**
     * CP multiplier for each level from 1 to 40 in half levels, at index level*2-2.
     */
    public static final double[] cpMultipliers = {
            0.094, 0.135137432, 0.16639787, 0.192650919, 0.21573247, 0.236572661,
            0.25572005, 0.273530381, 0.29024988, 0.306057377, 0.3210876, 0.335445036,
            0.34921268, 0.362457751, 0.37523559, 0.387592406, 0.39956728, 0.411193551,
            0.42250001, 0.432926419, 0.44310755, 0.453059958, 0.46279839, 0.472336083,
            0.48168495, 0.4908558, 0.49985844, 0.508701765, 0.51739395, 0.525942511,
            0.53435433, 0.542635767, 0.55079269, 0.558830576, 0.56675452, 0.574569153,
            0.58227891, 0.589887917, 0.59740001, 0.604818814, 0.61215729, 0.619399365,
            0.62656713, 0.633644533, 0.64065295, 0.647576426, 0.65443563, 0.661214806,
            0.667934, 0.674577537, 0.68116492, 0.687680648, 0.69414365, 0.700538673,
            0.70688421, 0.713164996, 0.71939909, 0.725571552, 0.7317, 0.734741009,
            0.73776948, 0.740785574, 0.74378943, 0.746781211, 0.74976104, 0.752729087,
            0.75568551, 0.758630378, 0.76156384, 0.764486065, 0.76739717, 0.770297266,
            0.7731865, 0.776064962, 0.77893275, 0.781790055, 0.78463697, 0.787473578,
            0.79030001
    };

    /**
     * Per-half-level angle correction for trainer levels 1 to 24, at index trainerLevel-1: it
     * brings the needle to 180 degrees at the highest level the trainer can reach (trainer level
     * + 1.5), which is 2 * trainerLevel + 1 half levels above level 1.
     */
    public static final double[] levelBonuses = new double[24];

    static {
        // There is one bonus per trainer level L, from 1 to 24; the loop is bounded by the length
        // of levelBonuses, so the largest index used, 2L+1, is 49 and stays inside cpMultipliers.
        for (int trainerLevel = 1; trainerLevel <= levelBonuses.length; trainerLevel++) {
            // This is the needle angle at level L+1.5, whose table index is (L+1.5)*2-2 = 2L+1,
            // without any bonus and scaled by the trainer's own multiplier at index 2L-2. For L=1
            // it is (0.192650919-0.094)*202.037116/0.094, about 212.03.
            double angle = (cpMultipliers[trainerLevel * 2 + 1] - 0.094) * 202.037116 / cpMultipliers[trainerLevel * 2 - 2];
            // The gap to 180 is spread over the 2L+1 half levels above level 1, so for L=1 the
            // bonus is (180-212.03)/3, about -10.68; a bonus can be negative.
            levelBonuses[trainerLevel - 1] = (180 - angle) / (trainerLevel * 2 + 1);
        }
    }

    /**
     * Stardust cost of the next power-up at each whole level from 1 to 40, at index level-1.
     */
    public static final int[] stardustCosts = {
            200, 200, 400, 400, 600, 600, 800, 800, 1000, 1000,
            1300, 1300, 1600, 1600, 1900, 1900, 2200, 2200, 2500, 2500,
            3000, 3000, 3500, 3500, 4000, 4000, 4500, 4500, 5000, 5000,
            6000, 6000, 7000, 7000, 8000, 8000, 9000, 9000, 10000, 10000
    };

    /**
     * Column 1 of the names file: Japanese.
     */
    public static boolean isJapanese() {
        // Compares only the language part of the default locale, read on every call, so ja_JP and
        // plain ja both match and a locale change shows at once.
        return Locale.getDefault().getLanguage().equals("ja");
    }

    /**
     * Column 3 of the names file: German.
     */
    public static boolean isGerman() {
        return Locale.getDefault().getLanguage().equals("de");
    }

    /**
     * Column 4 of the names file: French.
     */
    public static boolean isFrench() {
        return Locale.getDefault().getLanguage().equals("fr");
    }
}
