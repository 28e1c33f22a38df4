/*
 * Owned purchases keyed by SKU; the map is package-private, so only code in the billing package
 * fills it.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The items the user owns, by SKU.
 */
public class Inventory {
    Map<String, Purchase> purchases = new HashMap<>();

    /**
     * Null when the item is not owned.
     */
    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
