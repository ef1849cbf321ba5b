package com.google.android.gms.measurement.if_;

/**
 * Holds a single string, set once at construction and never changed.
 */
final class UnredactedString {
    /**
     * Package-visible and final. Readers use value directly, and it may be null.
     */
    final String value;

    public UnredactedString(String value) {
        this.value = value;
    }
}
