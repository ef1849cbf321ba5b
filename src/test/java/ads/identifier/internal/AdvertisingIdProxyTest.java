/*
 * Checks that AdvertisingIdStub.asInterface wraps a stub in an AdvertisingIdProxy, and that each
 * call through the proxy reaches the anonymous stub and brings back its answer.
 */
package ads.identifier.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdvertisingIdProxyTest {
    @Test
    public void proxyTalksToStubOverBinder() throws Exception {
        AdvertisingIdStub service = new AdvertisingIdStub() {
            // Starts true so the first read returns true, and the setter below changes it.
            boolean limited = true;

            @Override
            public String getId() {
                return "ad-id-1";
            }

            @Override
            public boolean isLimitAdTrackingEnabled() {
                return limited;
            }

            @Override
            public boolean setLimitAdTrackingEnabled(boolean value) {
                limited = value;
                // Returns the opposite of the value it stores, so setting false yields true, as
                // asserted below.
                return !value;
            }
        };
        AdvertisingIdInterface client = AdvertisingIdStub.asInterface(service);
        // Even for the stub itself, asInterface gave a proxy, so the calls below go through the
        // proxy's marshalling.
        assertTrue(client instanceof AdvertisingIdProxy);

        assertEquals("ad-id-1", client.getId());
        assertTrue(client.isLimitAdTrackingEnabled());
        assertTrue(client.setLimitAdTrackingEnabled(false));
        // Reads back the state that the previous call changed on the stub side.
        assertFalse(client.isLimitAdTrackingEnabled());
    }
}
