/*
 * Immutable bundle of one HTTP call's URL, method, optional body, session token and keys, which
 * NetworkClient turns into headers; with a null body only the headers are sent.
 */
package com.c.a.a.a;

import org.json.JSONObject;

/**
 * One HTTP call: where, how, what it carries and the keys it is made with.
 */
class NetworkRequest {

	NetworkRequest(String url, String method, String body, JSONObject data,
			String sessionToken, String appId, String masterKey) {
		this.url = url;
		this.method = method;
		this.body = body;
		this.data = data;
		this.sessionToken = sessionToken;
		this.appId = appId;
		this.masterKey = masterKey;
	}

	final String url;
	final String method;
	final String body;
	final JSONObject data;
	final String sessionToken;
	final String appId;
	final String masterKey;
}
