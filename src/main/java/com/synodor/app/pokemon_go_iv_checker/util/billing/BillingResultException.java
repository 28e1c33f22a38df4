/*
 * Checked exception that wraps a BillingResult, building one from a response code and message when
 * given those; its message is the result's message.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

public class BillingResultException extends Exception {
    BillingResult result;

    public BillingResultException(int response, String message) {
        this(new BillingResult(response, message));
    }

    public BillingResultException(int response, String message, Exception cause) {
        this(new BillingResult(response, message), cause);
    }

    public BillingResultException(BillingResult r) {
        this(r, null);
    }

    /**
     * Every other constructor ends here, and cause may be null.
     */
    public BillingResultException(BillingResult r, Exception cause) {
        super(r.getMessage(), cause);
        this.result = r;
    }

    public BillingResult getResult() {
        return this.result;
    }
}
