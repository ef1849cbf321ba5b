/*
 * Parses a ResolveAccountRequest from a safe-parcel stream, reading fields until the object's end.
 * Id 1 is read as the version int and id 2 through lpt9.CREATOR, and any other id is skipped. A
 * missing field leaves version 0 or a null lpt9 value.
 */
package api.client.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.lpt9;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResolveAccountRequestCreator
        implements Parcelable.Creator
{

    public ResolveAccountRequestCreator()
    {
    }

    @Override
    public final Object createFromParcel(Parcel parcel)
    {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int version = 0;
        lpt9 account = null;
        do
        {
            // Stops once the read position reaches the end reported by validateObjectHeader, so
            // the loop never reads data that follows this object in a larger parcel.
            if (parcel.dataPosition() >= end)
            {
                break;
            }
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
                account = SafeParcelReader.createParcelable(parcel, header, lpt9.CREATOR);
                break;
            }
        } while (true);
        // Fails if the fields consumed more or fewer bytes than the header declared.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ResolveAccountRequest(version, account);
    }

    @Override
    public final Object[] newArray(int size)
    {
        return new ResolveAccountRequest[size];
    }
}
