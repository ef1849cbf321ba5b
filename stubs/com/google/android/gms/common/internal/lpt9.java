// Stand-in: obfuscated play-services parcel found in no served library, the account of a
// ResolveAccountRequest (field 2). Only CREATOR is called and nothing reads its contents, so it carries none.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class lpt9 implements Parcelable {
    public static final Parcelable.Creator<lpt9> CREATOR = new Parcelable.Creator<lpt9>() {
        @Override
        public lpt9 createFromParcel(Parcel parcel) {
            return new lpt9();
        }

        @Override
        public lpt9[] newArray(int size) {
            return new lpt9[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
