/*
 * Delivers one event to the ServiceClient's bound service on whichever thread runs this task. When
 * the first flag is set it routes through the client's final__9. Otherwise it calls storeSettings,
 * or setUserPropertyForSettings when a non-empty origin string was given.
 */
package com.google.android.gms.measurement.if_;

import android.os.RemoteException;
import android.text.TextUtils;

final class SendEventTask implements Runnable {
    private final ServiceClient native_;
    private final boolean if__2;
    private final EventParcel transient_;
    private final AppMetadata throw_;
    private final boolean package__2;
    private final String do_;

    SendEventTask(ServiceClient uploader, boolean storeOnly, boolean clearEvent, EventParcel event, AppMetadata property, String origin) {
        this.native_ = uploader;
        this.if__2 = storeOnly;
        this.package__2 = clearEvent;
        this.transient_ = event;
        this.throw_ = property;
        this.do_ = origin;
    }

    @Override
    public final void run() {
        // Reads the client's service field once, so the null check and the calls below use the
        // same reference.
        com.google.android.gms.measurement.runtime.IMeasurementService service = this.native_.transient_;
        if(service == null) {
            // With no service the event is dropped and return_ is not called.
            this.native_.getLogger().error().log("Discarding data. Failed to send event to service");
        } else {
            if(this.if__2) {
                // a set clear flag sends null in place of the event
                this.native_.final__9(service, this.package__2 ? null : this.transient_, this.throw_);
            } else {
                try {
                    if(TextUtils.isEmpty(this.do_)) {
                        service.storeSettings(this.transient_, this.throw_);
                    } else {
                        service.setUserPropertyForSettings(this.transient_, this.do_, this.native_.getLogger().interface_());
                    }
                } catch (RemoteException e) {
                    // A RemoteException is only logged; return_ below still runs.
                    this.native_.getLogger().error().log("Failed to send event to the service", e);
                }
            }

            this.native_.return_();
        }
    }
}
