/*
 * Long value stored in SharedPreferences under a fixed key, read from storage by the first get()
 * and served from a cached field after that.
 */
package com.google.android.gms.measurement.if_;

import android.content.SharedPreferences;
import com.google.android.gms.common.internal.Preconditions;

public final class LongPreference
{
    private final long if__2;
    /**
     * Set by the first get(); once true, get() never reads storage again.
     */
    private boolean package__2;
    private final String final__2;
    private final PersistedState throw_;
    private long transient_;

    public LongPreference(PersistedState eventstore, String key, long defaultValue)
    {
        throw_ = eventstore;
        Preconditions.checkNotEmpty(key);
        final__2 = key;
        if__2 = defaultValue;
    }

    public final long get()
    {
        if (!package__2)
        {
            package__2 = true;
            transient_ = throw_.boolean_().getLong(final__2, if__2);
        }
        return transient_;
    }

    public final void set(long value)
    {
        SharedPreferences.Editor editor = throw_.boolean_().edit();
        editor.putLong(final__2, value);
        editor.apply();
        // set() updates the cache but not the loaded flag, so a first get() after it still reads
        // storage, which then returns the value just applied.
        transient_ = value;
    }
}
