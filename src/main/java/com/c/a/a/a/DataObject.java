/*
 * Collects fields in a JSON object and posts them as one record to the classes resource. Errors
 * thrown before sending and results reported after it both go to the same ErrorCallback.
 */
package com.c.a.a.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A record of a class, saved to the backend through ObjectController.
 */
public class DataObject {

	public DataObject(String className) {
		this.className = className;
	}

	/**
	 * Sets a field.
	 */
	public void put(String key, Object value) {
		try {
			// org.json rejects NaN and infinite numbers here, and callers get that as an unchecked
			// IllegalArgumentException; a null value removes the key.
			data.put(key, value);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * Saves the record; the callback gets null on success, else the error.
	 */
	public void save(final ErrorCallback callback) {
		ObjectController controller = new ObjectController(ClientHolder.getConfig());
		Request request = new Request(controller);
		// For className "Note" this gives serverUrl + "classes/Note", which relies on serverUrl
		// ending in a slash.
		request.url = controller.config.serverUrl + controller.path + "/" + className;
		request.method = "POST";
		// The body is fixed at this point, so puts made after save are not in this request.
		request.body = data.toString();
		try {
			controller.send(request, new ResultCallback(controller, controller, callback) {
				@Override
				public void onSuccess(HttpResponse response) {
					callback.onError(null);
				}

				@Override
				public void onFailure(ApiException e) {
					callback.onError(e);
				}
			});
		} catch (ApiException e) {
			callback.onError(e);
		}
	}

	final String className;
	final JSONObject data = new JSONObject();
}
