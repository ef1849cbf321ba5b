/*
 * Fetches the app instance id from the bound measurement service and hands it to a waiting thread
 * through a shared AtomicReference. run holds that reference's monitor for the whole call, saves a
 * non-null id to the app identity and preferences, then reports the service response.
 */
package com.google.android.gms.measurement.runtime;

import android.os.RemoteException;

import com.google.android.gms.measurement.if_.AppMetadata;

import java.util.concurrent.atomic.AtomicReference;

final class AppInstanceIdTask implements Runnable {
    private final Uploader service;
    private final AtomicReference resultRef;
    private final AppMetadata event;

    AppInstanceIdTask(Uploader service, AtomicReference resultRef, AppMetadata event) {
        this.service = service;
        this.resultRef = resultRef;
        this.event = event;
    }

    @Override
    public final void run() {
        // The notify in the finally block needs this monitor held; it wakes the waiter even when
        // the service is unbound or the call throws.
        synchronized (this.resultRef) {
            try {
                IMeasurementService measurementService = this.service.remoteService;
                if (measurementService == null) {
                    this.service.logger().error().log("Failed to get app instance id");
                    return;
                }
                // A null id is still stored, so the waiter reads null.
                this.resultRef.set(measurementService.getAppInstanceIdFromService(this.event));
                String str = (String) this.resultRef.get();
                if (str != null) {
                    this.service.appIdentity().setAppInstanceId(str);
                    this.service.preferences().appInstanceId.set(str);
                }
                this.service.onServiceResponse();
            } catch (RemoteException e) {
                this.service.logger().error().logWithDetail("Failed to get app instance id", e);
            } finally {
                // Wakes the thread waiting on the result, whatever the outcome.
                this.resultRef.notify();
            }
        }
    }
}
