/*
 * Reconstructs ResolveAccountResponse objects from a safe-parcel stream, using the writer's ids: 1
 * is the version, 2 a ConnectionResult and 3 an lpt6 value. The loop reads one field header at a
 * time until the end offset, so fields may arrive in any order and unknown ids are skipped.
 */
package api.client.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.lpt6;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountResponseCreator
        implements Parcelable.Creator
{

    public ResolveAccountResponseCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        // These defaults remain when a field is missing: version 0 and null for both objects,
        // which the getters then return unchanged.
        ConnectionResult authResult = null;
        lpt6 accountInfo = null;
        do
        {
            if (parcel.dataPosition() >= end)
            {
                break;
            }
            int header = SafeParcelReader.readHeader(parcel);
            // If an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header))
            {
            default:
                SafeParcelReader.skipUnknownField(parcel, header);
                break;

            case 1:
                version = SafeParcelReader.readInt(parcel, header);
                break;

            case 2:
                // Each nested object is rebuilt through its own CREATOR from the bytes its field
                // header covers.
                authResult = SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
                break;

            case 3:
                accountInfo = SafeParcelReader.createParcelable(parcel, header, lpt6.CREATOR);
                break;
            }
        } while (true);
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountResponse(version, authResult, accountInfo);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ResolveAccountResponse[size];
    }
}
