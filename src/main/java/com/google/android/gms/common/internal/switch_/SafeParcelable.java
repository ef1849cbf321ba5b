/*
 * Parcelable subtype implemented by AbstractSafeParcelable; declares the String constant NULL.
 */
package com.google.android.gms.common.internal.switch_;

import android.os.Parcelable;

public interface SafeParcelable extends Parcelable {
    public static final String NULL = "SAFE_PARCELABLE_NULL_STRING";
}
