// Stand-in for the key iterator of the analytics client's params parcel com9 (obfuscated, not in
// the tree).
package com.google.android.gms.measurement.if_;

import java.util.Iterator;

final class LpT7 implements Iterator<String> {
    private final Iterator<String> keys;

    LpT7(com9 params) {
        this.keys = params.if__2.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }
}
