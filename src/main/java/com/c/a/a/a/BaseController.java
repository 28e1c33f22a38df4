/*
 * Shared request path for resource controllers: send unpacks a Request into sendRequest, which
 * builds a NetworkRequest from the config's credentials, executes it and routes the reply through
 * a ControllerCallback.
 */
package com.c.a.a.a;

import org.json.JSONObject;

public abstract class BaseController {
	BaseController(ClientConfig config) {
		this.config = config;
		this.path = null;
	}
	
	protected void send(Request req, ResultCallback cb) throws ApiException {
		sendRequest(req.url, req.method, req.body, req.data, cb);
	}
	
	protected void sendRequest(String url, String method, String body, JSONObject data, ResultCallback cb) throws ApiException {
		// A token is created only when none is set and is kept in the config, so later calls with
		// the same config reuse it.
		if(config.sessionToken == null) {
			config.sessionToken = User.createSessionToken();
		}
		NetworkRequest req = new NetworkRequest(url, method, body, data, 
				config.sessionToken, config.appId, config.masterKey);
		NetworkClient client = new NetworkClient(req);
		client.execute(new ControllerCallback(this, cb));
	}
	

	protected ClientConfig config;
	protected String path;
}
