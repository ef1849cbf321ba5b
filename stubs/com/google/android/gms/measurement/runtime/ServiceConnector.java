// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the null-safe equality of values.
package com.google.android.gms.measurement.runtime;

final class ServiceConnector {
    private ServiceConnector() {
    }

    static boolean safeEquals(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
