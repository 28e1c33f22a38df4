/*
 * Pairs a response code with a message; any non-zero code, negative ones included, counts as
 * failure, and isFailure is always the opposite of isSuccess.
 */
package com.synodor.app.pokemon_go_iv_checker.util.billing;

/**
 * A billing response code and its message; code 0 is success.
 */
public class BillingResult {
    int response;
    String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    public String getMessage() {
        return message;
    }
}
