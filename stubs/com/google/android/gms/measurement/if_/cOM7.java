// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): the binder implementation's link to its container.
package com.google.android.gms.measurement.if_;

final class cOM7 {
    final cOM5 if__2;

    cOM7(cOM5 container) {
        this.if__2 = container;
    }
}
