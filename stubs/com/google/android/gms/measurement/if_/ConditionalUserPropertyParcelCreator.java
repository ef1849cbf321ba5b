// Stand-in for the creator of the analytics client's conditional property parcel ConditionalUserPropertyParcel
// (obfuscated, not in the tree): reads the field ids 2 to 12 that ConditionalUserPropertyParcel writes.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.Lpt8;

final class ConditionalUserPropertyParcelCreator implements Parcelable.Creator<ConditionalUserPropertyParcel> {
    @Override
    public ConditionalUserPropertyParcel createFromParcel(Parcel parcel) {
        int end = Lpt8.validateObjectHeader(parcel);
        String firstText = null, secondText = null, thirdText = null;
        UserPropertyParcel item = null;
        long firstNumber = 0, secondNumber = 0, thirdNumber = 0;
        boolean flag = false;
        EventParcel firstEntry = null, secondEntry = null, thirdEntry = null;
        while (parcel.dataPosition() < end) {
            int header = Lpt8.readHeader(parcel);
            switch (Lpt8.getFieldId(header)) {
                case 2: firstText = Lpt8.createString(parcel, header); break;
                case 3: secondText = Lpt8.createString(parcel, header); break;
                case 4: item = Lpt8.createParcelable(parcel, header, UserPropertyParcel.CREATOR); break;
                case 5: firstNumber = Lpt8.readLong(parcel, header); break;
                case 6: flag = Lpt8.readBoolean(parcel, header); break;
                case 7: thirdText = Lpt8.createString(parcel, header); break;
                case 8: firstEntry = Lpt8.createParcelable(parcel, header, EventParcel.CREATOR); break;
                case 9: secondNumber = Lpt8.readLong(parcel, header); break;
                case 10: secondEntry = Lpt8.createParcelable(parcel, header, EventParcel.CREATOR); break;
                case 11: thirdNumber = Lpt8.readLong(parcel, header); break;
                case 12: thirdEntry = Lpt8.createParcelable(parcel, header, EventParcel.CREATOR); break;
                default: Lpt8.skipUnknownField(parcel, header);
            }
        }
        Lpt8.ensureAtEnd(parcel, end);
        return new ConditionalUserPropertyParcel(firstText, secondText, item, firstNumber, flag, thirdText, firstEntry,
                secondNumber, secondEntry, thirdNumber, thirdEntry);
    }

    @Override
    public ConditionalUserPropertyParcel[] newArray(int size) {
        return new ConditionalUserPropertyParcel[size];
    }
}
