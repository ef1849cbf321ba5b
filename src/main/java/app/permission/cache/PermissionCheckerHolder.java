/*
 * Lazily creates one shared PermissionChecker under a lock. It prefers the application context,
 * falling back to the given context when that is null. Only the first caller's context is used;
 * contexts passed on later calls are ignored.
 */
package app.permission.cache;

import android.content.Context;

public class PermissionCheckerHolder {
    private static PermissionCheckerHolder instance = new PermissionCheckerHolder();
    private PermissionChecker permissionChecker = null;

    public static PermissionChecker getInstance(Context context) {
        return instance.getPermissionChecker(context);
    }

    private final synchronized PermissionChecker getPermissionChecker(Context context) {
        if (this.permissionChecker == null) {
            if (context.getApplicationContext() != null)
                context = context.getApplicationContext();
            this.permissionChecker = new PermissionChecker(context);
        }
        return this.permissionChecker;
    }
}
