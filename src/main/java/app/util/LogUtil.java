/*
 * Logs info messages only while the static debugEnabled flag, false by default, is set.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    private static boolean debugEnabled;
    public static void info(String tag, String msg) {
        if (debugEnabled) {
            Log.i(tag != null ? tag : "Logger", msg != null ? msg : "");
        }
    }

}
