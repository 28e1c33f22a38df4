/*
 * Stand-in for the support library's activity base class, which no registry serves under this
 * name: it hands everything on to the framework's own Activity.
 */
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity {
}
