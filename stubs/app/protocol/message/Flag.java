// Stand-in for the phenotype flag base of the analytics client (outside library, not in the tree):
// a named flag with a default value, read from the SharedPreferences file that its builder's
// URI names (through PrefsStore), cached until clearCache().
package app.protocol.message;

import android.content.Context;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class Flag<T> {
    private static final AtomicInteger generation = new AtomicInteger();
    private static volatile Context context;

    final FlagBuilder builder;
    private final String name;
    private final T defaultValue;
    private volatile int cachedGeneration = -1;
    private volatile T cachedValue;

    Flag(FlagBuilder builder, String name, T defaultValue) {
        this.builder = builder;
        this.name = name;
        this.defaultValue = defaultValue;
    }

    static Flag<Double> createDouble(FlagBuilder builder, String name, Double value) {
        return new DoubleFlag(builder, name, value);
    }

    static Flag<Integer> createInt(FlagBuilder builder, String name, Integer value) {
        return new IntegerFlag(builder, name, value);
    }

    static Flag<Long> createLong(FlagBuilder builder, String name, Long value) {
        return new LongFlag(builder, name, value);
    }

    static Flag<String> createString(FlagBuilder builder, String name, String value) {
        return new StringFlag(builder, name, value);
    }

    static Flag<Boolean> createBoolean(FlagBuilder builder, String name, Boolean value) {
        return new BooleanFlag(builder, name, value);
    }

    /** Gives the flags the context whose SharedPreferences they read. */
    public static void maybeInit(Context ctx) {
        context = ctx;
    }

    /** Makes every flag read its value again on the next get(). */
    public static void clearCache() {
        generation.incrementAndGet();
    }

    /** The key in the preference file: the builder's prefix and the flag's name. */
    public final String getName() {
        return builder.prefix + name;
    }

    /** Converts a stored value to T, or null when it does not convert. */
    abstract Object parseValue(Object raw);

    @SuppressWarnings("unchecked")
    public final T get() {
        int current = generation.get();
        if (cachedGeneration != current) {
            T value = null;
            // Without a context this stub gives the default value, while the phenotype library
            // throws IllegalStateException.
            Context ctx = context;
            PrefsStore store = ctx == null ? null : PrefsStore.getInstance(ctx, builder.uri.getLastPathSegment());
            Object raw = store == null ? null : store.getValue(getName());
            if (raw != null) {
                value = (T) parseValue(raw);
            }
            cachedValue = value != null ? value : defaultValue;
            cachedGeneration = current;
        }
        return cachedValue;
    }
}
