/*
 * Checks that a MeasurementServiceProxy wrapped around a MeasurementServiceStub delivers each call
 * to the matching stub method, with arguments in order and return values brought back.
 * RecordingService logs every call it receives as one string. The static factories build metadata,
 * event and property values whose fields appear in that log. The test drives the proxy, compares
 * the whole log, then sends one raw transaction straight to the service.
 */
package com.google.android.gms.measurement.if_;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.measurement.runtime.MeasurementServiceStub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeasurementServiceBinderTest {
    /** Records each call as its method name and the values it received. */
    static class RecordingService extends MeasurementServiceStub {
        /**
         * Holds one entry per received call, in arrival order; the test compares the whole list at
         * once.
         */
        final List<String> calls = new ArrayList<>();

        /**
         * Arrays.toString turns the method name and values into one bracketed string, so logEvent
         * with 42, a, b, c is stored as [logEvent, 42, a, b, c].
         */
        void add(Object... values) { calls.add(Arrays.toString(values)); }
        /**
         * Reduces metadata to if__2/package__2/private_, which gives app.id/origin/7 for app(). A
         * null metadata is recorded as null, which the resetAnalyticsData(null) call relies on.
         */
        static String app(AppMetadata m) { return m == null ? null : m.if__2 + "/" + m.package__2 + "/" + m.private_; }
        /**
         * Reduces an event to name/params value under k/origin/timestamp, which gives ev/v/src/99
         * for event(). The event and its params must be non-null.
         */
        static String event(EventParcel e) { return e.name + "/" + e.params.toBundle().getString("k") + "/" + e.origin + "/" + e.timestamp; }

        @Override public void registerApp(AppMetadata m) { add("registerApp", app(m)); }
        @Override public void unregisterApp(AppMetadata m) { add("unregisterApp", app(m)); }
        @Override public void storeSettings(EventParcel e, AppMetadata m) { add("storeSettings", event(e), app(m)); }
        @Override public void setUserPropertyForSettings(EventParcel e, String a, String b) { add("setUserPropertyForSettings", event(e), a, b); }
        @Override public void logEvent(long t, String a, String b, String c) { add("logEvent", t, a, b, c); }
        /**
         * Returns a one-element list so the test can see a non-empty list survive the trip back
         * through the proxy.
         */
        @Override public List<UserPropertyParcel> getUserProperties(String a, String b, boolean f, AppMetadata m) { add("getUserProperties", a, b, f, app(m)); return Collections.singletonList(new UserPropertyParcel()); }
        @Override public List<UserPropertyParcel> getUserPropertiesForApp(AppMetadata m, boolean f) { add("getUserPropertiesForApp", app(m), f); return Collections.emptyList(); }
        @Override public List<UserPropertyParcel> getFilteredUserProperties(String a, String b, String c, boolean f) { add("getFilteredUserProperties", a, b, c, f); return Collections.emptyList(); }
        @Override public void setUserProperty(UserPropertyParcel p, AppMetadata m) { add("setUserProperty", app(m)); }
        /**
         * Records if__2, throw_ and do_, which property() sets to p.app, 11 and true, plus the
         * nested event in float_.
         */
        @Override public void setConditionalUserProperty(ConditionalUserPropertyParcel p, AppMetadata m) { add("setConditionalUserProperty", p.if__2, p.throw_, p.do_, event(p.float_), app(m)); }
        @Override public void deleteConditionalUserProperty(ConditionalUserPropertyParcel p) { add("deleteConditionalUserProperty", p.package__2); }
        @Override public List<ConditionalUserPropertyParcel> getConditionalUserProperties(String a, String b, AppMetadata m) { add("getConditionalUserProperties", a, b, app(m)); return Collections.emptyList(); }
        /**
         * Returns property() so the caller can check that its package__2 comes back as p.origin.
         */
        @Override public List<ConditionalUserPropertyParcel> getConditionalUserPropertiesByOrigin(String a, String b, String c) { add("getConditionalUserPropertiesByOrigin", a, b, c); return Collections.singletonList(property()); }
        /**
         * A fixed three-byte answer lets the test compare the returned array element by element.
         */
        @Override public byte[] getRawEventBytes(EventParcel e, String p) { add("getRawEventBytes", event(e), p); return new byte[]{1, 2, 3}; }
        @Override public String getAppInstanceIdFromService(AppMetadata m) { add("getAppInstanceIdFromService", app(m)); return "instance-1"; }
        @Override public void resetAnalyticsData(AppMetadata m) { add("resetAnalyticsData", app(m)); }
    }

    static AppMetadata app() {
        // The first two strings and the int 7 are what app() reads back as app.id/origin/7; the
        // other arguments are never checked.
        return new AppMetadata("app.id", "origin", null, 1L, null, 2L, 3L, null, true, false, null, 4L, 5L, 7, true, false, false, null);
    }

    static EventParcel event() {
        Bundle params = new Bundle();
        params.putString("k", "v");
        // The params bundle holds k=v, so event() reads back as ev/v/src/99.
        return new EventParcel("ev", new EventParams(params), "src", 99L);
    }

    static ConditionalUserPropertyParcel property() {
        return new ConditionalUserPropertyParcel("p.app", "p.origin", new UserPropertyParcel(), 11L, true, "trigger", null, 12L, null, 13L, event());
    }

    @Test
    public void proxyCallsReachStubMethodsWithArgumentsInOrder() throws Exception {
        RecordingService service = new RecordingService();
        // Calls on the proxy reach service, whose log the assertions below inspect.
        MeasurementServiceProxy proxy = new MeasurementServiceProxy(service);

        proxy.logEvent(42L, "a", "b", "c");
        proxy.storeSettings(event(), app());
        proxy.setUserPropertyForSettings(event(), "x", "y");
        assertEquals(1, proxy.getUserProperties("s1", "s2", false, app()).size());
        proxy.getFilteredUserProperties("f1", "f2", "f3", true);
        proxy.setConditionalUserProperty(property(), app());
        proxy.deleteConditionalUserProperty(property());
        assertEquals("p.origin", proxy.getConditionalUserPropertiesByOrigin("o1", "o2", "o3").get(0).package__2);
        assertEquals("instance-1", proxy.getAppInstanceIdFromService(app()));
        assertArrayEquals(new byte[]{1, 2, 3}, proxy.getRawEventBytes(event(), "pkg"));
        // A null metadata must reach the stub as null rather than fail inside the proxy.
        proxy.resetAnalyticsData(null);

        // The expected list follows the calls above one for one. A call routed to the wrong stub
        // method, dropped, or given reordered arguments changes a line.
        assertEquals(Arrays.asList(
                "[logEvent, 42, a, b, c]",
                "[storeSettings, ev/v/src/99, app.id/origin/7]",
                "[setUserPropertyForSettings, ev/v/src/99, x, y]",
                "[getUserProperties, s1, s2, false, app.id/origin/7]",
                "[getFilteredUserProperties, f1, f2, f3, true]",
                "[setConditionalUserProperty, p.app, 11, true, ev/v/src/99, app.id/origin/7]",
                "[deleteConditionalUserProperty, p.origin]",
                "[getConditionalUserPropertiesByOrigin, o1, o2, o3]",
                "[getAppInstanceIdFromService, app.id/origin/7]",
                "[getRawEventBytes, ev/v/src/99, pkg]",
                "[resetAnalyticsData, null]"), service.calls);

        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The data parcel starts with the service's interface token, as a real client's call
        // would.
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        // Even with that token, transaction code 3 must go unhandled, so transact returns false.
        assertFalse(service.transact(3, data, reply, 0));
        // Both parcels came from Parcel.obtain and are handed back with recycle.
        data.recycle();
        reply.recycle();
    }
}
