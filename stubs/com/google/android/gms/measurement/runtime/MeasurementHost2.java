// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the host an install-referrer task is built for.
package com.google.android.gms.measurement.runtime;

class MeasurementHost2 {
}
