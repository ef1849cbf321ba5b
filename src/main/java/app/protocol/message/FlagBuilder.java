/*
 * Shared settings for a family of typed flags. Each factory method passes this builder to a Flag
 * creator along with the flag's name and default, so every flag built here sees the same uri,
 * prefix and packageName.
 */
package app.protocol.message;

import android.net.Uri;

public final class FlagBuilder {
    final Uri uri;

    final String prefix;

    final String packageName;

    public FlagBuilder(Uri uri) {
        // The public constructor fixes prefix and packageName to empty strings, so only the uri
        // varies between builders.
        this(null, uri, "", "", false, false, false);
    }

    private FlagBuilder(String s, Uri uri, String prefix, String packageName, boolean flag,
                        boolean flag1, boolean flag2) {
        this.uri = uri;
        this.prefix = prefix;
        this.packageName = packageName;
    }

    public final Flag<Double> doubleFlag(String name, double defaultValue) {
        return Flag.createDouble(this, name, defaultValue);
    }

    public final Flag<Integer> intFlag(String name, int defaultValue) {
        return Flag.createInt(this, name, defaultValue);
    }

    public final Flag<Long> longFlag(String name, long defaultValue) {
        return Flag.createLong(this, name, defaultValue);
    }

    public final Flag<String> stringFlag(String name, String defaultValue) {
        return Flag.createString(this, name, defaultValue);
    }

    public final Flag<Boolean> booleanFlag(String name, boolean defaultValue) {
        return Flag.createBoolean(this, name, defaultValue);
    }
}
