/*
 * Stand-in for the crash-reporting service's set-up, which is not rebuilt here: it records the
 * set-up in the log and sends nothing.
 */
package a.a.a.a;

import android.content.Context;
import android.util.Log;

public class f {

    public static void a(Context context, Object... kits) {
        Log.i("CrashReporting", "set up with " + kits.length + " kit(s)");
    }
}
