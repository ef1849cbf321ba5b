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
        int end = Lpt8.if__2(parcel);
        // Fields may come in any order. Each one is matched by id until the end position is
        // reached.
        while (parcel.dataPosition() < end) {
            int header = Lpt8.final__3(parcel);
            switch (Lpt8.final__2(header)) {
                case 1:
                    timestampMillis = Lpt8.implements_(parcel, header);
                    break;
                case 2:
                    durationMillis = Lpt8.implements_(parcel, header);
                    break;
                case 3:
                    enabled = Lpt8.continue_(parcel, header);
                    break;
                case 4:
                    name = Lpt8.transient_(parcel, header);
                    break;
                case 5:
                    packageName = Lpt8.transient_(parcel, header);
                    break;
                case 6:
                    configName = Lpt8.transient_(parcel, header);
                    break;
                case 7:
                    extras = Lpt8.final__4(parcel, header);
                    break;
                default:
                    Lpt8.double_(parcel, header);
                    break;
            }
        }
        Lpt8.native_(parcel, end);
        return new PhenotypeFlagRecord(timestampMillis, durationMillis, enabled, name, packageName, configName, extras);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PhenotypeFlagRecord[size];
    }
}
