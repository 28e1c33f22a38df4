/*
 * Wraps a JSON object, and toJson hands back that same instance, so edits through either reference
 * show in both.
 */
package com.c.a.a.a;

import org.json.JSONObject;

/**
 * One field's or role's entry of an ObjectState, as its JSON object.
 */
public class StateEntry {

	public StateEntry(JSONObject json) {
		this.json = json;
	}

	public JSONObject toJson() {
		return json;
	}

	private final JSONObject json;
}
