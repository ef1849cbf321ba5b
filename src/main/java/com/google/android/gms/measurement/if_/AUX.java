/*
 * Holds an immutable record of two non-empty strings, four primitive longs, three nullable Longs
 * and a nullable Boolean, all checked in the constructor. Each of the three copy methods changes
 * values by building a fresh instance through that same constructor. As a result, the checks run
 * again on every copy and the receiver is never modified.
 */
package com.google.android.gms.measurement.if_;

import com.google.android.gms.common.internal.Preconditions;

final class AUX {
    final String final__2;
    final String if__2;
    final Boolean protected_;
    final long package__2;
    final long transient_;
    final long throw_;
    final long do_;
    final Long native_;
    final Long continue_;
    final Long else_;

    AUX(String str, String str2, long j, long j2, long j3, long j4, Long l,
            Long l2, Long l3, Boolean bool) {
        boolean z = false;
        // j, j2 and j4 are each tested as non-negative through Preconditions.checkArgument; j3 gets no such
        // test.
        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotEmpty(str2);
        Preconditions.checkArgument(j >= 0);
        Preconditions.checkArgument(j2 >= 0);
        if (j4 >= 0) {
            z = true;
        }
        Preconditions.checkArgument(z);
        this.final__2 = str;
        this.if__2 = str2;
        this.package__2 = j;
        this.transient_ = j2;
        this.throw_ = j3;
        this.do_ = j4;
        this.native_ = l;
        this.continue_ = l2;
        this.else_ = l3;
        this.protected_ = bool;
    }

    /**
     * Copies every field except throw_, which takes j. The constructor leaves its fifth argument
     * unchecked, so a negative j is accepted here.
     */
    final AUX final__2(long j) {
        return new AUX(this.final__2, this.if__2, this.package__2, this.transient_, j,
                this.do_, this.native_, this.continue_, this.else_, this.protected_);
    }

    /**
     * Replaces do_ with j and native_ with a boxed j2. Because j passes through the constructor's
     * non-negative check, j = -1 makes checkArgument throw IllegalArgumentException.
     */
    final AUX final__3(long j, long j2) {
        return new AUX(this.final__2, this.if__2, this.package__2, this.transient_,
                this.throw_, j, Long.valueOf(j2), this.continue_, this.else_, this.protected_);
    }

    /**
     * Replaces continue_ and else_ with l and l2, either of which may be null. A null or true bool
     * is kept as given.
     */
    final AUX final__4(Long l, Long l2, Boolean bool) {
        // A false flag is stored as null.
        Boolean bool2;
        if (bool == null || bool.booleanValue()) {
            bool2 = bool;
        } else {
            bool2 = null;
        }
        return new AUX(this.final__2, this.if__2, this.package__2, this.transient_,
                this.throw_, this.do_, this.native_, l, l2, bool2);
    }
}
