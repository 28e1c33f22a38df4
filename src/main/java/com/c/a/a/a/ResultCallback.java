/*
 * Base for typed request callbacks: onResult rethrows a transport error into its own catch so it
 * reaches onFailure, and otherwise calls onSuccess. It keeps the owning controller, a working
 * controller, the caller's handler and optional params for subclasses.
 */
package com.c.a.a.a;

import org.json.JSONObject;

abstract class ResultCallback implements ResponseCallback {
	
	ResultCallback(BaseController controller, BaseController controller2, Callback callback) {
		this.owner = controller;
		this.controller = controller2;
		this.handler = callback;
		this.params = null;
	}
	
	ResultCallback(BaseController controller, BaseController controller2, UserCallback callback, JSONObject params) {
		this(controller, controller2, callback);
		this.params = params;
	}
	
	ResultCallback(BaseController controller, BaseController controller2, JsonResultCallback callback) {
		// The cast selects the base constructor instead of calling this one again.
		this(controller, controller2, (Callback)callback);
	}
	

	public abstract void onSuccess(HttpResponse response);
	
	public abstract void onFailure(ApiException e);
	
	@Override
	public void onResult(HttpResponse response, ApiException error) {
		try {
			if(error != null) {
				throw error;
			} else {
				onSuccess(response);
			}
		} catch(ApiException e) {
			onFailure(e);
		}
	}
	
	public BaseController controller;
	public Callback handler;
	public JSONObject params;
	
	final BaseController owner;
}
