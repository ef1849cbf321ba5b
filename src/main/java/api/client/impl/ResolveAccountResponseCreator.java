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
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        ConnectionResult authResult = null;
        lpt6 accountInfo = null;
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
                SafeParcelReader.skipUnknownField(parcel, l);
                break;

            case 1:
                j = SafeParcelReader.readInt(parcel, l);
                break;

            case 2:
                authResult = SafeParcelReader.createParcelable(parcel, l, ConnectionResult.CREATOR);
                break;

            case 3:
                accountInfo = SafeParcelReader.createParcelable(parcel, l, lpt6.CREATOR);
                break;
            }
        } while (true);
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ResolveAccountResponse(j, authResult, accountInfo);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new ResolveAccountResponse[i];
    }
}
