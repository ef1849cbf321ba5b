package com.google.android.gms.measurement.if_;

class lpT4 extends Component implements ComponentHost {
    lpT4(MeasurementClient owner) {
        super(owner);
        // Java requires super(owner) first, so this check on owner can only run after the
        // superclass has received it.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
    }

    /**
     * Each accessor only forwards to final__2; this class declares no fields of its own.
     */
    public COm8 catch_() {
        return this.final__2.implements_();
    }

    public lPT5 char_() {
        return this.final__2.const_();
    }

    public void const_() {
        this.final__2.native_();
        throw null;
    }

    public SessionTimer getSessionTimer() {
        return this.final__2.getSessionTimer();
    }

    @Override
    public void do_() {
        this.final__2.continue_();
    }

    public ServiceClient getServiceClient() {
        return this.final__2.getServiceClient();
    }

    public PrN implements_() {
        return this.final__2.else_();
    }

    public LifecycleTracker getLifecycleTracker() {
        return this.final__2.getLifecycleTracker();
    }

    public AppIdentity getAppIdentity() {
        return this.final__2.getAppIdentity();
    }

    @Override
    public void checkOnWorkerThread() {
        this.final__2.getScheduler().checkOnWorkerThread();
    }
}
