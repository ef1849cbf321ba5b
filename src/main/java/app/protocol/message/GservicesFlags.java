/*
 * Reads string settings from a content provider and keeps them in static caches guarded by the
 * class lock. getString answers from flagCache first, then from a bulk prefix load for keys under
 * a known prefix, and otherwise queries the provider for the single key and caches the result,
 * including a null for a missing key. The typed getters parse the string once and keep the parsed
 * value per type. maybeInit runs at the start of every lookup: on first use it creates the cache
 * and registers a change observer, and after invalidateCache has been set it clears all caches and
 * makes a new generation object. Results are stored only if the generation is unchanged, so a
 * value fetched before a reset is not written into the fresh cache.
 */
package app.protocol.message;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

public class GservicesFlags {
    /**
     * Maps a key to its raw string; a null value records that the provider had no value for the
     * key.
     */
    private static HashMap<String, String> flagCache;
    /**
     * True once the prefix bulk load has filled flagCache in the current generation.
     */
    private static boolean flagsLoaded;
    /**
     * Identity token replaced on every reset; lookups capture it under the lock and compare it
     * before caching.
     */
    private static Object generation;
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");
    private static final Uri PREFIX_URI = Uri.parse("content://com.google.android.gsf.gservices/prefix");
    /**
     * Case-insensitive, so "TRUE" and "On" also match.
     */
    public static final Pattern TRUE_PATTERN = Pattern.compile("^(1|true|t|on|yes|y)$", Pattern.CASE_INSENSITIVE);
    public static final Pattern FALSE_PATTERN = Pattern.compile("^(0|false|f|off|no|n)$", Pattern.CASE_INSENSITIVE);
    /**
     * When true, the next maybeInit call clears every cache.
     */
    static final AtomicBoolean invalidateCache = new AtomicBoolean();
    private static final HashMap<String, Boolean> booleanFlags = new HashMap();
    private static final HashMap<String, Integer> intFlags = new HashMap();
    private static final HashMap<String, Long> longFlags = new HashMap();
    private static final HashMap<String, Float> floatFlags = new HashMap();
    private static String[] prefixes = new String[0];

    public static String getString(ContentResolver contentResolver, String key, String defaultValue) {
        Object currentGeneration;
        synchronized (GservicesFlags.class) {
            maybeInit(contentResolver);
            currentGeneration = generation;
            String value;
            if (flagCache.containsKey(key)) {
                value = flagCache.get(key);
                if (value == null) {
                    value = defaultValue;
                }
                return value;
            }
            // A key under a known prefix never reaches the single-key query below; if it is not
            // found after the bulk load, the default is returned.
            for (String prefix : prefixes) {
                if (key.startsWith(prefix)) {
                    // Keys under a known prefix are answered only from the bulk prefix query.
                    if (!flagsLoaded || flagCache.isEmpty()) {
                        flagCache.putAll(retrieveFlags(contentResolver, prefixes));
                        flagsLoaded = true;
                        if (flagCache.containsKey(key)) {
                            value = flagCache.get(key);
                            if (value == null) {
                                value = defaultValue;
                            }
                            return value;
                        }
                    }
                    return defaultValue;
                }
            }
        }
        // The provider query happens outside the lock, which is why the generation was captured
        // beforehand.
        Cursor query = contentResolver.query(CONTENT_URI, null, null, new String[]{key}, null);
        if (query == null) {
            if (query != null) {
                query.close();
            }
            return defaultValue;
        }
        try {
            if (query.moveToFirst()) {
                String value = query.getString(1);
                if (value != null && value.equals(null)) {
                    value = null;
                }
                cacheValue(currentGeneration, key, value);
                if (value != null) {
                    return value;
                }
                return defaultValue;
            }
            // A missing key is cached as null, so later lookups return the default without another
            // query.
            cacheValue(currentGeneration, key, null);
            return defaultValue;
        } finally {
            if (query != null) {
                query.close();
            }
        }
    }

    public static boolean getBoolean(ContentResolver contentResolver, String key, boolean defaultValue) {
        // Case-insensitive matching: "Yes" gives TRUE, "off" gives FALSE, and "maybe" gives null,
        // which is cached and makes the caller's default win.
        return getTyped(contentResolver, booleanFlags, key, defaultValue, value ->
                TRUE_PATTERN.matcher(value).matches() ? Boolean.TRUE
                        : FALSE_PATTERN.matcher(value).matches() ? Boolean.FALSE : null);
    }

    public static int getInt(ContentResolver contentResolver, String key, int defaultValue) {
        // A value such as "abc" throws NumberFormatException, which getTyped turns into a cached
        // null.
        return getTyped(contentResolver, intFlags, key, defaultValue, Integer::valueOf);
    }

    public static long getLong(ContentResolver contentResolver, String key, long defaultValue) {
        return getTyped(contentResolver, longFlags, key, defaultValue, Long::valueOf);
    }

    public static float getFloat(ContentResolver contentResolver, String key, float defaultValue) {
        return getTyped(contentResolver, floatFlags, key, defaultValue, Float::valueOf);
    }

    // Parses the string flag once and keeps the result (null when absent or unparsable) in the
    // type's cache, unless a reset happened meanwhile.
    private static <T> T getTyped(ContentResolver contentResolver, HashMap<String, T> cache, String key,
                                  T defaultValue, java.util.function.Function<String, T> parser) {
        Object currentGeneration;
        synchronized (GservicesFlags.class) {
            maybeInit(contentResolver);
            currentGeneration = generation;
            if (cache.containsKey(key)) {
                T value = cache.get(key);
                return value != null ? value : defaultValue;
            }
        }
        // The raw string comes through getString, which uses and fills flagCache as well.
        String text = getString(contentResolver, key, null);
        T value = null;
        if (text != null) {
            try {
                value = parser.apply(text);
            } catch (NumberFormatException e) {
            }
        }
        synchronized (GservicesFlags.class) {
            // If a reset happened while parsing, the parsed value is returned but not cached.
            if (currentGeneration == generation) {
                cache.put(key, value);
            }
        }
        return value != null ? value : defaultValue;
    }

    /**
     * Sends all prefixes as selection arguments and collects each row's column 0 as key and column
     * 1 as value; a null cursor gives an empty map.
     */
    private static Map<String, String> retrieveFlags(ContentResolver contentResolver, String... keyPrefixes) {
        Cursor query = contentResolver.query(PREFIX_URI, null, null, keyPrefixes, null);
        TreeMap treeMap = new TreeMap();
        if (query == null) {
            return treeMap;
        }
        try {
            while (query.moveToNext()) {
                treeMap.put(query.getString(0), query.getString(1));
            }
        } finally {
            query.close();
        }
        return treeMap;
    }

    // Registers the observer on first use; afterwards drops every cache once a change has been flagged.
    private static void maybeInit(ContentResolver contentResolver) {
        if (flagCache == null) {
            invalidateCache.set(false);
            flagCache = new HashMap();
            generation = new Object();
            flagsLoaded = false;
            // Registered only in the first-use branch, so one observer is added per process and it
            // also covers descendant URIs.
            contentResolver.registerContentObserver(CONTENT_URI, true, new FlagChangeObserver(null));
        } else if (invalidateCache.getAndSet(false)) {
            flagCache.clear();
            booleanFlags.clear();
            intFlags.clear();
            longFlags.clear();
            floatFlags.clear();
            generation = new Object();
            flagsLoaded = false;
        }
    }

    // Stores the value only if no reset happened since the lookup began.
    private static void cacheValue(Object expectedGeneration, String key, String value) {
        synchronized (GservicesFlags.class) {
            if (expectedGeneration == generation) {
                flagCache.put(key, value);
            }
        }
    }
}
