// Stand-in for the analytics client's receiver check (obfuscated, not in the tree): whether the
// app's manifest declares an enabled AppMeasurementReceiver.
package com.google.android.gms.measurement.if_;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

final class ReceiverCheck {
    private ReceiverCheck() {
    }

    static boolean isReceiverEnabled(Context context) {
        try {
            ActivityInfo info = context.getPackageManager().getReceiverInfo(
                    new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementReceiver"), 0);
            return info != null && info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
