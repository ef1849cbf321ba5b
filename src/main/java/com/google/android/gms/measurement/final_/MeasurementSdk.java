/*
 * Exposes a measurement API in which each call goes to one AppMeasurementClient, held in a field
 * that is set once at construction. getInstance gets a client from
 * AppMeasurementClient.getInstance and returns whatever wrapper that client's getSdk gives back.
 * Several wrapper method names differ from the delegate methods they call, so the target of each
 * wrapper can only be found by reading its body.
 */
package com.google.android.gms.measurement.final_;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.protocol.message.AppMeasurementClient;

/**
 * Facade with no logic of its own; every method forwards to the wrapped AppMeasurementClient.
 */
public class MeasurementSdk {
    /**
     * Only the constructor sets this field, and it does no null check. A null delegate therefore
     * fails with a NullPointerException on the first forwarded call.
     */
    private final AppMeasurementClient final__2;

    /**
     * Builds an AppMeasurementClient from the arguments and returns the result of its getSdk method.
     */
    public static MeasurementSdk getInstance(Context context, String str, String str2, String str3, Bundle bundle) {
        return AppMeasurementClient.getInstance(context, str, str2, str3, bundle).getSdk();
    }

    public MeasurementSdk(AppMeasurementClient delegate) {
        this.final__2 = delegate;
    }

    public void if__4(String str) {
        this.final__2.if__5(str);
    }

    public int package__2(String str) {
        return this.final__2.package__3(str);
    }

    public String throw_() {
        return this.final__2.transient__2();
    }

    public String transient_() {
        return this.final__2.package__4();
    }

    public String package__3() {
        return this.final__2.native_();
    }

    public List<Bundle> final__4(String str, String str2) {
        return this.final__2.final__8(str, str2);
    }

    public Map<String, Object> final__5(String str, String str2, boolean z) {
        return this.final__2.final__9(str, str2, z);
    }

    public void if__5(String str, String str2, Bundle bundle) {
        this.final__2.if__6(str, str2, bundle);
    }

    public void setCurrentScreen(Activity activity, String str, String str2) {
        this.final__2.setCurrentScreen(activity, str, str2);
    }

    /**
     * Calls the delegate's final__7 with false and discards the Bundle it returns. if__2 makes the
     * same call with true.
     */
    public void final__7(Bundle bundle) {
        this.final__2.final__7(bundle, false);
    }

    public void package__4(Bundle bundle) {
        this.final__2.final__13(bundle);
    }

    public void final__8(String str) {
        this.final__2.final__14(str);
    }

    public void final__9(String str, String str2, Bundle bundle) {
        this.final__2.final__15(str, str2, bundle);
    }

    /**
     * Always passes true as the delegate's fourth argument, so callers of this wrapper cannot
     * choose that flag.
     */
    public void setUserProperty(String str, String str2, Object obj) {
        this.final__2.setUserProperty(str, str2, obj, true);
    }

    /**
     * Differs from final__7(Bundle) only in the true flag, and this method returns the delegate's
     * Bundle instead of dropping it.
     */
    public Bundle if__2(Bundle bundle) {
        return this.final__2.final__7(bundle, true);
    }

    public long generateEventId() {
        return this.final__2.generateEventId();
    }

    /**
     * Forwards to the delegate's throw_. This class's own throw_ forwards to transient__2, so
     * same-named methods do not match across the two classes.
     */
    public String do_() {
        return this.final__2.throw_();
    }

    public String if__3() {
        return this.final__2.if__4();
    }
}
