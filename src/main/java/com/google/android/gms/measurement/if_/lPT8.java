package com.google.android.gms.measurement.if_;

abstract class lPT8 extends Component {
    private boolean if__2;

    lPT8(MeasurementClient component) {
        super(component);
        // Registers itself during construction, before any subclass fields are assigned.
        this.client.registerComponent(this);
    }

    /**
     * Either initialize or private_ may succeed once; a second call to either throws. initialize marks the
     * object initialized only when super_ returns false.
     */
    public final void initialize() {
        if(this.if__2) {
            throw new IllegalStateException("Can\'t initialize twice");
        } else if(!this.super_()) {
            this.client.onComponentInitialized();
            this.if__2 = true;
        }
    }

    final boolean isInitialized() {
        return this.if__2;
    }

    protected void double_() {
    }

    protected abstract boolean super_();

    /**
     * Guard for members that need initialization first.
     */
    protected final void checkInitialized() {
        if(!this.isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void private_() {
        if(this.if__2) {
            throw new IllegalStateException("Can\'t initialize twice");
        } else {
            this.double_();
            this.client.onComponentInitialized();
            this.if__2 = true;
        }
    }
}
