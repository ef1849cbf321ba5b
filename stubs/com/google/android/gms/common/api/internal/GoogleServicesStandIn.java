// Stand-in for play-services-basement's GoogleServices.isMeasurementExplicitlyDisabled(), the
// check of whether measurement is explicitly disabled for the app. The real one throws unless
// GoogleServices.initialize ran, which nothing here does. Nothing disables it here.
package com.google.android.gms.common.api.internal;

public final class GoogleServicesStandIn {
    private GoogleServicesStandIn() {
    }

    public static boolean isMeasurementExplicitlyDisabled() {
        return false;
    }
}
