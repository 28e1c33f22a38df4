/*
 * Enumerates seven resource kinds, from plain objects to scripts.
 */
package com.c.a.a.a;

public enum ResourceType {
	OBJECT,
	USER,
	ROLE,
	INSTALLATION,
	PUSH,
	FILE,
	SCRIPT,
}
