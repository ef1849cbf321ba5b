// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): its persisted state in a SharedPreferences file.
package com.google.android.gms.measurement.if_;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

final class PersistedState extends lPT8 {
    /** What transient_ answers while no sample is pending. */
    static final Pair<String, Long> finally_ = new Pair<>("", 0L);
    final LongPreference throw_ = new LongPreference(this, "first_open_time", 0L);
    final LongPreference protected_ = new LongPreference(this, "app_install_time", 0L);
    final StringPreference float_ = new StringPreference(this, "previous_os_version", null);
    final Sample transient_ = new Sample();
    private SharedPreferences preferences;

    PersistedState(MeasurementClient owner) {
        super(owner);
    }

    @Override
    protected boolean super_() {
        return false;
    }

    SharedPreferences boolean_() {
        if (preferences == null) {
            preferences = getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
        }
        return preferences;
    }

    String catch_() {
        return boolean_().getString("gmp_app_id", null);
    }

    String default_() {
        return boolean_().getString("admob_app_id", null);
    }

    void package__3(String gmpAppId) {
        boolean_().edit().putString("gmp_app_id", gmpAppId).apply();
    }

    void transient__2(String admobAppId) {
        boolean_().edit().putString("admob_app_id", admobAppId).apply();
    }

    /** Forgets the stored ids and switches, keeping the install times. */
    void switch_() {
        boolean_().edit().remove("gmp_app_id").remove("admob_app_id").remove("measurement_enabled").apply();
    }

    boolean case_() {
        return boolean_().contains("deferred_analytics_collection");
    }

    void transient__3(boolean deferred) {
        boolean_().edit().putBoolean("deferred_analytics_collection", deferred).apply();
    }

    Boolean finally_() {
        return boolean_().contains("measurement_enabled") ? boolean_().getBoolean("measurement_enabled", true) : null;
    }

    boolean package__4(boolean defaultValue) {
        return boolean_().getBoolean("measurement_enabled", defaultValue);
    }

    /** The pending health sample; none is ever recorded here. */
    static final class Sample {
        Pair<String, Long> final__2() {
            return finally_;
        }
    }
}
