// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the app's identity: its package name and the app ids from its resources.
package com.google.android.gms.measurement.if_;

import android.content.Context;

final class AppIdentity extends LpT1 {
    private String packageName;
    private String gmpAppId;
    private String admobAppId;

    AppIdentity(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    void finally_() {
        Context context = getContext();
        packageName = context.getPackageName();
        gmpAppId = resourceString(context, "google_app_id");
        admobAppId = resourceString(context, "admob_app_id");
    }

    private static String resourceString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    String interface_() {
        return packageName;
    }

    String boolean_() {
        return gmpAppId;
    }

    String this_() {
        return admobAppId;
    }
}
