package com.google.android.gms.measurement.if_;

/**
 * Holds a single name, set once at construction and never changed.
 */
final class UnredactedString {
    final String final__2;

    public UnredactedString(String name) {
        this.final__2 = name;
    }
}
