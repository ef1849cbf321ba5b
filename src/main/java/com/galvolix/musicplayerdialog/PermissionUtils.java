/*
 * Static helpers around the support library's permission calls. hasPermissions checks the current
 * grant state, requestPermissions starts the system request, and allGranted judges the results
 * array delivered afterwards to onRequestPermissionsResult.
 */
package com.galvolix.musicplayerdialog;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks and requests of the music player dialog.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /**
     * With no permissions passed, the loop never runs and the answer is true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean allGranted(int[] grantResults) {
        // An empty results array, which a cancelled or interrupted request delivers, counts as not
        // granted.
        if (grantResults == null || grantResults.length == 0) return false;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
