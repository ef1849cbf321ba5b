/*
 * Writes info logs through android.util.Log only while the enabled flag, which starts false, is
 * true.
 */
package package_.if_.if_.else_.presets;

import android.util.Log;

public class AppLog {
    private static final String tag = "PrN";

    private static boolean enabled = false;

    public static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag == null ? AppLog.tag : tag, msg == null ? "" : msg);
        }
    }
}
