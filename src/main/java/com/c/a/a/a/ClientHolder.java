/*
 * Builds one ClientConfig from the app's resources and the given keys, and hands that same
 * instance to every caller of getConfig. initialize must run first, or getConfig returns null and
 * Storage has no directory.
 */
package com.c.a.a.a;

import android.content.Context;

import com.synodor.app.pokemon_go_iv_checker.R;

/**
 * The client's one-time set-up and the holder of the configuration it makes.
 */
public class ClientHolder {

	/**
	 * Points the client at the backend in the backend_server_url setting and keeps stored data
	 * in the app's files.
	 */
	public static void initialize(Context context, String applicationKey, String clientKey) {
		Storage.directory = context.getFilesDir();
		// A fresh config is made on each call, so a repeat initialize drops any sessionToken and
		// userId already set.
		ClientConfig newConfig = new ClientConfig();
		newConfig.serverUrl = context.getString(R.string.backend_server_url);
		newConfig.appId = applicationKey;
		newConfig.masterKey = clientKey;
		config = newConfig;
	}

	public static ClientConfig getConfig() {
		return config;
	}

	private static ClientConfig config;
}
