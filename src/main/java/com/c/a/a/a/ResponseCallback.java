/*
 * Receives a finished HTTP reply or the error that stopped it.
 */
package com.c.a.a.a;

public interface ResponseCallback extends Callback {

	void onResult(HttpResponse response, ApiException error);
}
