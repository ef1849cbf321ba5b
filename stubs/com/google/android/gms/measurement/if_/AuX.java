// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): its measurement flags, phenotype flags read through FlagBuilder from the SharedPreferences
// file com.google.android.gms.measurement (see Flag). The real flag names are not known; each flag
// is keyed by its field name.
package com.google.android.gms.measurement.if_;

import android.net.Uri;

import app.protocol.message.Flag;
import app.protocol.message.FlagBuilder;

final class AuX {
    private static final FlagBuilder FLAGS =
            new FlagBuilder(Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement"));
    static final PrN<String> instanceof_ = new PrN<>(FLAGS.stringFlag("measurement.instanceof_", ""));
    static final PrN<Long> public_ = new PrN<>(FLAGS.longFlag("measurement.public_", 0L));
    static final PrN<Long> implements_ = new PrN<>(FLAGS.longFlag("measurement.implements_", 0L));
    static final PrN<Integer> synchronized_ = new PrN<>(FLAGS.intFlag("measurement.synchronized_", 0));
    static final PrN<Boolean> a = bool("a");
    static final PrN<Boolean> b = bool("b");
    static final PrN<Boolean> d = bool("d");
    static final PrN<Boolean> e = bool("e");
    static final PrN<Boolean> f = bool("f");
    static final PrN<Boolean> g = bool("g");
    static final PrN<Boolean> h = bool("h");
    static final PrN<Boolean> i = bool("i");
    static final PrN<Boolean> j = bool("j");
    static final PrN<Boolean> k = bool("k");
    static final PrN<Boolean> l = bool("l");
    static final PrN<Boolean> m = bool("m");
    static final PrN<Boolean> o = bool("o");
    static final PrN<Boolean> p = bool("p");
    static final PrN<Boolean> r = bool("r");
    static final PrN<Boolean> int_ = bool("int_");
    static final PrN<Boolean> protected_ = bool("protected_");
    static final PrN<Boolean> strictfp_ = bool("strictfp_");
    static final PrN<Boolean> throws_ = bool("throws_");

    private AuX() {
    }

    private static PrN<Boolean> bool(String name) {
        return new PrN<>(FLAGS.booleanFlag("measurement." + name, false));
    }

    /** The context holder carries no context; the flags get theirs from the client root. */
    static void final__3(MainThreadCheck contextHolder) {
    }

    static void final__4(MeasurementClient owner) {
        Flag.maybeInit(owner.getContext());
    }

    static final class PrN<T> {
        private final Flag<T> flag;

        PrN(Flag<T> flag) {
            this.flag = flag;
        }

        T final__7() {
            return flag.get();
        }

        /** An override value passes unchanged. */
        T final__8(T value) {
            return value;
        }

        String if__2() {
            return flag.getName();
        }
    }
}
