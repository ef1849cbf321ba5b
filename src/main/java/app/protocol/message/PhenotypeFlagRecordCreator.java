/*
 * Parcelable creator that rebuilds a PhenotypeFlagRecord from a parcel. It reads the object header
 * to find where the object ends, then reads field headers in a loop and assigns each value by
 * field id, skipping ids it does not know. Fields absent from the parcel keep their defaults: 0,
 * false or null.
 */
package app.protocol.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.switch_.SafeParcelReader;

public final class PhenotypeFlagRecordCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long timestampMillis = 0;
        long durationMillis = 0;
        String name = null;
        String packageName = null;
        String configName = null;
        boolean enabled = false;
        Bundle extras = null;
        // Returns the parcel position at which this object's data ends.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields can arrive in any order; each header carries its field id and size.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    timestampMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 2:
                    durationMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 3:
                    enabled = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    packageName = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    configName = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    extras = SafeParcelReader.createBundle(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their recorded size, so a parcel with extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms reading stopped exactly at the recorded end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PhenotypeFlagRecord(timestampMillis, durationMillis, enabled, name, packageName, configName, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhenotypeFlagRecord[size];
    }
}
