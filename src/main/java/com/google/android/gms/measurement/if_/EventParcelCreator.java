/*
 * Rebuilds an EventParcel from the safe-parcel format by reading tagged fields into locals until
 * the object's end offset, then checking that end and calling the constructor. Field 3 is itself a
 * nested parcelable read through EventParams.CREATOR, and EventParams writes its bundle as field 2
 * inside that nested object.
 */
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds an EventParcel from a parcel, reading field ids 2 to 5 and skipping any other id.
 */
public final class EventParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int size = com.google.android.gms.common.internal.switch_.SafeParcelReader.validateObjectHeader(parcel);
        long timestamp = 0L;
        // Stays null when field 3 is absent, and the EventParcel is then built with a null
        // parameters object.
        EventParams value = null;
        String name = null;
        String origin = null;

        while(parcel.dataPosition() < size) {
            int position = com.google.android.gms.common.internal.switch_.SafeParcelReader.readHeader(parcel);
            switch(com.google.android.gms.common.internal.switch_.SafeParcelReader.getFieldId(position)) {
                case 2:
                    name = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 3:
                    value = com.google.android.gms.common.internal.switch_.SafeParcelReader.createParcelable(parcel, position, EventParams.CREATOR);
                    break;
                case 4:
                    origin = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 5:
                    timestamp = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                default:
                    com.google.android.gms.common.internal.switch_.SafeParcelReader.skipUnknownField(parcel, position);
            }
        }

        // Throws unless reading stopped exactly at the offset validateObjectHeader returned.
        com.google.android.gms.common.internal.switch_.SafeParcelReader.ensureAtEnd(parcel, size);
        // Constructor order is name, params, origin, timestamp, matching field ids 2, 3, 4, 5.
        return new EventParcel(name, value, origin, timestamp);
    }

    @Override
    public final Object[] newArray(int length) {
        return new EventParcel[length];
    }
}
