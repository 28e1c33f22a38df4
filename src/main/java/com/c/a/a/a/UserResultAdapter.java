/*
 * On success copies the returned user's JSON into the held user and reports null to the optional
 * ErrorCallback; otherwise forwards the error.
 */
package com.c.a.a.a;

class UserResultAdapter implements UserCallback {

	UserResultAdapter(User u, ErrorCallback callback) {
		this.user = u;
		this.callback = callback;
	}

	@Override
	public void onUserResult(User user, ApiException error) {
		if(error != null) {
			if(callback != null) {
				callback.onError(error);
			}
		} else {
			this.user.json = user.json;
			if(callback != null) {
				callback.onError(null);
			}
		}
	}
	
	final User user;
	final ErrorCallback callback;
}
