// Stand-in for the measurement SDK client behind AppMeasurementSdk (outside library, obfuscated,
// not in the tree). The measurement service is not rebuilt: user properties and the current
// screen go out as the tree's tasks (which cancel without a bound service); the other calls do
// nothing and queries answer empty.
package app.protocol.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.final_.MeasurementSdk;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * One shared client, created on the first getInstance call, which ignores all of its arguments.
 * Screen and user-property calls run as tasks at once, and event IDs count up from 1. Every other
 * call does nothing or returns null, 0 or an empty collection.
 */
public class AppMeasurementClient extends AppMeasurementHost {
    private static volatile AppMeasurementClient instance;
    private final AtomicLong eventIds = new AtomicLong();
    private final MeasurementSdk sdk = new MeasurementSdk(this);

    public static AppMeasurementClient getInstance(Context context, String origin, String appId, String appInstanceId, Bundle params) {
        if (instance == null) {
            synchronized (AppMeasurementClient.class) {
                if (instance == null) {
                    instance = new AppMeasurementClient();
                }
            }
        }
        return instance;
    }

    public MeasurementSdk getSdk() {
        return sdk;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        new ScreenNameTask(this, activity, screenName, screenClass).run();
    }

    public void setUserProperty(String origin, String name, Object value, boolean enabled) {
        new DeferredPutTask(this, origin, name, value, enabled).run();
    }

    public long generateEventId() {
        return eventIds.incrementAndGet();
    }

    public void if__5(String name) {
    }

    public int package__3(String origin) {
        return 0;
    }

    public String transient__2() {
        return null;
    }

    public String package__4() {
        return null;
    }

    public String native_() {
        return null;
    }

    public List<Bundle> final__8(String name, String origin) {
        return Collections.emptyList();
    }

    public Map<String, Object> final__9(String origin, String name, boolean internal) {
        return Collections.emptyMap();
    }

    public void if__6(String name, String origin, Bundle params) {
    }

    public Bundle final__7(Bundle params, boolean wantResult) {
        return null;
    }

    public void final__13(Bundle params) {
    }

    public void final__14(String adUnit) {
    }

    public void final__15(String origin, String name, Bundle params) {
    }

    public String throw_() {
        return null;
    }

    public String if__4() {
        return null;
    }
}
