/*
 * Sends AuthResult, ResolveAccountRequest and ResolveAccountResponse through a Parcel and back.
 * Each trip checks that reading uses up exactly the bytes written and that writing the copy again
 * gives identical bytes. The test then checks a few fields that were read back.
 */
package api.client.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelRoundTripTest {
    /** Writes value, reads it back through creator and checks that the copy writes the same bytes. */
    @SuppressWarnings("unchecked")
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // The bytes are taken before reading so they can be compared with what the copy writes.
        byte[] written = parcel.marshall();
        // Rewinds to the start, since writing left the position at the end.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // The reader must stop exactly where the writer stopped, neither short nor past.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
        Parcel again = Parcel.obtain();
        copy.writeToParcel(again, 0);
        // The same bytes twice show that no field was lost or changed on the way through.
        assertArrayEquals(written, again.marshall());
        again.recycle();
        return copy;
    }

    @Test
    public void parcelsKeepTheirValues() {
        AuthResult auth = roundTrip(new AuthResult(2, 0, new Intent("sign.in")), AuthResult.CREATOR);
        // With second argument 0 the status reads as success; with 5, as in the next line, it
        // reads as canceled.
        assertTrue(auth.getStatus().isSuccess());
        assertTrue(roundTrip(new AuthResult(2, 5, null), AuthResult.CREATOR).getStatus().isCanceled());

        // The account stand-ins carry nothing, so they are left out here.
        roundTrip(new ResolveAccountRequest(3, null), ResolveAccountRequest.CREATOR);

        ResolveAccountResponse response = roundTrip(
                new ResolveAccountResponse(1, new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, null), null),
                ResolveAccountResponse.CREATOR);
        // The error code inside the nested ConnectionResult survives the trip.
        assertEquals(ConnectionResult.SIGN_IN_REQUIRED, response.getAuthResult().getErrorCode());
    }
}
