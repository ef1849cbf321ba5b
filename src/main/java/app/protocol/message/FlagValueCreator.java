package app.protocol.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.Lpt8;

/**
 * Rebuilds a PhenotypeFlagRecord from a parcel written field by field with numeric ids.
 */
public final class FlagValueCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: zero, false or null.
        long timeSeconds = 0;
        long selectedBinder = 0;
        String duration = null;
        String key = null;
        String fieldId = null;
        boolean trigger = false;
        Bundle flags = null;
        int end = Lpt8.validateObjectHeader(parcel);
        // Fields may come in any order. Each one is matched by id until the end position is
        // reached.
        while (parcel.dataPosition() < end) {
            int param = Lpt8.readHeader(parcel);
            switch (Lpt8.getFieldId(param)) {
                case 1:
                    timeSeconds = Lpt8.readLong(parcel, param);
                    break;
                case 2:
                    selectedBinder = Lpt8.readLong(parcel, param);
                    break;
                case 3:
                    trigger = Lpt8.readBoolean(parcel, param);
                    break;
                case 4:
                    duration = Lpt8.createString(parcel, param);
                    break;
                case 5:
                    key = Lpt8.createString(parcel, param);
                    break;
                case 6:
                    fieldId = Lpt8.createString(parcel, param);
                    break;
                case 7:
                    flags = Lpt8.createBundle(parcel, param);
                    break;
                default:
                    Lpt8.skipUnknownField(parcel, param);
                    break;
            }
        }
        Lpt8.ensureAtEnd(parcel, end);
        return new PhenotypeFlagRecord(timeSeconds, selectedBinder, trigger, duration, key, fieldId, flags);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhenotypeFlagRecord[size];
    }
}
