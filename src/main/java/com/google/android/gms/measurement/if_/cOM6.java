/*
 * Base component that is also a ComponentHost, built from a cOM5 container, with const_,
 * implements_ and private_ delegating to the container.
 */
package com.google.android.gms.measurement.if_;

class cOM6 extends Component
    implements ComponentHost {
    protected final cOM5 if__2;

    cOM6(cOM5 container) {
        // container.char_() runs before checkNotNull, so a null container fails here with a
        // NullPointerException.
        super(container.char_());
        com.google.android.gms.common.internal.Preconditions.checkNotNull(container);
        this.if__2 = container;
    }

    public coM8 const_() {
        return if__2.else_();
    }

    public coM6 implements_() {
        return if__2.protected_();
    }

    public COM9 private_() {
        return if__2.instanceof_();
    }
}
