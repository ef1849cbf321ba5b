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
        final List<String> calls = new ArrayList<>();

        void add(Object... values) { calls.add(Arrays.toString(values)); }
        static String app(LPt3 m) { return m == null ? null : m.if__2 + "/" + m.package__2 + "/" + m.private_; }
        static String event(Lpt6 e) { return e.if__2 + "/" + e.package__2.if__2().getString("k") + "/" + e.transient_ + "/" + e.throw_; }

        @Override public void registerApp(LPt3 m) { add("registerApp", app(m)); }
        @Override public void unregisterApp(LPt3 m) { add("unregisterApp", app(m)); }
        @Override public void storeSettings(Lpt6 e, LPt3 m) { add("storeSettings", event(e), app(m)); }
        @Override public void setUserPropertyForSettings(Lpt6 e, String a, String b) { add("setUserPropertyForSettings", event(e), a, b); }
        @Override public void logEvent(long t, String a, String b, String c) { add("logEvent", t, a, b, c); }
        @Override public List<lpT9> getUserProperties(String a, String b, boolean f, LPt3 m) { add("getUserProperties", a, b, f, app(m)); return Collections.singletonList(new lpT9()); }
        @Override public List<lpT9> getUserPropertiesForApp(LPt3 m, boolean f) { add("getUserPropertiesForApp", app(m), f); return Collections.emptyList(); }
        @Override public List<lpT9> getFilteredUserProperties(String a, String b, String c, boolean f) { add("getFilteredUserProperties", a, b, c, f); return Collections.emptyList(); }
        @Override public void setUserProperty(lpT9 p, LPt3 m) { add("setUserProperty", app(m)); }
        @Override public void setConditionalUserProperty(lpT1 p, LPt3 m) { add("setConditionalUserProperty", p.if__2, p.throw_, p.do_, event(p.float_), app(m)); }
        @Override public void deleteConditionalUserProperty(lpT1 p) { add("deleteConditionalUserProperty", p.package__2); }
        @Override public List<lpT1> getConditionalUserProperties(String a, String b, LPt3 m) { add("getConditionalUserProperties", a, b, app(m)); return Collections.emptyList(); }
        @Override public List<lpT1> getConditionalUserPropertiesByOrigin(String a, String b, String c) { add("getConditionalUserPropertiesByOrigin", a, b, c); return Collections.singletonList(property()); }
        @Override public byte[] getRawEventBytes(Lpt6 e, String p) { add("getRawEventBytes", event(e), p); return new byte[]{1, 2, 3}; }
        @Override public String getAppInstanceIdFromService(LPt3 m) { add("getAppInstanceIdFromService", app(m)); return "instance-1"; }
        @Override public void resetAnalyticsData(LPt3 m) { add("resetAnalyticsData", app(m)); }
    }

    static LPt3 app() {
        return new LPt3("app.id", "origin", null, 1L, null, 2L, 3L, null, true, false, null, 4L, 5L, 7, true, false, false, null);
    }

    static Lpt6 event() {
        Bundle params = new Bundle();
        params.putString("k", "v");
        return new Lpt6("ev", new com9(params), "src", 99L);
    }

    static lpT1 property() {
        return new lpT1("p.app", "p.origin", new lpT9(), 11L, true, "trigger", null, 12L, null, 13L, event());
    }

    @Test
    public void proxyCallsReachStubMethodsWithArgumentsInOrder() throws Exception {
        RecordingService service = new RecordingService();
        LPt2 proxy = new LPt2(service);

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
        proxy.resetAnalyticsData(null);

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
        data.writeInterfaceToken("com.google.android.gms.measurement.internal.IMeasurementService");
        assertFalse(service.transact(3, data, reply, 0));
        data.recycle();
        reply.recycle();
    }
}
