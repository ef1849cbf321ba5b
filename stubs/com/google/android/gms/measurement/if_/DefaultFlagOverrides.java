// Stand-in for the analytics client's default flag-override source (obfuscated, not in the tree):
// it overrides nothing.
package com.google.android.gms.measurement.if_;

import com.google.android.gms.measurement.runtime.StringMapper;

final class DefaultFlagOverrides {
    static final StringMapper final__2 = (key, name) -> null;

    private DefaultFlagOverrides() {
    }
}
