/*
 * A base component that also acts as a ComponentHost by handing out the client's shared services.
 * Every accessor forwards to the MeasurementClient passed to the constructor, so subclasses reach
 * the service client, lifecycle tracker, session timer and app identity through that client
 * instead of holding their own references.
 */
package com.google.android.gms.measurement.if_;

class lpT4 extends Component implements ComponentHost {
    lpT4(MeasurementClient owner) {
        super(owner);
        // This null check runs only after super(owner) has already received the reference.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
    }

    /**
     * Each accessor only forwards to client; this class declares no fields of its own.
     */
    public COm8 catch_() {
        return this.client.implements_();
    }

    public lPT5 char_() {
        return this.client.const_();
    }

    public void const_() {
        this.client.native_();
        throw null;
    }

    public SessionTimer getSessionTimer() {
        return this.client.getSessionTimer();
    }

    @Override
    public void do_() {
        this.client.continue_();
    }

    public ServiceClient getServiceClient() {
        return this.client.getServiceClient();
    }

    public PrN implements_() {
        return this.client.else_();
    }

    public LifecycleTracker getLifecycleTracker() {
        return this.client.getLifecycleTracker();
    }

    public AppIdentity getAppIdentity() {
        return this.client.getAppIdentity();
    }

    @Override
    public void checkOnWorkerThread() {
        this.client.getScheduler().checkOnWorkerThread();
    }
}
