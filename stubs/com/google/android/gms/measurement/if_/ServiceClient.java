// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the client of the bound measurement service; it sends records through IMeasurementService.
package com.google.android.gms.measurement.if_;

import android.os.RemoteException;

import com.google.android.gms.common.internal.switch_.AbstractSafeParcelable;
import com.google.android.gms.measurement.runtime.IMeasurementService;

import java.util.concurrent.atomic.AtomicReference;

final class ServiceClient extends LpT1 {
    /** The bound service, null while none is connected. */
    IMeasurementService transient_;

    ServiceClient(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean volatile_() {
        return false;
    }

    static void access$100(ServiceClient client, android.content.ComponentName name) {
        client.transient_ = null;
    }

    boolean interface_() {
        return transient_ != null;
    }

    void final__8(IMeasurementService service) {
        transient_ = service;
    }

    /** Sends one record with the app's metadata; without a record only the app is registered. */
    void final__9(IMeasurementService service, AbstractSafeParcelable record, AppMetadata app) {
        try {
            if (record instanceof EventParcel) {
                service.storeSettings((EventParcel) record, app);
            } else if (record instanceof UserPropertyParcel) {
                service.setUserProperty((UserPropertyParcel) record, app);
            } else if (record instanceof ConditionalUserPropertyParcel) {
                service.setConditionalUserProperty((ConditionalUserPropertyParcel) record, app);
            } else {
                service.registerApp(app);
            }
        } catch (RemoteException e) {
            getLogger().error().log("Failed to send data to the service", e);
        }
    }

    void return_() {
    }

    void for_() {
    }

    void boolean_() {
    }

    void this_() {
    }

    void final__12(AtomicReference<Object> result) {
        synchronized (result) {
            result.notify();
        }
    }

    void final__13(AtomicReference<Object> result, String appId, String origin, String name) {
        synchronized (result) {
            result.notify();
        }
    }
}
