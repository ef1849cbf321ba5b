/*
 * Parcelable record of one flag: its name, package and config names, an extras bundle, a
 * timestamp, a duration and an enabled bit. writeToParcel writes each field under its own id from
 * 1 to 7 between a begin-header and a finish-header call. CREATOR, a PhenotypeFlagRecordCreator,
 * turns parcels back into records, so the field ids written here and the ids it reads must stay in
 * step.
 */
package app.protocol.message;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class PhenotypeFlagRecord extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    public static final Parcelable.Creator<PhenotypeFlagRecord> CREATOR = new PhenotypeFlagRecordCreator();
    public final String name;
    public final String packageName;
    public final String configName;
    public final Bundle extras;
    public final long timestampMillis;
    public final long durationMillis;
    public final boolean enabled;

    /**
     * Package-private, so records are built only inside this package, for example by the creator
     * class, which lives in the same package.
     */
    PhenotypeFlagRecord(long timestampMillis, long durationMillis, boolean enabled, String name, String packageName, String configName, Bundle extras) {
        this.timestampMillis = timestampMillis;
        this.durationMillis = durationMillis;
        this.enabled = enabled;
        this.name = name;
        this.packageName = packageName;
        this.configName = configName;
        this.extras = extras;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The value returned by beginObjectHeader marks where this object starts; it is passed to
        // finishObjectHeader after the last field so the header can be completed.
        int i = com.google.android.gms.common.internal.switch_.SafeParcelWriter.beginObjectHeader(out);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeLong(out, 1, this.timestampMillis);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeLong(out, 2, this.durationMillis);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeBoolean(out, 3, this.enabled);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(out, 4, this.name, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(out, 5, this.packageName, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(out, 6, this.configName, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeBundle(out, 7, this.extras, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.finishObjectHeader(out, i);
    }
}
