// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the connector to the measurement service, with the manifest, permission and app-id checks.
package com.google.android.gms.measurement.if_;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

final class nul extends lPT8 {
    nul(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean super_() {
        return false;
    }

    static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Whether a newly set app id differs from the one stored before. */
    static boolean appIdChanged(String gmpAppId, String storedGmpAppId, String admobAppId, String storedAdmobAppId) {
        if (!TextUtils.isEmpty(gmpAppId)) {
            return !TextUtils.isEmpty(storedGmpAppId) && !gmpAppId.equals(storedGmpAppId);
        }
        return !TextUtils.isEmpty(admobAppId) && !TextUtils.isEmpty(storedAdmobAppId) && !admobAppId.equals(storedAdmobAppId);
    }

    /** Whether the manifest declares the measurement service (or its job service) enabled. */
    static boolean isServiceEnabled(Context context, boolean jobService) {
        String name = jobService ? "com.google.android.gms.measurement.AppMeasurementJobService"
                : "com.google.android.gms.measurement.AppMeasurementService";
        try {
            ServiceInfo info = context.getPackageManager().getServiceInfo(new ComponentName(context, name), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    boolean hasPermission(String permission) {
        return getContext().checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the debug package set for faster logging is this app. */
    boolean package__5(String debugPackage) {
        return getContext().getPackageName().equals(debugPackage);
    }

    boolean package__6(String gmpAppId, String admobAppId) {
        return !TextUtils.isEmpty(gmpAppId) || !TextUtils.isEmpty(admobAppId);
    }
}
