/*
 * Static helpers for runtime permissions: checking that each listed permission is granted, asking
 * through a fragment, and reading the grant results that come back.
 */
package directorypicker.library.dialog.permission;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission helpers of the folder explorer.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * Returns false at the first permission that is not granted; with no permissions passed, the
     * loop never runs and the result is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks through the fragment, so its onRequestPermissionsResult gets the answer; runtime
     * permissions exist from Android 6.
     */
    public static void requestPermissions(Fragment fragment, String[] permissions, int requestCode) {
        // Below that level no request is made, so onRequestPermissionsResult never arrives for
        // requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static boolean allGranted(int[] grantResults) {
        // An empty or null array counts as refused, unlike hasPermissions with no arguments, so a
        // request answered with no results is never read as a grant.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
