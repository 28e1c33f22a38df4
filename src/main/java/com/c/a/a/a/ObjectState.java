/*
 * Holds state entries per field and per role and converts them to and from one flat JSON object.
 * Keys starting with role: go into the roles map with the prefix stripped, and toJson adds it
 * back, so loading through the JSON constructor and calling toJson gives the same keys.
 */
package com.c.a.a.a;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectState {

	public ObjectState() {
		fields = new HashMap<>();
		roles = new HashMap<>();
	}
	
	public ObjectState(JSONObject json) throws JSONException {
		this();
		load(json);
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		for(Map.Entry<String, StateEntry> e : fields.entrySet()) {
			json.put(e.getKey(), e.getValue().toJson());
		}
		for(Map.Entry<String, StateEntry> e : roles.entrySet()) {
			json.put("role:" + e.getKey(), e.getValue().toJson());
		}
		return json;
	}
	
	public void load(JSONObject json) throws JSONException {
		Iterator<String> keys = json.keys();
		while(keys.hasNext()) {
			String key = keys.next();
			// Each value must be an object; anything else throws and stops the load part-way.
			JSONObject jso = json.getJSONObject(key);
			StateEntry es = new StateEntry(jso);
			if(key.startsWith("role:")) {
				String roleName = key.substring("role:".length());
				roles.put(roleName, es);
			} else {
				fields.put(key, es);
			}
		}
	}
	
	private Map<String, StateEntry> fields;
	private Map<String, StateEntry> roles;
}
