/*
 * Rebuilds an AppMetadata from the safe-parcel format. The header check fixes where the object
 * ends, and each tagged field inside that range is read into a local. The locals go to the
 * constructor once the end is confirmed. Every local starts at a default, so a field absent from
 * the parcel keeps its default, and a field id that appears twice keeps the last value read.
 */
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds an AppMetadata from a parcel, reading field ids 2 to 19 and skipping any other id.
 */
public final class AppMetadataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned value is the offset where this object's data ends; the loop compares
        // dataPosition against it, so reading stops at the object's boundary rather than at the
        // end of the parcel.
        int size = com.google.android.gms.common.internal.switch_.SafeParcelReader.validateObjectHeader(parcel);
        String name = null;
        String origin = null;
        String value = null;
        String hubName = null;
        long timestamp = 0L;
        long expired = 0L;
        String expirationName = null;
        long timeToLive = 0L;
        String triggeredName = null;
        long triggeredTimestamp = 0L;
        int triggerEvent = 0;
        boolean active = false;
        // visible, shared and triggered start true while active and restricted start false, so a
        // parcel lacking fields 16, 17 or 9 still yields true for those.
        boolean visible = true;
        boolean shared = true;
        boolean triggered = true;
        boolean restricted = false;
        String triggeredEventName = null;
        // Unlike the other longs this one does not start at zero, and it keeps that value when
        // field 11 is absent.
        long triggeredTimestamp2 = -2147483648L;
        while (parcel.dataPosition() < size) {
            // The header is decoded for its field id, then handed to the typed read, which uses it
            // to consume exactly that field.
            int position = com.google.android.gms.common.internal.switch_.SafeParcelReader.readHeader(parcel);
            switch(com.google.android.gms.common.internal.switch_.SafeParcelReader.getFieldId(position)) {
                case 2:
                    name = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 3:
                    origin = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 4:
                    value = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 5:
                    hubName = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 6:
                    timestamp = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                case 7:
                    expired = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                case 8:
                    expirationName = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 9:
                    triggered = com.google.android.gms.common.internal.switch_.SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 10:
                    active = com.google.android.gms.common.internal.switch_.SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 11:
                    triggeredTimestamp2 = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                case 12:
                    triggeredEventName = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                case 13:
                    timeToLive = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                case 14:
                    triggeredTimestamp = com.google.android.gms.common.internal.switch_.SafeParcelReader.readLong(parcel, position);
                    break;
                case 15:
                    triggerEvent = com.google.android.gms.common.internal.switch_.SafeParcelReader.readInt(parcel, position);
                    break;
                case 16:
                    visible = com.google.android.gms.common.internal.switch_.SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 17:
                    shared = com.google.android.gms.common.internal.switch_.SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 18:
                    restricted = com.google.android.gms.common.internal.switch_.SafeParcelReader.readBoolean(parcel, position);
                    break;
                case 19:
                    triggeredName = com.google.android.gms.common.internal.switch_.SafeParcelReader.createString(parcel, position);
                    break;
                default:
                    // Skipping moves past the field's bytes, so a parcel carrying ids this reader
                    // does not handle still parses and those fields are dropped.
                    com.google.android.gms.common.internal.switch_.SafeParcelReader.skipUnknownField(parcel, position);
            }
        }

        // Throws unless reading stopped exactly on the end offset, so a field that overran the
        // object's boundary fails here instead of yielding a half-read AppMetadata.
        com.google.android.gms.common.internal.switch_.SafeParcelReader.ensureAtEnd(parcel, size);
        // Arguments go in field-id order, 2 through 19, which differs from the order the locals
        // were declared in; many neighbours share a type, so a swap here would still compile and
        // misplace values.
        return new AppMetadata(name, origin, value, hubName, timestamp, expired, expirationName, triggered, active, triggeredTimestamp2, triggeredEventName, timeToLive, triggeredTimestamp, triggerEvent, visible, shared, restricted, triggeredName);
    }

    @Override
    public final Object[] newArray(int length) {
        // Returns an AppMetadata array of the requested length with every slot null, as
        // Parcelable.Creator expects.
        return new AppMetadata[length];
    }
}
