/*
 * Reports whether the app runs as an instant app. The answer is cached in static fields guarded by
 * the class lock and tied to one application context.
 */
package app.permission.cache;

import android.content.Context;

public class InstantAppsDetector {
    private static Boolean cachedResult = null;
    private static Context cachedContext = null;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        // The cache is used only when both fields are set and the same application context comes
        // in; any other context recomputes the answer.
        if (!(cachedContext == null || cachedResult == null || cachedContext != applicationContext)) {
            return cachedResult;
        }
        cachedResult = null;
        // From O on the PackageManager answers; before that, finding the instant apps runtime
        // class on the class loader decides.
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            cachedResult = applicationContext.getPackageManager().isInstantApp();
        } else {
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedResult = true;
            } catch (ClassNotFoundException e) {
                cachedResult = false;
            }
        }
        cachedContext = applicationContext;
        return cachedResult;
    }

}
