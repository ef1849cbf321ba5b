// Stand-in for the analytics client's event parcel (obfuscated, not in the tree): name, params,
// origin and time, under the field ids 2 to 5 that its creator EventParcelCreator reads.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelWriter;

public final class EventParcel extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
    public final String if__2;
    public final EventParams package__2;
    public final String transient_;
    public final long throw_;

    EventParcel(String name, EventParams params, String origin, long timestamp) {
        this.if__2 = name;
        this.package__2 = params;
        this.transient_ = origin;
        this.throw_ = timestamp;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, if__2, false);
        SafeParcelWriter.writeParcelable(parcel, 3, package__2, flags, false);
        SafeParcelWriter.writeString(parcel, 4, transient_, false);
        SafeParcelWriter.writeLong(parcel, 5, throw_);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
