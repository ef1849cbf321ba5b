// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): a per-app override of flag values by name.
package com.google.android.gms.measurement.if_;

interface lPt7 {
    String final__3(String key, String name);
}
