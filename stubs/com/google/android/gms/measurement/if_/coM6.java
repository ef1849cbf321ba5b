// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): a part of its container with no behaviour here.
package com.google.android.gms.measurement.if_;

final class coM6 {
}
