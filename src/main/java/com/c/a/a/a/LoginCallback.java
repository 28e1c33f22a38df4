/*
 * Finishes a login request: on success the user controller parses and stores the returned user,
 * which then goes to the handler; parse errors and request failures both reach a UserCallback with
 * a null user.
 */
package com.c.a.a.a;

import org.json.JSONObject;

class LoginCallback extends ControllerResultCallback {
	
	LoginCallback(UserController controller, UserController controller2, 
			UserCallback callback, 
			JSONObject params, UserCallback callback2) {
		super(controller, controller2, callback, params);
		controller3 = controller;
		this.callback = callback2;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		User u;
		try {
			u = getController().parseUser(response);
		} catch(ApiException e) {
			callback.onUserResult(null, e);
			return;
		}
		((UserCallback) handler).onUserResult(u, null);
	}

	@Override
	public void onFailure(ApiException e) {
		((UserCallback) handler).onUserResult(null, e);
	}
	
	final UserController controller3;
	final UserCallback callback;
}
