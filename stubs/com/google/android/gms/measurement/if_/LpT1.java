// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the base of the components that initialize once through initialize().
package com.google.android.gms.measurement.if_;

abstract class LpT1 extends lpT4 {
    private boolean initialized;

    LpT1(MeasurementClient owner) {
        super(owner);
        this.client.registerComponent(this);
    }

    final boolean isInitialized() {
        return initialized;
    }

    /** Returns true when the component counts its own initialization. */
    protected abstract boolean volatile_();

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!volatile_()) {
            this.client.onComponentInitialized();
            initialized = true;
        }
    }
}
