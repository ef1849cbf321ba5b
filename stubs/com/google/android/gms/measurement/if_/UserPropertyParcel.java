// Stand-in for the analytics client's user-attribute parcel (obfuscated, not in the tree). Nothing
// reads its fields; it travels as an empty object header.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.LpT5;
import com.google.android.gms.common.internal.switch_.Lpt8;

public final class UserPropertyParcel extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new Parcelable.Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel parcel) {
            int end = Lpt8.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                Lpt8.skipUnknownField(parcel, Lpt8.readHeader(parcel));
            }
            Lpt8.ensureAtEnd(parcel, end);
            return new UserPropertyParcel();
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        LpT5.finishObjectHeader(parcel, LpT5.beginObjectHeader(parcel));
    }
}
