/*
 * Checked exception for billing errors that carries an optional message.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

public class BillingException extends Exception {

    public BillingException() {
        super();
    }

    public BillingException(String message) {
        super(message);
    }
}
