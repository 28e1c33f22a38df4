package com.c.a.a.a;

/**
 * Common type of the client's result callbacks.
 */
public interface Callback {
}
