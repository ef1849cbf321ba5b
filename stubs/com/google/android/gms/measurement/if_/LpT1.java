// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the base of the components that initialize once through case_().
package com.google.android.gms.measurement.if_;

abstract class LpT1 extends lpT4 {
    private boolean initialized;

    LpT1(MeasurementClient owner) {
        super(owner);
        this.client.registerComponent(this);
    }

    final boolean try_() {
        return initialized;
    }

    /** Returns true when the component counts its own initialization. */
    protected abstract boolean volatile_();

    public final void case_() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!volatile_()) {
            this.client.onComponentInitialized();
            initialized = true;
        }
    }
}
