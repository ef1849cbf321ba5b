package com.google.android.gms.measurement.if_;

/**
 * Holds a single name, set once at construction and never changed.
 */
final class UnredactedString {
    final String value;

    public UnredactedString(String name) {
        this.value = name;
    }
}
