// Stand-in for the creator of the analytics client's conditional property parcel lpT1
// (obfuscated, not in the tree): reads the field ids 2 to 12 that lpT1 writes.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.Lpt8;

final class pRN implements Parcelable.Creator<lpT1> {
    @Override
    public lpT1 createFromParcel(Parcel parcel) {
        int end = Lpt8.validateObjectHeader(parcel);
        String firstText = null, secondText = null, thirdText = null;
        lpT9 item = null;
        long firstNumber = 0, secondNumber = 0, thirdNumber = 0;
        boolean flag = false;
        Lpt6 firstEntry = null, secondEntry = null, thirdEntry = null;
        while (parcel.dataPosition() < end) {
            int header = Lpt8.readHeader(parcel);
            switch (Lpt8.getFieldId(header)) {
                case 2: firstText = Lpt8.createString(parcel, header); break;
                case 3: secondText = Lpt8.createString(parcel, header); break;
                case 4: item = Lpt8.createParcelable(parcel, header, lpT9.CREATOR); break;
                case 5: firstNumber = Lpt8.readLong(parcel, header); break;
                case 6: flag = Lpt8.readBoolean(parcel, header); break;
                case 7: thirdText = Lpt8.createString(parcel, header); break;
                case 8: firstEntry = Lpt8.createParcelable(parcel, header, Lpt6.CREATOR); break;
                case 9: secondNumber = Lpt8.readLong(parcel, header); break;
                case 10: secondEntry = Lpt8.createParcelable(parcel, header, Lpt6.CREATOR); break;
                case 11: thirdNumber = Lpt8.readLong(parcel, header); break;
                case 12: thirdEntry = Lpt8.createParcelable(parcel, header, Lpt6.CREATOR); break;
                default: Lpt8.skipUnknownField(parcel, header);
            }
        }
        Lpt8.ensureAtEnd(parcel, end);
        return new lpT1(firstText, secondText, item, firstNumber, flag, thirdText, firstEntry,
                secondNumber, secondEntry, thirdNumber, thirdEntry);
    }

    @Override
    public lpT1[] newArray(int size) {
        return new lpT1[size];
    }
}
