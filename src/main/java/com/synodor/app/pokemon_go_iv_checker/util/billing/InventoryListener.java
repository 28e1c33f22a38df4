/*
 * Receives the outcome of an inventory query along with the owned items.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

public interface InventoryListener {
    void onInventoryFinished(BillingResult result, Inventory inventory);
}
