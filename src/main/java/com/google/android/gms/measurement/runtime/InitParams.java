/*
 * Copies the fields of an optional InitOptions into public fields and keeps the application
 * context rather than the context passed in.
 */
package com.google.android.gms.measurement.runtime;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Stores the values needed to initialize the analytics subsystem.
 */
public final class InitParams {
    public final Context appContext;
    public InitOptions config;
    public String appId;
    public String googleAppId;
    public String appInstanceId;
    public boolean dataCollectionEnabled = true;
    public Boolean dataCollectionDefault;

    public InitParams(Context context, InitOptions options) {
        Preconditions.checkNotNull(context);
        // The application context is checked for null on its own, separately from the passed
        // context.
        Context applicationContext = context.getApplicationContext();
        Preconditions.checkNotNull(applicationContext);
        this.appContext = applicationContext;
        // With null options, the ids and config stay null, dataCollectionEnabled stays true and
        // dataCollectionDefault stays null.
        if (options != null) {
            this.config = options;
            this.appId = options.appId;
            this.googleAppId = options.googleAppId;
            this.appInstanceId = options.appInstanceId;
            this.dataCollectionEnabled = options.dataCollectionEnabled;
            Bundle nativeOptions = options.extras;
            if (nativeOptions != null) {
                // Set only when the options carry extras; a missing key yields true.
                this.dataCollectionDefault = Boolean.valueOf(nativeOptions.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
