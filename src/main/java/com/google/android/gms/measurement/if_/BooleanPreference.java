/*
 * Caches one boolean kept in SharedPreferences under a non-empty key: get loads it once, falling
 * back to the given default, and set writes through to both the preferences and the cache.
 */
package com.google.android.gms.measurement.if_;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class BooleanPreference {
    private final PersistedState throw_;
    private final String final__2;
    private final boolean if__2;
    private boolean transient_;
    private boolean package__2;

    public BooleanPreference(PersistedState storage, String key, boolean defaultValue) {
        this.throw_ = storage;
        Preconditions.checkNotEmpty(key);
        this.final__2 = key;
        this.if__2 = defaultValue;
    }

    public final void set(boolean value) {
        SharedPreferences.Editor editor = this.throw_.boolean_().edit();
        editor.putBoolean(this.final__2, value);
        editor.apply();
        // set does not mark the value loaded, so a first get after set still reads the
        // preferences, which already hold the value apply stored.
        this.transient_ = value;
    }

    public final boolean get() {
        // read lazily from the preferences on first access
        if(!this.package__2) {
            this.package__2 = true;
            this.transient_ = this.throw_.boolean_().getBoolean(this.final__2, this.if__2);
        }

        return this.transient_;
    }
}
