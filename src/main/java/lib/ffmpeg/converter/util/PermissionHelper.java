package lib.ffmpeg.converter.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Permission checks of the conversion service.
 */
public final class PermissionHelper {

    private PermissionHelper() {
    }

    /**
     * True when the app may write the output files to shared storage.
     */
    public static boolean hasStoragePermission(Context context) {
        // Only the write permission is checked. Both helpers have private constructors, so they
        // cannot be instantiated.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
