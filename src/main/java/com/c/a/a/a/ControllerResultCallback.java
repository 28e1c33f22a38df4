/*
 * Base for user-request callbacks that passes both controllers and the handler up to
 * ResultCallback; getController returns the inherited controller field cast to UserController for
 * subclasses.
 */
package com.c.a.a.a;

import org.json.JSONObject;

abstract class ControllerResultCallback extends ResultCallback {
	
	ControllerResultCallback(UserController controller, UserController controller2, UserCallback callback, JSONObject params) {
		super(controller, controller2, callback, params);
		this.controller2 = controller;
	}

	ControllerResultCallback(UserController controller, UserController controller2, JsonResultCallback callback) {
		super(controller, controller2, callback);
		this.controller2 = controller;
	}
	
	public UserController getController() {
		return (UserController) controller;
	}
	
	final UserController controller2;
}
