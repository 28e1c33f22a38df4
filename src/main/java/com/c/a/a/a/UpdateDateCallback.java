/*
 * Copies a returned updateDate string onto the user's JSON, then forwards the original error,
 * possibly null, to the optional ErrorCallback; without updateDate it only forwards the error.
 */
package com.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateDateCallback implements JsonResultCallback {

	UpdateDateCallback(User user, ErrorCallback cb) {
		this.user = user;
		this.callback = cb;
	}
	
	@Override
	public void onJsonResult(JSONObject json, ApiException error) {
		if(json != null && !json.isNull("updateDate")) {
			try {
				user.json.put("updateDate", json.getString("updateDate"));
			} catch (JSONException e) {
				throw new IllegalArgumentException(e.getMessage());
			}
			if(callback != null) {
				callback.onError(error);
			}
		} else if(callback != null) {
			callback.onError(error);
		}
	}
	
	final User user;
	final ErrorCallback callback;
}
