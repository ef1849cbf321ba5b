/*
 * Wraps a version number and an lpt9 value as a safe-parcel object that SignInServiceProxy sends
 * to the remote service. Its field ids 1 and 2 must match those read by
 * ResolveAccountRequestCreator.
 */
package api.client.impl;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.lpt9;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ResolveAccountRequest extends AbstractSafeParcelable
{


    private final int version;
    private final lpt9 account;
    public static final Parcelable.Creator<ResolveAccountRequest> CREATOR = new ResolveAccountRequestCreator();

    ResolveAccountRequest(int version, lpt9 account)
    {
        this.version = version;
        this.account = account;
    }

    /**
     * The public constructor stamps version 1, while the two-argument constructor keeps whatever
     * version was parsed.
     */
    public ResolveAccountRequest(lpt9 account)
    {
        this(1, account);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // Because the last argument is false, a null lpt9 value is left out of the parcel and the
        // creator then leaves it null.
        SafeParcelWriter.writeParcelable(parcel, 2, account, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
