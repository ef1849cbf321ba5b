// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): its start-up parameters, read from the options as the service's InitParams reads its own.
package com.google.android.gms.measurement.if_;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

final class lPt3 {
    final Context final__2;
    String if__2;
    String package__2;
    String transient_;
    boolean throw_ = true;
    Boolean do_;
    COm2 native_;

    lPt3(Context context, COm2 options) {
        Preconditions.checkNotNull(context);
        final__2 = Preconditions.checkNotNull(context.getApplicationContext());
        if (options != null) {
            native_ = options;
            if__2 = options.transient_;
            package__2 = options.throw_;
            transient_ = options.do_;
            throw_ = options.package__2;
            if (options.native_ != null) {
                do_ = options.native_.getBoolean("dataCollectionDefaultEnabled", true);
            }
        }
    }
}
