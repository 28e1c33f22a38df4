/*
 * Holds the SKU of one owned item, set when it is made.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

/**
 * An owned item.
 */
public class Purchase {
    String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
