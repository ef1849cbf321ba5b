/*
 * Rebuilds AuthResult objects from a safe-parcel stream by walking field headers up to the
 * object's end position. It stores ids 1 to 3 and skips every other id. Fields absent from the
 * parcel keep their defaults of version 0, status 0 and a null Intent.
 */
package api.client.impl;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AuthResultCreator
        implements Parcelable.Creator
{

    public AuthResultCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        // Returns the absolute position where this object's data ends, and the loop below must not
        // read past it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int statusCode = 0;
        int version = 0;
        Intent intent = null;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            // Each header packs a field id and a size. The size lets skipUnknownField step over
            // any id other than 1 to 3.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                statusCode = SafeParcelReader.readInt(parcel, header);
                break;

            case 3:
                intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                break;
            }
        } while (true);
        // Throws if the read position is not exactly at the end, which catches a field that
        // overran the declared object size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AuthResult(version, statusCode, intent);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new AuthResult[size];
    }
}
