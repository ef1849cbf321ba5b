/*
 * Checks that resolveAccount called through a SignInServiceProxy answers on the given callbacks
 * object with a response whose error code is INTERNAL_ERROR.
 */
package api.client.impl;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInServiceProxyTest {
    /**
     * Held in a field so the anonymous callback can store the response for the assertion.
     */
    private ResolveAccountResponse received;

    @Test
    public void resolveAccountIsAnsweredThroughTheCallbacks() throws Exception {
        SignInCallbacksAdapter callbacks = new SignInCallbacksAdapter() {
            @Override
            public void onResolveAccountResponse(ResolveAccountResponse response) {
                received = response;
            }
        };
        SignInService service = new SignInServiceProxy(new SignInServiceStandIn());

        service.resolveAccount(new ResolveAccountRequest(null), callbacks);

        // If the callback had not run before resolveAccount returned, received would still be null
        // and this line would throw a NullPointerException.
        assertEquals(ConnectionResult.INTERNAL_ERROR, received.getAuthResult().getErrorCode());
    }
}
