// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): the factory of its service objects, passed along only.
package com.google.android.gms.measurement.if_;

final class Lpt9 {
}
