/*
 * Wraps a Bundle of event parameters behind typed getters and parcels it as a single bundle field
 * with id 2. toBundle and writeToParcel both work on a new Bundle built from the wrapped one, so
 * adding or removing keys on the returned bundle leaves the wrapped bundle unchanged.
 */
package com.google.android.gms.measurement.if_;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Iterator;

public final class EventParams extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable implements Iterable<String> {
    public static final Parcelable.Creator<EventParams> CREATOR = new EventParamsCreator();
    final Bundle if__2;

    EventParams(Bundle bundle) {
        this.if__2 = bundle;
    }

    final Object get(String key) {
        return this.if__2.get(key);
    }

    public final Bundle toBundle() {
        return new Bundle(this.if__2);
    }

    final Long getLong(String key) {
        // Bundle.getLong returns 0 for a missing key or a value of another type, so this boxes 0L
        // rather than returning null; getDouble does the same with 0.0.
        return this.if__2.getLong(key);
    }

    @Override
    public final Iterator<String> iterator() {
        return new EventParamsIterator(this);
    }

    final String getString(String key) {
        return this.if__2.getString(key);
    }

    public final int size() {
        return this.if__2.size();
    }

    final Double getDouble(String key) {
        return this.if__2.getDouble(key);
    }

    @Override
    public final String toString() {
        return this.if__2.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = com.google.android.gms.common.internal.switch_.SafeParcelWriter.beginObjectHeader(parcel);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeBundle(parcel, 2, this.toBundle(), false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
