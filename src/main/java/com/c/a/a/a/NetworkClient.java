/*
 * Runs one blocking HTTP exchange. execute moves send onto a new thread and reports either the
 * response or the error, never both; send can also be called directly and then blocks its caller.
 * send sets the JSON and key headers from the NetworkRequest, writes the body if there is one, and
 * turns any I/O failure into E000001.
 */
package com.c.a.a.a;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Makes a NetworkRequest on a thread of its own, never the main thread, and hands the reply or
 * the error to the callback on that thread.
 */
class NetworkClient {

	NetworkClient(NetworkRequest request) {
		this.request = request;
	}

	void execute(final ResponseCallback callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				HttpResponse response;
				try {
					response = send();
				} catch (ApiException e) {
					callback.onResult(null, e);
					// The return stops the success call below from also running after an error.
					return;
				}
				callback.onResult(response, null);
			}
		}).start();
	}

	HttpResponse send() throws ApiException {
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(request.url).openConnection();
			connection.setRequestMethod(request.method);
			connection.setRequestProperty("Content-Type", "application/json");
			connection.setRequestProperty("X-Application-Id", request.appId);
			connection.setRequestProperty("X-Client-Key", request.masterKey);
			connection.setRequestProperty("X-Session-Token", request.sessionToken);
			// Without a body no output stream is opened, so methods such as GET send only headers.
			if (request.body != null) {
				connection.setDoOutput(true);
				try (OutputStream out = connection.getOutputStream()) {
					out.write(request.body.getBytes(StandardCharsets.UTF_8));
				}
			}
			int status = connection.getResponseCode();
			// From status 400 up, the body comes from the error stream, which can be null when the
			// server sent none.
			InputStream content = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			// Header names are case-insensitive, as Android's own connection hands them over.
			Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
				// HttpURLConnection lists the status line under a null key; skipping it also keeps
				// the case-insensitive TreeMap from throwing on a null key.
				if (header.getKey() != null) {
					headers.put(header.getKey(), header.getValue());
				}
			}
			// The response is made while the connection is still open; finally disconnects right
			// after, so anything needed from content must be read before send returns.
			return new HttpResponse(content, status, headers);
		} catch (IOException e) {
			// An ApiException thrown by the HttpResponse constructor is not caught here and passes
			// through unchanged, with finally still disconnecting.
			throw new ApiException("E000001", e.getMessage());
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	final NetworkRequest request;
}
