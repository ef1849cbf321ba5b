/*
 * Looks up app info for the given AppMetadata's if__2 by one of two routes on the cOM5, chosen by
 * its continue_() check. It returns that info's final__2() value, or logs a warning and returns
 * null when no info comes back.
 */
package com.google.android.gms.measurement.if_;

import java.util.concurrent.Callable;

final class GetAppInstanceIdCallable implements Callable {
    private final cOM5 if__2;
    private final AppMetadata final__2;

    GetAppInstanceIdCallable(cOM5 componentContainer, AppMetadata property) {
        this.if__2 = componentContainer;
        this.final__2 = property;
    }

    @Override
    public final Object call() {
        AppInfo settings;
        if(this.if__2.continue_().else__2(this.final__2.if__2)) {
            settings = this.if__2.throw_(this.final__2);
        } else {
            settings = this.if__2.instanceof_().if__5(this.final__2.if__2);
        }

        if(settings == null) {
            this.if__2.getLogger().warn().log("App info was null when attempting to get app instance id");
            return null;
        } else {
            return settings.final__2();
        }
    }
}
