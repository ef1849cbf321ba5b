/*
 * Tests DeferredPutTask against a recording proxy that stands in for the host's service client,
 * showing which client method each run calls and which arguments it passes.
 */
package app.protocol.message;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTaskTest {
    @Test
    public void userPropertyTaskSendsTheGivenFlag() {
        List<String> calls = new ArrayList<>();
        AppMeasurementHost host = new AppMeasurementHost();
        // The proxy records the method name and arguments 0, 1 and 3, leaving out argument 2, the
        // value.
        host.service = (AppMeasurementHost.ServiceClient) Proxy.newProxyInstance(
                AppMeasurementHost.ServiceClient.class.getClassLoader(),
                new Class<?>[]{AppMeasurementHost.ServiceClient.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + Arrays.asList(args[0], args[1], args[3]));
                    return null;
                });

        new DeferredPutTask(host, "app", "prop", "v", false).run();
        new DeferredPutTask(host, "app", "prop", "w", true).run();
        // The final constructor flag arrives as the fourth argument of setUserProperty: false in
        // the first run, true in the second.
        assertEquals(Arrays.asList("setUserProperty[app, prop, false]", "setUserProperty[app, prop, true]"), calls);
    }
}
