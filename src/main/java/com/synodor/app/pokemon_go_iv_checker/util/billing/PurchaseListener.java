/*
 * Receives the outcome of a purchase along with the purchased item.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

public interface PurchaseListener {
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
