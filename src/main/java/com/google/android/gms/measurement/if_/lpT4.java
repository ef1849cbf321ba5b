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

    public SessionTimer default_() {
        return this.final__2.private_();
    }

    @Override
    public void do_() {
        this.final__2.continue_();
    }

    public ServiceClient double_() {
        return this.final__2.float_();
    }

    public PrN implements_() {
        return this.final__2.else_();
    }

    public LifecycleTracker private_() {
        return this.final__2.protected_();
    }

    public AppIdentity super_() {
        return this.final__2.instanceof_();
    }

    @Override
    public void throw_() {
        this.final__2.getScheduler().throw_();
    }
}
