/*
 * Holder for one call's URL, method, body and JSON data, which send passes to sendRequest.
 */
package com.c.a.a.a;

import org.json.JSONObject;

public class Request {
	protected Request(BaseController controller) {
		this.controller = controller;
		url = null;
		method = null;
		body = null;
		data = null;
	}
	
	public String url;
	public String method;
	public String body;
	public JSONObject data;
	
	final BaseController controller;
}
