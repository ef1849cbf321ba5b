/*
 * Checks that PermissionChecker answers from the Robolectric package manager. The test installs a
 * fake package that was granted CAMERA and maps a uid to it, then compares the checker's answers
 * about that package with the answers about the test app's own permissions.
 */
package app.permission.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionCheckerTest {
    @Test
    public void answersFromThePackageManager() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fake package requests CAMERA with the granted flag and has uid 10123 and the label
        // "Other". The parallel arrays give each requested permission its flag.
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.other";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.uid = 10123;
        other.applicationInfo.nonLocalizedLabel = "Other";
        other.requestedPermissions = new String[] {Manifest.permission.CAMERA};
        other.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        shadowOf(app.getPackageManager()).installPackage(other);
        // Without this uid mapping, getPackagesForUid and isCallerPackage would find no package
        // for 10123.
        shadowOf(app.getPackageManager()).setPackagesForUid(10123, other.packageName);
        PermissionChecker checker = PermissionCheckerHolder.getInstance(app);

        assertEquals(PackageManager.PERMISSION_GRANTED, checker.checkPackagePermission(Manifest.permission.CAMERA, other.packageName));
        // RECORD_AUDIO was never requested, so it reads as denied.
        assertEquals(PackageManager.PERMISSION_DENIED, checker.checkPackagePermission(Manifest.permission.RECORD_AUDIO, other.packageName));
        // Calling permission reflects the test app's own grants, so CAMERA stays denied until it
        // is granted on the next line.
        assertEquals(PackageManager.PERMISSION_DENIED, checker.checkCallingPermission(Manifest.permission.CAMERA));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        assertEquals(PackageManager.PERMISSION_GRANTED, checker.checkCallingPermission(Manifest.permission.CAMERA));
        assertEquals("Other", checker.getApplicationLabel(other.packageName).toString());
        assertArrayEquals(new String[] {other.packageName}, checker.getPackagesForUid(10123));
        assertTrue(checker.isCallerPackage(10123, other.packageName));
        // uid 10124 maps to no package, so the uid and package pair does not match.
        assertFalse(checker.isCallerPackage(10124, other.packageName));
        assertFalse(checker.isCallerInstantApp());
    }
}
