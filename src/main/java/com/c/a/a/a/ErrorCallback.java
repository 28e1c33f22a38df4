/*
 * Callback that gets only an ApiException; callers here pass null on success.
 */
package com.c.a.a.a;

public interface ErrorCallback extends Callback {

	void onError(ApiException error);
}
