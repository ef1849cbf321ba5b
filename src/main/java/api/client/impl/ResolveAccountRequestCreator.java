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
        // The returned value is the end offset of this object; fields are read until the parcel
        // position reaches it.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        lpt9 account = null;
        do
        {
            if (parcel.dataPosition() >= i)
            {
                break;
            }
            int l = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(l))
            {
            default:
                // Unknown field ids are skipped, so a sender that adds fields still parses here.
                SafeParcelReader.skipUnknownField(parcel, l);
                break;

            case 1:
                j = SafeParcelReader.readInt(parcel, l);
                break;

            case 2:
                // Field 2 stays null when absent; the version defaults to 0 when field 1 is
                // absent.
                account = SafeParcelReader.createParcelable(parcel, l, lpt9.CREATOR);
                break;
            }
        } while (true);
        // Fails if reading overran the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ResolveAccountRequest(j, account);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ResolveAccountRequest[i];
    }
}
