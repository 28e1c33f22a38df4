/*
 * Controller that only sets its resource path to push.
 */
package com.c.a.a.a;

public class PushController extends BaseController {

	PushController(ClientConfig config) {
		super(config);
		path = "push";
	}
	
	
}
