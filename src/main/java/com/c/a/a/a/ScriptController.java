/*
 * Controller that only sets its resource path to script.
 */
package com.c.a.a.a;

public class ScriptController extends BaseController {
	
	ScriptController(ClientConfig config) {
		super(config);
		path = "script";
	}
	

}
