/*
 * Wraps permission and package queries against one Context, which PermissionCheckerHolder supplies
 * as the application context where one exists. Caller checks rely on Binder.getCallingUid.
 * isCallerInstantApp and checkCallingPermission therefore describe another app only while an
 * incoming binder call is being handled; otherwise they describe this process.
 */
package app.permission.cache;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PermissionChecker {
    private final Context appContext;

    public PermissionChecker(Context context) {
        this.appContext = context;
    }

    public int checkCallingPermission(String permission) {
        // Grants when either the binder caller or this process holds the permission, so outside an
        // IPC call it effectively checks this app itself.
        return appContext.checkCallingOrSelfPermission(permission);
    }

    public int checkPackagePermission(String permission, String packageName) {
        return this.appContext.getPackageManager().checkPermission(permission, packageName);
    }

    /**
     * Returns true only when the package belongs to the uid.
     */
    @TargetApi(19)
    public final boolean isCallerPackage(int uid, String packageName) {
        // AppOpsManager.checkPackage throws SecurityException when uid does not own the package,
        // and that exception is turned into false.
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.appContext.getSystemService("appops")).checkPackage(uid, packageName);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // A null uid lookup or a null package name yields false.
            String[] packagesForUid = getPackagesForUid(uid);
            if (packageName != null && packagesForUid != null) {
                for (String uidPackage : packagesForUid) {
                    if (packageName.equals(uidPackage)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public boolean isCallerInstantApp() {
        // When the caller is this same process, the cached InstantAppsDetector answer is used
        // instead of a PackageManager lookup by name.
        if (Binder.getCallingUid() == android.os.Process.myUid())
            return InstantAppsDetector.isInstantApp(appContext);

        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            String nameForUid = this.appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            // Below O, or when the uid resolves to no name, the caller is treated as not being an
            // instant app.
            if(nameForUid != null)
                return this.appContext.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    public final PackageInfo getPackageInfoWithFlags(String packageName, int i, int i2) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
    }

    public final String[] getPackagesForUid(int uid) {
        return this.appContext.getPackageManager().getPackagesForUid(uid);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException for a package that is not installed, rather than returning
        // null.
        return this.appContext.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Looks up the ApplicationInfo with flags 0 first, so an unknown package throws
        // NameNotFoundException from that lookup before any label is read.
        return this.appContext.getPackageManager().getApplicationLabel(this.appContext.getPackageManager().getApplicationInfo(packageName, 0));
    }
}
