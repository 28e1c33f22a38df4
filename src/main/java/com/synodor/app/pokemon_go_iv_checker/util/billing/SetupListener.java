/*
 * Receives the outcome of billing set-up as a BillingResult.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

public interface SetupListener {
    void onSetupFinished(BillingResult result);
}
