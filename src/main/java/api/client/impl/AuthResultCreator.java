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
        // Field order on the wire does not matter; each field is matched by its id.
        int i = SafeParcelReader.validateObjectHeader(parcel);
        int j = 0;
        int k = 0;
        Intent intent = null;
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
                // Field 1 is the version and field 2 the status code, though the constructor takes
                // them as version then status.
                k = SafeParcelReader.readInt(parcel, l);
                break;

            case 2:
                j = SafeParcelReader.readInt(parcel, l);
                break;

            case 3:
                intent = SafeParcelReader.createParcelable(parcel, l, Intent.CREATOR);
                break;
            }
        } while (true);
        // Throws if the fields consumed more bytes than the header declared.
        SafeParcelReader.ensureAtEnd(parcel, i);
        // Missing fields stay 0 or null rather than failing.
        return new AuthResult(k, j, intent);
    }

    @Override
    public final Object[] newArray(int i)
    {
        return new AuthResult[i];
    }
}
