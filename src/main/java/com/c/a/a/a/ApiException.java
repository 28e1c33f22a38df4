/*
 * Carries a backend error code beside its message, so callers tell errors apart by code rather
 * than by wording.
 */
package com.c.a.a.a;

/**
 * An error from the backend or on the way to it: code names it (E000001 for transport and parse
 * errors), the message tells it.
 */
public class ApiException extends Exception {

	public ApiException(String code, String message) {
		super(message);
		this.code = code;
	}

	public final String code;
}
