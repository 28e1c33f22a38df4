/*
 * Sends user requests to the users path and keeps the stored current user in step. Logins POST
 * credentials and end in LoginCallback, which calls parseUser; update sends PUT and ends in
 * UpdateUserCallback, which calls saveCurrentUser. Both write the merged user to storage and
 * User.currentUser; logOut clears that state, token and user id.
 */
package com.c.a.a.a;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class UserController extends BaseController {
	
	UserController(ClientConfig config) {
		super(config);
		path = "users";
	}
	
	/**
	 * HttpResponse also calls this when a reply carries error code E401001.
	 */
	static void logOut() {
		Storage.delete(Storage.pathFor("currentUser"));
		User.currentUser = null;
		ClientHolder.getConfig().sessionToken = null;
		ClientHolder.getConfig().userId = null;
	}
	
	/**
	 * Each top-level key of from overwrites the same key in to; keys only in to stay.
	 */
	static void copyInto(JSONObject to, JSONObject from) throws ApiException {
		try {
			Iterator<String> keys = from.keys();
			while(keys.hasNext()) {
				String key = keys.next();
				to.put(key, from.get(key));
			}
		} catch(JSONException e) {
			throw new ApiException("E000001", e.getMessage());
		}
	}

	protected User parseUser(HttpResponse response) throws ApiException {
		try {
			JSONObject json = response.json;
			String objectId = json.getString("objectId");
			String sessionToken = json.getString("sessionToken");
			// sendRequest reads the token from this config, so later requests run as this user.
			this.config.sessionToken = sessionToken;
			this.config.userId = objectId;
			// An empty diff makes saveCurrentUser merge exactly the reply's fields into the
			// current user.
			JSONObject settings = new JSONObject();
			saveCurrentUser(settings, json);
			return new User(json);
		} catch (JSONException e) {
			throw new ApiException("E400001", "Invalid user info");
		}
	}
	
	protected Request buildUpdateRequest(String objectId, JSONObject data) {
		Request request = new Request(this);
		request.url = config.serverUrl + path + "/" + objectId;
		request.method = "PUT";
		request.body = data.toString();
		return request;
	}
	
	protected Request buildCreateRequest(JSONObject data) {
		Request request = new Request(this);
		request.url = config.serverUrl + path;
		request.method = "POST";
		request.body = data.toString();
		return request;
	}

	public void logIn(String userName, String password, UserCallback callback ) throws ApiException {
		try {
			JSONObject req = new JSONObject();
			req.put("userName", userName);
			req.put("password", password);
			logInWithOAuth(req, false, callback);
		} catch(JSONException e) {
			throw new ApiException("E400006", "userName/password required");
		}
	}
	
	public void update(String objectId, JSONObject data, JsonResultCallback callback) throws ApiException {
		Request req = buildUpdateRequest(objectId, data);
		// The same controller and callback fill both slots, so save errors and results reach one
		// listener.
		UpdateUserCallback impl = new UpdateUserCallback(this, this, callback, data, objectId, callback);
		send(req, impl);
	}

	/**
	 * Reply fields overwrite the sent diff, then the diff overwrites the stored user; e.g. sending
	 * name x and receiving updateDate d stores both.
	 */
	void saveCurrentUser(JSONObject oDiffData, JSONObject oData) throws ApiException {
		copyInto(oDiffData, oData);
		JSONObject settings = User.getCurrentUser().toJson();
		copyInto(settings, oDiffData);
		Storage.save(Storage.pathFor("currentUser"), settings);
		User.currentUser = new User(settings);
		// Only a merged set holding sessionToken replaces the config token.
		if(settings.has("sessionToken")) {
			try {
				ClientHolder.getConfig().sessionToken = settings.getString("sessionToken");
			} catch (JSONException e) {
				throw new ApiException("E000001", e.getMessage());
			}
		}
	}
	
	protected void logInWithOAuth(JSONObject data, boolean oauth, UserCallback callback) throws ApiException {
		try {
			Request req = buildCreateRequest(data);
			JSONObject logInOptions = new JSONObject();
			logInOptions.put("oauth", oauth);
			send(req, new LoginCallback(this, this, callback, logInOptions, callback));
		} catch(JSONException e) {
			throw new ApiException("E400001", "Bad oauth option");
		}
	}
}
