// Stand-in for the key iterator of the analytics client's params parcel EventParams (obfuscated, not in
// the tree).
package com.google.android.gms.measurement.if_;

import java.util.Iterator;

final class EventParamsIterator implements Iterator<String> {
    private final Iterator<String> keys;

    EventParamsIterator(EventParams params) {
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
