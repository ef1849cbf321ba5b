// Stand-in for the creator of the analytics client's params parcel EventParams (obfuscated, not in the
// tree): reads the bundle that EventParams writes as field 2.
package com.google.android.gms.measurement.if_;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelReader;

final class EventParamsCreator implements Parcelable.Creator<EventParams> {
    @Override
    public EventParams createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 2) {
                bundle = SafeParcelReader.createBundle(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new EventParams(bundle);
    }

    @Override
    public EventParams[] newArray(int size) {
        return new EventParams[size];
    }
}
