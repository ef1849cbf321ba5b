/*
 * Carries a version, a status code and an optional Intent across a Binder boundary as a
 * safe-parcel object. writeToParcel emits these as fields 1 to 3, and AuthResultCreator reads them
 * back by the same ids, so both sides must change together. getStatus reduces the integer code to
 * a success or canceled Status.
 */
package api.client.impl;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AuthResult extends AbstractSafeParcelable
    implements Result
{

    /**
     * SignInCallbacksStub uses this creator to rebuild instances from incoming transactions.
     */
    public static final Parcelable.Creator<AuthResult> CREATOR = new AuthResultCreator();
    private final int version;
    private int statusCode;
    private Intent intent;

    public AuthResult()
    {
        this(0, null);
    }

    /**
     * Package-private. AuthResultCreator calls it with the values it read from the parcel, keeping
     * the version the sender wrote.
     */
    AuthResult(int version, int statusCode, Intent intent)
    {
        this.version = version;
        this.statusCode = statusCode;
        this.intent = intent;
    }

    private AuthResult(int statusCode, Intent intent)
    {
        this(2, 0, null);
    }

    @Override
    public final Status getStatus()
    {
        // Only status code 0 maps to success; every other code maps to canceled.
        if (statusCode == 0)
        {
            return Status.RESULT_SUCCESS;
        } else
        {
            return Status.RESULT_CANCELED;
        }
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i)
    {
        // The start position is kept so finishObjectHeader can fill in the object's length once
        // all fields are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        SafeParcelWriter.writeInt(parcel, 2, statusCode);
        // The final false argument means a null Intent is left out of the parcel, and the creator
        // then leaves it at its default of null.
        SafeParcelWriter.writeParcelable(parcel, 3, intent, i, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

}
