/*
 * Fetches conditional user properties from the ServiceClient's bound service into a shared
 * AtomicReference, then wakes the thread waiting on that reference. A missing service or a
 * RemoteException stores an empty list, and the notify in finally runs even when the call fails.
 */
package com.google.android.gms.measurement.if_;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

final class GetConditionalPropertiesTask implements Runnable {
    private final String package__2;
    private final String transient_;
    private final  String throw_;
    private final AppMetadata do_;
    private final ServiceClient native_;
    private final AtomicReference if__2;

    GetConditionalPropertiesTask(ServiceClient uploader, AtomicReference result, String packageName, String origin, String name, AppMetadata property) {
        this.native_ = uploader;
        this.if__2 = result;
        this.package__2 = packageName;
        this.transient_ = origin;
        this.throw_ = name;
        this.do_ = property;
    }

    @Override
    public final void run() {
        // The whole body holds the reference's monitor, which notify requires; a waiter must wait
        // on this same reference, and it cannot observe the result before the set completes.
        synchronized(this.if__2) {
            try {
                com.google.android.gms.measurement.runtime.IMeasurementService service = this.native_.transient_;
                if(service == null) {
                    this.native_.getLogger().error().log("Failed to get conditional properties", Logger.unredacted(this.package__2), this.transient_, this.throw_);
                    this.if__2.set(Collections.emptyList());
                } else {
                    // An empty or null package name selects the lookup by origin, name and
                    // AppMetadata; otherwise the package name goes first and the AppMetadata is
                    // not sent.
                    if(TextUtils.isEmpty(this.package__2)) {
                        this.if__2.set(service.getConditionalUserProperties(this.transient_, this.throw_, this.do_));
                    } else {
                        this.if__2.set(service.getConditionalUserPropertiesByOrigin(this.package__2, this.transient_, this.throw_));
                    }

                    // Runs only after a successful call, not on the null-service or exception
                    // paths.
                    this.native_.return_();
                }
            } catch (RemoteException e) {
                this.native_.getLogger().error().log("Failed to get conditional properties", Logger.unredacted(this.package__2), this.transient_, e);
                this.if__2.set(Collections.emptyList());
            } finally {
                // wakes the thread waiting on the result
                this.if__2.notify();
            }

        }
    }
}
