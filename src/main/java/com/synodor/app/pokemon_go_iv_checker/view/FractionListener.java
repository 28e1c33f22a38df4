package com.synodor.app.pokemon_go_iv_checker.view;

/**
 * Reports a float fraction. AdVisibilityListener treats only exactly zero as hidden.
 */
public interface FractionListener {

    void onFractionChanged(float fraction);
}
