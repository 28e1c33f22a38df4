/*
 * Gets a JSON result or an ApiException; callers here pass null for the other.
 */
package com.c.a.a.a;

import org.json.JSONObject;

public interface JsonResultCallback extends Callback {
	void onJsonResult(JSONObject jso, ApiException e); 
}
