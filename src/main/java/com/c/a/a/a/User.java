/*
 * Wraps a user's JSON and caches the logged in user in a static field, which is filled lazily from
 * the stored currentUser document.
 */
package com.c.a.a.a;

import java.util.UUID;

import org.json.JSONObject;

/**
 * A user as the backend stores it; the logged in user is kept in memory and in storage.
 */
public class User {

	public User(JSONObject json) {
		this.json = json;
	}

	public JSONObject toJson() {
		return json;
	}

	/**
	 * The logged in user, read from storage when not in memory; an empty user when there is none.
	 */
	public static User getCurrentUser() throws ApiException {
		if (currentUser == null) {
			JSONObject stored = Storage.load(Storage.pathFor("currentUser"));
			if (stored == null) {
				// This empty user is not cached, so later calls read storage again until a user is
				// saved.
				return new User(new JSONObject());
			}
			currentUser = new User(stored);
		}
		return currentUser;
	}

	static String createSessionToken() {
		// A random UUID string, new on each call.
		return UUID.randomUUID().toString();
	}

	public JSONObject json;
	static User currentUser;
}
