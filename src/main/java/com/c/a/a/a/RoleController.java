/*
 * Controller that only sets its resource path to roles.
 */
package com.c.a.a.a;

public class RoleController extends BaseController {
	
	RoleController(ClientConfig config) {
		super(config);
		path = "roles";
	}

}
