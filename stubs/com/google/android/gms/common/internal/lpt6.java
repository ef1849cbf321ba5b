// Stand-in: obfuscated play-services parcel found in no served library, the account info of a
// ResolveAccountResponse (field 3). Only CREATOR is called and nothing reads its contents, so it carries none.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class lpt6 implements Parcelable {
    public static final Parcelable.Creator<lpt6> CREATOR = new Parcelable.Creator<lpt6>() {
        @Override
        public lpt6 createFromParcel(Parcel parcel) {
            return new lpt6();
        }

        @Override
        public lpt6[] newArray(int size) {
            return new lpt6[size];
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
