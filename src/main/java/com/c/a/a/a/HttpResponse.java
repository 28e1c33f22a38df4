package com.c.a.a.a;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the whole body at construction: JSON bodies go to json, all other bodies to rawBody.
 */
public class HttpResponse {
	
	public HttpResponse(InputStream content, int statusCode, Map<String, List<String>> headers) throws ApiException {
		this.statusCode = statusCode;
		// Only the first Content-Type value is checked, and it must match one of the two JSON
		// spellings exactly. A reply without the header is read as a raw body.
		List<String> types = headers.get("Content-Type");
		String mime = types == null ? "" : types.get(0);
		try {
			if(mime.equals("application/json") || mime.equals("application/json;charset=UTF-8")) {
				BufferedReader reader = new BufferedReader(
					new InputStreamReader(content)
				);
				StringBuilder builder = new StringBuilder();
				String line = null;
				while((line = reader.readLine()) != null) {
					builder.append(line);
				}
				reader.close();
				// An empty JSON body leaves json null.
				if(builder.length() > 0) {
					json = new JSONObject(new String(builder));
				}
			} else {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int len = 0;
				// Non-JSON bodies are copied in 32768-byte chunks until end of stream.
				byte[] buf = new byte[32768];
				while((len = content.read(buf, 0, buf.length)) != -1) {
					out.write(buf, 0, len);
				}
				rawBody = out.toByteArray();
			}
			// Any status other than 200 or 201 takes code and error from the JSON body; without
			// one it fails as E000001.
			if(this.statusCode != 201 && this.statusCode != 200) {
				if(json == null) {
					throw new ApiException("E000001", "HTTP " + statusCode);
				}
				errorCode = json.getString("code");
				errorMessage = json.getString("error");
			}
			// Runs on every response; errorCode stays null on success, so nothing happens then.
			handleError(errorCode);
		} catch(IOException e) {
			throw new ApiException("E000001", e.getMessage());
		} catch(JSONException e) {
			throw new ApiException("E000001", e.getMessage());
		}
	}
	
	/**
	 * E401001 clears the stored user and session through logOut.
	 */
	void handleError(String code) {
		if("E401001".equals(code)) {
			UserController.logOut();
		}
	}
	
	public JSONObject json = null;
	public byte[] rawBody = null;
	public int statusCode = 0;
	public String errorCode = null;
	public String errorMessage = null;
}
