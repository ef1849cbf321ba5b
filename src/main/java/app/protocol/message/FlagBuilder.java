package app.protocol.message;

import android.net.Uri;

public final class FlagBuilder {
    final Uri uri;

    final String prefix;

    final String packageName;

    /**
     * Starts with an empty prefix and an empty package name.
     */
    public FlagBuilder(Uri uri1) {
        this(null, uri1, "", "", false, false, false);
    }

    private FlagBuilder(String s, Uri uri1, String s1, String s2, boolean flag,
                        boolean flag1, boolean flag2) {
        uri = uri1;
        prefix = s1;
        packageName = s2;
    }

    /**
     * Each factory hands this builder to the created flag together with its key and default value.
     */
    public final Flag<Double> doubleFlag(String s, double d) {
        return Flag.createDouble(this, s, d);
    }

    public final Flag<Integer> intFlag(String s, int i) {
        return Flag.createInt(this, s, i);
    }

    public final Flag<Long> longFlag(String s, long l) {
        return Flag.createLong(this, s, l);
    }

    public final Flag<String> stringFlag(String s, String s1) {
        return Flag.createString(this, s, s1);
    }

    public final Flag<Boolean> booleanFlag(String s, boolean flag) {
        return Flag.createBoolean(this, s, flag);
    }
}
