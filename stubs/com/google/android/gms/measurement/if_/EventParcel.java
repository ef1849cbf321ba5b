// Stand-in for the analytics client's event parcel (obfuscated, not in the tree): name, params,
// origin and time, under the field ids 2 to 5 that its creator EventParcelCreator reads.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelWriter;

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
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, name, false);
        SafeParcelWriter.writeParcelable(parcel, 3, params, flags, false);
        SafeParcelWriter.writeString(parcel, 4, origin, false);
        SafeParcelWriter.writeLong(parcel, 5, timestamp);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
