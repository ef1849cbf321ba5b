// Stand-in for the analytics client's user-attribute parcel (obfuscated, not in the tree). Nothing
// reads its fields; it travels as an empty object header.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelWriter;
import com.google.android.gms.common.internal.switch_.SafeParcelReader;

public final class UserPropertyParcel extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    public static final Parcelable.Creator<UserPropertyParcel> CREATOR = new Parcelable.Creator<UserPropertyParcel>() {
        @Override
        public UserPropertyParcel createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            while (parcel.dataPosition() < end) {
                SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new UserPropertyParcel();
        }

        @Override
        public UserPropertyParcel[] newArray(int size) {
            return new UserPropertyParcel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes only an empty object header, unlike the client's real parcel, which writes the
        // attribute's fields, so a reader here finds nothing to restore.
        SafeParcelWriter.finishObjectHeader(parcel, SafeParcelWriter.beginObjectHeader(parcel));
    }
}
