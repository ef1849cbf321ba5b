// Stand-in for a Play services check (outside library, obfuscated, not in the tree) of whether
// measurement is explicitly disabled for the app. Nothing disables it here.
package com.google.android.gms.common.api.internal;

public final class LpT5 {
    private LpT5() {
    }

    public static boolean if__2() {
        return false;
    }
}
