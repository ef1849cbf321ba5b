package com.google.android.gms.measurement.if_;

/**
 * Holds a single name, set once at construction and never changed.
 */
final class lPT7 {
    final String final__2;

    public lPT7(String name) {
        this.final__2 = name;
    }
}
