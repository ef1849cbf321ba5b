// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the default flag-override source, which overrides nothing.
package com.google.android.gms.measurement.if_;

final class LpT3 {
    static final lPt7 final__2 = (key, name) -> null;

    private LpT3() {
    }
}
