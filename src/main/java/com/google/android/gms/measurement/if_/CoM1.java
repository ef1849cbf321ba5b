package com.google.android.gms.measurement.if_;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Holds a name, origin, package name, timestamp and value; the origin is the only argument not
 * passed to a Preconditions check.
 */
final class CoM1
{
    final String final__2;
    final String if__2;
    final String package__2;
    final long transient_;
    final Object throw_;

    CoM1(String name1, String origin1, String packageName1, long timestamp1, Object value1)
    {
        Preconditions.checkNotEmpty(name1);
        Preconditions.checkNotEmpty(packageName1);
        Preconditions.checkNotNull(value1);
        final__2 = name1;
        if__2 = origin1;
        package__2 = packageName1;
        transient_ = timestamp1;
        throw_ = value1;
    }
}
