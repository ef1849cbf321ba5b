package app.permission.cache;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

/**
 * Thin wrapper over the package manager and permission checks of one fixed context.
 */
public class PermissionChecker {
    private final Context appContext;

    public PermissionChecker(Context context) {
        this.appContext = context;
    }

    /**
     * Checks the IPC caller, or this process itself when no binder call is in progress.
     */
    public int checkCallingPermission(String str) {
        return appContext.checkCallingOrSelfPermission(str);
    }

    public int checkPackagePermission(String str, String str2) {
        return this.appContext.getPackageManager().checkPermission(str, str2);
    }

    /**
     * Returns true only when package str belongs to uid i.
     */
    @TargetApi(19)
    public final boolean isCallerPackage(int i, String str) {
        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastKitKat()) {
            try {
                ((AppOpsManager) this.appContext.getSystemService("appops")).checkPackage(i, str);
                return true;
            } catch (SecurityException e) {
                return false;
            }
        } else {
            // A null uid lookup or a null str yields false.
            String[] packagesForUid = getPackagesForUid2(i);
            if (str != null && packagesForUid != null) {
                for (String packageName : packagesForUid) {
                    if (str.equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }

    public boolean isCallerInstantApp() {
        // A call from our own process asks about this app, through the cached detector.
        if (Binder.getCallingUid() == android.os.Process.myUid())
            return InstantAppsDetector.isInstantApp2(appContext);

        if (com.google.android.gms.common.util.PlatformVersion.isAtLeastO()) {
            String nameForUid = this.appContext.getPackageManager().getNameForUid(Binder.getCallingUid());
            // An unknown uid has no name, so it is reported as not an instant app.
            if(nameForUid != null)
                return this.appContext.getPackageManager().isInstantApp(nameForUid);
        }
        return false;
    }

    /**
     * Both int arguments are ignored; the flag is always 64.
     */
    public final PackageInfo getPackageInfoWithFlags(String flags, int i, int i2) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(flags, 64);
    }

    public final String[] getPackagesForUid2(int i) {
        return this.appContext.getPackageManager().getPackagesForUid(i);
    }

    public ApplicationInfo getApplicationInfo2(String str,int i) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getApplicationInfo(str, i);
    }

    public PackageInfo getPackageInfo2(String str, int i) throws PackageManager.NameNotFoundException {
        return this.appContext.getPackageManager().getPackageInfo(str, i);
    }

    public CharSequence getApplicationLabel2(String str) throws PackageManager.NameNotFoundException {
        // Label lookup uses flags 0; throws NameNotFoundException for an unknown package.
        return this.appContext.getPackageManager().getApplicationLabel(this.appContext.getPackageManager().getApplicationInfo(str, 0));
    }
}
