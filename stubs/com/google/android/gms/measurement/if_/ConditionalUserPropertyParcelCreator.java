// Stand-in for the creator of the analytics client's conditional property parcel ConditionalUserPropertyParcel
// (obfuscated, not in the tree): reads the field ids 2 to 12 that ConditionalUserPropertyParcel writes.
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelReader;

final class ConditionalUserPropertyParcelCreator implements Parcelable.Creator<ConditionalUserPropertyParcel> {
    @Override
    public ConditionalUserPropertyParcel createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstText = null, secondText = null, thirdText = null;
        UserPropertyParcel item = null;
        long firstNumber = 0, secondNumber = 0, thirdNumber = 0;
        boolean flag = false;
        EventParcel firstEntry = null, secondEntry = null, thirdEntry = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2: firstText = SafeParcelReader.createString(parcel, header); break;
                case 3: secondText = SafeParcelReader.createString(parcel, header); break;
                case 4: item = SafeParcelReader.createParcelable(parcel, header, UserPropertyParcel.CREATOR); break;
                case 5: firstNumber = SafeParcelReader.readLong(parcel, header); break;
                case 6: flag = SafeParcelReader.readBoolean(parcel, header); break;
                case 7: thirdText = SafeParcelReader.createString(parcel, header); break;
                case 8: firstEntry = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR); break;
                case 9: secondNumber = SafeParcelReader.readLong(parcel, header); break;
                case 10: secondEntry = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR); break;
                case 11: thirdNumber = SafeParcelReader.readLong(parcel, header); break;
                case 12: thirdEntry = SafeParcelReader.createParcelable(parcel, header, EventParcel.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConditionalUserPropertyParcel(firstText, secondText, item, firstNumber, flag, thirdText, firstEntry,
                secondNumber, secondEntry, thirdNumber, thirdEntry);
    }

    @Override
    public ConditionalUserPropertyParcel[] newArray(int size) {
        return new ConditionalUserPropertyParcel[size];
    }
}
