// Stand-in for the Play services helper (outside library, obfuscated, not in the tree) that the
// analytics client hands its context to at start-up; it keeps the application context.
package app.core.common.support.protocol.message;

import android.content.Context;

public final class MessageHelper {
    private static volatile Context context;

    private MessageHelper() {
    }

    public static void setContext(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
