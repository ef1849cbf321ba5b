/*
 * String value stored in SharedPreferences under a fixed key, read from storage by the first get()
 * and cached after that; set() writes only when the value changes.
 */
package com.google.android.gms.measurement.if_;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class StringPreference
{
    private boolean if__2;
    private final String final__2;
    private final PersistedState transient_;
    private String package__2;

    public StringPreference(PersistedState eventstore, String key, String defaultValue)
    {
        transient_ = eventstore;
        Preconditions.checkNotEmpty(key);
        final__2 = key;
    }

    public final String get()
    {
        if (!if__2)
        {
            if__2 = true;
            // A missing key gives null, and that null is cached like any other value.
            package__2 = transient_.boolean_().getString(final__2, null);
        }
        return package__2;
    }

    public final void set(String value)
    {
        // Nothing is written when nul.safeEquals holds for the new and cached values.
        if (nul.safeEquals(value, package__2))
        {
            return;
        } else
        {
            SharedPreferences.Editor editor = transient_.boolean_().edit();
            editor.putString(final__2, value);
            editor.apply();
            // The cache is updated after apply(), so a later set() with the same value writes
            // nothing.
            package__2 = value;
            return;
        }
    }
}
