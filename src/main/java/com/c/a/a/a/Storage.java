/*
 * Saves, loads and deletes JSON documents as UTF-8 files named after a key. pathFor gives the path
 * that the other calls take. Every read, write or parse failure becomes an ApiException with code
 * E000001.
 */
package com.c.a.a.a;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps JSON documents as files in the app's files directory.
 */
class Storage {

	static String pathFor(String name) {
		// directory comes from ClientHolder.initialize; the name currentUser, for example, gives
		// currentUser.json inside it.
		return new File(directory, name + ".json").getPath();
	}

	static void save(String path, JSONObject json) throws ApiException {
		// Truncates and rewrites the whole file; if the path is a directory, the open fails and
		// surfaces as E000001.
		try (OutputStream out = new FileOutputStream(path)) {
			out.write(json.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new ApiException("E000001", e.getMessage());
		}
	}

	/**
	 * Null when nothing is stored at path.
	 */
	static JSONObject load(String path) throws ApiException {
		File file = new File(path);
		if (!file.exists()) {
			return null;
		}
		try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
			// The whole file is read into one buffer sized by its length.
			byte[] bytes = new byte[(int) file.length()];
			in.readFully(bytes);
			return new JSONObject(new String(bytes, StandardCharsets.UTF_8));
		} catch (IOException | JSONException e) {
			throw new ApiException("E000001", e.getMessage());
		}
	}

	static void delete(String path) {
		// The boolean result is ignored, so deleting a missing file is no error.
		new File(path).delete();
	}

	static File directory;
}
