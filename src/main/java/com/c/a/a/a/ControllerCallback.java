/*
 * Turns a network reply into success or failure on a ResultCallback: transport errors pass
 * straight through, status 200 or 201 counts as success, and other statuses carry the body's code
 * and error.
 */
package com.c.a.a.a;

import org.json.JSONException;

class ControllerCallback implements ResponseCallback {
	
	ControllerCallback(BaseController controller, ResultCallback callback) {
		this.controller = controller;
		this.callback = callback;
	}
	
	@Override
	public void onResult(HttpResponse response, ApiException error) {
		if(error != null) {
			callback.onFailure(error);
		} else {
			if(response.statusCode == 201 || response.statusCode == 200) {
				callback.onSuccess(response);
			} else {
				try {
					callback.onFailure(new ApiException( 
						response.json.getString("code"),
						response.json.getString("error")
					));
				} catch (JSONException e) {
					// A body missing either field falls back to the generic E000001 code.
					callback.onFailure(new ApiException("E000001", e.getMessage()));
				}
			}
		}
	}
	
	final BaseController controller;
	final ResultCallback callback;
}
