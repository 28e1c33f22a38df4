/*
 * Finishes a user update: on success it tags the sent body with the objectId, merges it with the
 * reply into the stored current user, and passes the reply JSON to the handler. Errors while
 * saving reach callback with a null result, and request failures reach the handler.
 */
package com.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateUserCallback extends ControllerResultCallback {
	
	UpdateUserCallback(UserController controller, UserController controller2, 
			JsonResultCallback callback, 
			JSONObject body, String objectId, JsonResultCallback callback2) {
		super(controller, controller2, callback);
		userController = controller;
		this.body = body;
		this.objectId = objectId;
		this.callback = callback2;
	}

	@Override
	public void onSuccess(HttpResponse response) {
		try {
			body.put("objectId", objectId);
			userController.saveCurrentUser(body, response.json);
		} catch(ApiException e) {
			callback.onJsonResult(null, e);
			return;
		} catch (JSONException e) {
			callback.onJsonResult(null, new ApiException("E000001", e.getMessage()));
			return;
		}
		((JsonResultCallback) handler).onJsonResult(response.json, null);
	}

	@Override
	public void onFailure(ApiException e) {
		((JsonResultCallback) handler).onJsonResult(null, e);
	}
	
	final UserController userController;
	final JSONObject body;
	final String objectId;
	final JsonResultCallback callback;
}
