package com.c.a.a.a;

/**
 * Receives a User or the ApiException that stopped it; the other is null.
 */
public interface UserCallback extends Callback {
	void onUserResult(User user, ApiException e);
}
