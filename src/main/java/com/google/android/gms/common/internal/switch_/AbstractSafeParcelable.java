/*
 * Base for SafeParcelable types; describeContents is final and returns 0.
 */
package com.google.android.gms.common.internal.switch_;

public abstract class AbstractSafeParcelable
implements SafeParcelable {
    @Override
    public final int describeContents() {
        return 0;
    }
}
