/*
 * Callback that receives each new angle offset of the level arc as a float.
 */
package com.synodor.app.pokemon_go_iv_checker.view;

/**
 * Reports the level arc's angle offset. ReportButtonVisibilityListener treats only exactly zero as
 * hidden.
 */
public interface OnAngleChangedListener {

    void onAngleChanged(float angleOffset);
}
