/*
 * Plain mutable settings read by reference; sessionToken and userId stay null until a login fills
 * them.
 */
package com.c.a.a.a;

/**
 * Where the client sends its requests and with which keys; the session fields follow the logged
 * in user.
 */
public class ClientConfig {
	// serverUrl ends in a slash; resource paths are joined to it as they are.
	public String serverUrl;
	public String appId;
	public String masterKey;
	public String sessionToken;
	public String userId;
}
