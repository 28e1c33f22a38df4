/*
 * Stand-in for the crash-reporting kit that the app hands to its set-up; it carries nothing.
 */
package com.b.a;

public class a_2 {
}
