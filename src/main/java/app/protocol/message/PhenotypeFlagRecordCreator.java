package app.protocol.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.Lpt8;

/**
 * Rebuilds a PhenotypeFlagRecord from a parcel written field by field with numeric ids.
 */
public final class PhenotypeFlagRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel keep these defaults: zero, false or null.
        long timestampMillis = 0;
        long durationMillis = 0;
        String name = null;
        String packageName = null;
        String configName = null;
        boolean enabled = false;
        Bundle extras = null;
        int end = Lpt8.validateObjectHeader(parcel);
        // Fields may come in any order. Each one is matched by id until the end position is
        // reached.
        while (parcel.dataPosition() < end) {
            int header = Lpt8.readHeader(parcel);
            switch (Lpt8.getFieldId(header)) {
                case 1:
                    timestampMillis = Lpt8.readLong(parcel, header);
                    break;
                case 2:
                    durationMillis = Lpt8.readLong(parcel, header);
                    break;
                case 3:
                    enabled = Lpt8.readBoolean(parcel, header);
                    break;
                case 4:
                    name = Lpt8.createString(parcel, header);
                    break;
                case 5:
                    packageName = Lpt8.createString(parcel, header);
                    break;
                case 6:
                    configName = Lpt8.createString(parcel, header);
                    break;
                case 7:
                    extras = Lpt8.createBundle(parcel, header);
                    break;
                default:
                    Lpt8.skipUnknownField(parcel, header);
                    break;
            }
        }
        Lpt8.ensureAtEnd(parcel, end);
        return new PhenotypeFlagRecord(timestampMillis, durationMillis, enabled, name, packageName, configName, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhenotypeFlagRecord[size];
    }
}
