// Stand-in for the analytics client's event parcel (obfuscated, not in the tree): name, params,
// origin and time, under the field ids 2 to 5 that its creator EventParcelCreator reads.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.LpT5;

public final class EventParcel extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long timestamp;

    EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = LpT5.beginObjectHeader(parcel);
        LpT5.writeString(parcel, 2, name, false);
        LpT5.writeParcelable(parcel, 3, params, flags, false);
        LpT5.writeString(parcel, 4, origin, false);
        LpT5.writeLong(parcel, 5, timestamp);
        LpT5.finishObjectHeader(parcel, start);
    }
}
