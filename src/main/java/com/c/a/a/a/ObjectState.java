package com.c.a.a.a;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds entries per field and per role; role keys carry a "role:" prefix in JSON but not in the
 * roles map.
 */
public class ObjectState {

	public ObjectState() {
		fields = new HashMap();
		roles = new HashMap();
	}
	
	public ObjectState(JSONObject json) throws JSONException {
		this();
		load(json);
	}
	
	public JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		for(Map.Entry e : ((Set<Map.Entry>)fields.entrySet())) {
			json.put((String)e.getKey(), ((StateEntry)(e.getValue())).toJson());
		}
		for(Map.Entry e : ((Set<Map.Entry>)roles.entrySet())) {
			// The prefix is restored so load can tell roles from fields; role "admin" becomes key
			// "role:admin".
			json.put("role:" + (String) e.getKey(), ((StateEntry)(e.getValue())).toJson());
		}
		return json;
	}
	
	/**
	 * Every value must be a JSON object, or getJSONObject throws; entries with an existing key are
	 * replaced.
	 */
	public void load(JSONObject json) throws JSONException {
		Iterator<String> keys = json.keys();
		while(keys.hasNext()) {
			String key = keys.next();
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
	
	private Map fields;
	private Map roles;
}
