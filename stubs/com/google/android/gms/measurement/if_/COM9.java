// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): the service's store; it holds nothing, so queries answer empty.
package com.google.android.gms.measurement.if_;

import java.util.Collections;

final class COM9 {
    AppInfo if__5(String appId) {
        return null;
    }

    Object final__13(String appId) {
        return Collections.emptyList();
    }

    Object if__6(String appId, String origin, String name) {
        return Collections.emptyList();
    }
}
