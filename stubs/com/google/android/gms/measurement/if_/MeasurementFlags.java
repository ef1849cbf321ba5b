// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): its measurement flags, phenotype flags read through FlagBuilder from the SharedPreferences
// file com.google.android.gms.measurement (see Flag). The real flag names are not known; each flag
// is keyed by its field name.
package com.google.android.gms.measurement.if_;

import android.net.Uri;

import app.protocol.message.Flag;
import app.protocol.message.FlagBuilder;

final class MeasurementFlags {
    private static final FlagBuilder FLAGS =
            new FlagBuilder(Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement"));
    static final FlagValue<String> instanceof_ = new FlagValue<>(FLAGS.stringFlag("measurement.instanceof_", ""));
    static final FlagValue<Long> public_ = new FlagValue<>(FLAGS.longFlag("measurement.public_", 0L));
    static final FlagValue<Long> implements_ = new FlagValue<>(FLAGS.longFlag("measurement.implements_", 0L));
    static final FlagValue<Integer> synchronized_ = new FlagValue<>(FLAGS.intFlag("measurement.synchronized_", 0));
    static final FlagValue<Boolean> a = bool("a");
    static final FlagValue<Boolean> b = bool("b");
    static final FlagValue<Boolean> d = bool("d");
    static final FlagValue<Boolean> e = bool("e");
    static final FlagValue<Boolean> f = bool("f");
    static final FlagValue<Boolean> g = bool("g");
    static final FlagValue<Boolean> h = bool("h");
    static final FlagValue<Boolean> i = bool("i");
    static final FlagValue<Boolean> j = bool("j");
    static final FlagValue<Boolean> k = bool("k");
    static final FlagValue<Boolean> l = bool("l");
    static final FlagValue<Boolean> m = bool("m");
    static final FlagValue<Boolean> o = bool("o");
    static final FlagValue<Boolean> p = bool("p");
    static final FlagValue<Boolean> r = bool("r");
    static final FlagValue<Boolean> int_ = bool("int_");
    static final FlagValue<Boolean> protected_ = bool("protected_");
    static final FlagValue<Boolean> strictfp_ = bool("strictfp_");
    static final FlagValue<Boolean> throws_ = bool("throws_");

    private MeasurementFlags() {
    }

    private static FlagValue<Boolean> bool(String name) {
        return new FlagValue<>(FLAGS.booleanFlag("measurement." + name, false));
    }

    /** The context holder carries no context; the flags get theirs from the client root. */
    static void final__3(MainThreadCheck contextHolder) {
    }

    static void final__4(MeasurementClient owner) {
        Flag.maybeInit(owner.getContext());
    }

    static final class FlagValue<T> {
        private final Flag<T> flag;

        FlagValue(Flag<T> flag) {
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
