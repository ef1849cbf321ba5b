/*
 * Holds the outcome of an account resolution as a safe-parcel object made of a version, a
 * ConnectionResult and an lpt6 value. These are written under ids 1, 2 and 3 and read back by
 * ResolveAccountResponseCreator. Callers receive it through
 * SignInCallbacks.onResolveAccountResponse and read the two parts through its getters.
 */
package api.client.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.lpt6;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountResponse extends AbstractSafeParcelable
{

    private final int version;
    private final ConnectionResult authResult;
    private final lpt6 accountInfo;
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR = new ResolveAccountResponseCreator();

    /**
     * Builds a response whose ConnectionResult has error code 8 and a null resolution, with no
     * lpt6 value and version 1.
     */
    public ResolveAccountResponse(int i)
    {
        this(new ConnectionResult(8, null), null);
    }

    /**
     * Package-private constructor the creator uses to keep the parsed version.
     */
    ResolveAccountResponse(int version, ConnectionResult result, lpt6 info)
    {
        this.version = version;
        authResult = result;
        accountInfo = info;
    }

    private ResolveAccountResponse(ConnectionResult result, lpt6 info)
    {
        this(1, result, null);
    }

    /**
     * Returns null when the parcel carried no field 2.
     */
    public final ConnectionResult getAuthResult()
    {
        return authResult;
    }

    /**
     * Returns null when field 3 was absent or when the response was built by the int constructor.
     */
    public final lpt6 getAccountInfo()
    {
        return accountInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeParcelable(parcel, 2, authResult, i, false);
        SafeParcelWriter.writeParcelable(parcel, 3, accountInfo, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
