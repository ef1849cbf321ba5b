// Stand-in for the creator of the analytics client's params parcel com9 (obfuscated, not in the
// tree): reads the bundle that com9 writes as field 2.
package com.google.android.gms.measurement.if_;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.Lpt8;

final class COM6 implements Parcelable.Creator<com9> {
    @Override
    public com9 createFromParcel(Parcel parcel) {
        int end = Lpt8.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = Lpt8.readHeader(parcel);
            if (Lpt8.getFieldId(header) == 2) {
                bundle = Lpt8.createBundle(parcel, header);
            } else {
                Lpt8.skipUnknownField(parcel, header);
            }
        }
        Lpt8.ensureAtEnd(parcel, end);
        return new com9(bundle);
    }

    @Override
    public com9[] newArray(int size) {
        return new com9[size];
    }
}
