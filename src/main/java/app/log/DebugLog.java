/*
 * Wraps Android logging behind a debug switch that is hard-wired to false, so info and error write
 * nothing.
 */
package app.log;

import android.util.Log;

public class DebugLog {
    private static final String TAG = "PrN";

    public static boolean isDebugEnabled() {
        return false;
    }

    public static void info(String tag, String msg) {
        if (isDebugEnabled()) {
            // Null tags fall back to the class tag, and null messages fall back to an empty
            // string.
            Log.i(tag != null ? tag : TAG, msg != null ? msg : "");
        }
    }

    public static void error(String tag, String msg) {
        if (isDebugEnabled()) {
            Log.e(tag != null ? tag : TAG, msg != null ? msg : "");
        }
    }

}
