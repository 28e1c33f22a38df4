/*
 * Sets the resource path to classes, which DataObject.save puts between the server URL and the
 * class name.
 */
package com.c.a.a.a;

/**
 * Controller for the "classes" resource, where records are saved under their class name;
 * requests go through BaseController.
 */
public class ObjectController extends BaseController {

	ObjectController(ClientConfig config) {
		super(config);
		path = "classes";
	}

}
