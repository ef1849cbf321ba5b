/*
 * Answers configuration questions for the measurement client from three sources: flag values in
 * MeasurementFlags, per-key string overrides from a replaceable StringMapper, and boolean entries
 * in the app manifest's metadata. The typed lookups (package__4 for booleans, if__3 for ints,
 * final__4 for longs) take a key and a flag. When the key is non-null and the mapper returns a
 * non-empty string, the parsed value passes through the flag's final__8; otherwise the flag's own
 * final__7 value is returned. Most one-line key methods just bind a fixed flag to package__4. Lite
 * mode and main-process status are computed once and cached, while isCollectionDeactivated and
 * getCollectionEnabled re-read metadata on every call.
 */
package com.google.android.gms.measurement.if_;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import app.permission.cache.PermissionCheckerHolder;

import java.lang.reflect.InvocationTargetException;

public final class Config extends Component {
    /**
     * Cached lite-mode metadata flag for char_; it is null until the first call, then holds false
     * when the manifest entry is missing.
     */
    private Boolean if__2;
    /**
     * Cached result of isMainProcess; null means not yet computed.
     */
    private Boolean transient_;
    /**
     * Per-key override source; final__5 replaces it, otherwise DefaultFlagOverrides.final__2 is used.
     */
    private com.google.android.gms.measurement.runtime.StringMapper package__2 = DefaultFlagOverrides.final__2;

    Config(MeasurementClient owner) {
        super(owner);
        MeasurementFlags.final__4(owner);
    }

    static String getLogTag() {
        return MeasurementFlags.instanceof_.final__7();
    }

    public static long default_() {
        return MeasurementFlags.public_.final__7().longValue();
    }

    static boolean finally_() {
        return MeasurementFlags.i.final__7().booleanValue();
    }

    public static boolean switch_() {
        return MeasurementFlags.protected_.final__7().booleanValue();
    }

    public static long try_() {
        return MeasurementFlags.implements_.final__7().longValue();
    }

    /**
     * Like the other one-line key methods, this returns the override for key when the mapper gives
     * a non-empty string, and otherwise the default of the fixed flag MeasurementFlags.p.
     */
    final boolean catch__2(String key) {
        return package__4(key, MeasurementFlags.p);
    }

    final boolean char_() {
        // The metadata lookup runs only once, because a missing entry is stored as false and the
        // null check then stops repeating it.
        if (this.if__2 == null) {
            this.if__2 = getMetadataBoolean("app_measurement_lite");
            if (this.if__2 == null) {
                this.if__2 = false;
            }
        }
        // Also true whenever client.isDataCollectionEnabled() is false, even without the metadata flag.
        return this.if__2 || !this.client.isDataCollectionEnabled();
    }

    final boolean char__2(String key) {
        return package__4(key, MeasurementFlags.m);
    }

    /**
     * Compares the manifest's process name with the current process name under double-checked
     * locking, so the lookup runs once per instance. A null processName gives false, while a null
     * ApplicationInfo leaves the cache empty and falls through to true with an error log.
     */
    public final boolean isMainProcess() {
        if (this.transient_ == null) {
            synchronized (this) {
                if (this.transient_ == null) {
                    ApplicationInfo applicationInfo = getContext().getApplicationInfo();
                    String myProcessName = com.google.android.gms.common.util.ProcessUtils.getMyProcessName();
                    if (applicationInfo != null) {
                        String processName = applicationInfo.processName;
                        // Example: a manifest process name "a" compared with a current process
                        // "a:b" caches false.
                        this.transient_ = processName != null && processName.equals(myProcessName);
                    }
                    // This is reached only when applicationInfo was null, and the method then
                    // assumes it is running in the main process.
                    if (this.transient_ == null) {
                        this.transient_ = Boolean.TRUE;
                        getLogger().error().log("My process not in the list of running processes");
                    }
                }
            }
        }
        return this.transient_;
    }

    final boolean const__2(String key) {
        return package__4(key, MeasurementFlags.h);
    }

    final boolean continue__2(String key) {
        return package__4(key, MeasurementFlags.a);
    }

    final boolean do__2(String key) {
        return package__4(key, MeasurementFlags.throws_);
    }

    // Reads the system property through reflection, since SystemProperties is hidden.
    public final String double_() {
        // Whichever catch block runs sets these three locals, so a single log call at the end
        // covers all four reflective failures.
        ReflectiveOperationException exception;
        LevelLogger logger;
        String message;
        try {
            // The second argument is the default returned when the property is unset. The same
            // value is returned after any failure below, so a caller cannot tell the two cases
            // apart.
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class)
                    .invoke(null, "debug.firebase.analytics.app", "");
        } catch (ClassNotFoundException ex) {
            exception = ex;
            logger = getLogger().error();
            message = "Could not find SystemProperties class";
        } catch (NoSuchMethodException ex) {
            exception = ex;
            logger = getLogger().error();
            message = "Could not find SystemProperties.get() method";
        } catch (IllegalAccessException ex) {
            exception = ex;
            logger = getLogger().error();
            message = "Could not access SystemProperties.get()";
        } catch (InvocationTargetException ex) {
            exception = ex;
            logger = getLogger().error();
            message = "SystemProperties.get() threw an exception";
        }
        logger.log(message, exception);
        return "";
    }

    final boolean double__2(String key) {
        return package__4(key, MeasurementFlags.l);
    }

    final boolean else__2(String key) {
        return package__4(key, MeasurementFlags.b);
    }

    /**
     * Int lookup for key against the fixed flag MeasurementFlags.synchronized_.
     */
    public final int final__3(String key) {
        return if__3(key, MeasurementFlags.synchronized_);
    }

    public final long final__4(String key, MeasurementFlags.FlagValue<Long> flag) {
        if (key != null) {
            // flag.if__2() fills the name position that package__3 fills with a literal string.
            String mapValue = this.package__2.mapValue(key, flag.if__2());
            if (!TextUtils.isEmpty(mapValue)) {
                // A mapper value that is not a valid long, such as "12a", throws
                // NumberFormatException, which is swallowed so that the flag's final__7 default is
                // returned instead.
                try {
                    return flag.final__8(Long.parseLong(mapValue)).longValue();
                } catch (NumberFormatException unused) {
                }
            }
        }
        return flag.final__7().longValue();
    }

    /**
     * Replaces the override source used by every later typed lookup and by package__3 and
     * transient__2.
     */
    final void final__5(com.google.android.gms.measurement.runtime.StringMapper mapper) {
        this.package__2 = mapper;
    }

    /**
     * Passes a null key, so the mapper is never consulted and the flag's final__7 value is always
     * returned.
     */
    public final boolean final__6(MeasurementFlags.FlagValue<Boolean> flag) {
        return package__4(null, flag);
    }

    final boolean float__2(String key) {
        return package__4(key, MeasurementFlags.f);
    }

    public final int if__3(String key, MeasurementFlags.FlagValue<Integer> flag) {
        if (key != null) {
            String mapValue = this.package__2.mapValue(key, flag.if__2());
            if (!TextUtils.isEmpty(mapValue)) {
                // As in final__4, an unparsable override such as "x" falls back to the flag's
                // final__7 value.
                try {
                    return flag.final__8(Integer.parseInt(mapValue)).intValue();
                } catch (NumberFormatException unused) {
                }
            }
        }
        return flag.final__7().intValue();
    }

    final Boolean getMetadataBoolean(String name) {
        // A null or empty name throws here, before any package lookup.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        try {
            // Each failure path below returns null, the same value used for an absent key, so
            // callers treat an unreadable manifest as unset.
            if (this.getContext().getPackageManager() == null) {
                this.getLogger().error().log("Failed to load metadata: PackageManager is null");
                return null;
            }
            // GET_META_DATA is requested because ApplicationInfo.metaData is populated only when
            // that flag is passed.
            ApplicationInfo appInfo = PermissionCheckerHolder.getInstance(this.getContext())
                    .getApplicationInfo(getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                this.getLogger().error().log("Failed to load metadata: ApplicationInfo is null");
                return null;
            }
            if (appInfo.metaData == null) {
                this.getLogger().error().log("Failed to load metadata: Metadata bundle is null");
                return null;
            }
            // containsKey separates an absent entry, returned as null, from one explicitly set to
            // false, because getBoolean alone would return false for both.
            if (!appInfo.metaData.containsKey(name)) {
                return null;
            }
            return appInfo.metaData.getBoolean(name);
        } catch (PackageManager.NameNotFoundException e) {
            this.getLogger().error().log("Failed to load metadata: Package name not found", e);
            return null;
        }
    }

    public final long getVersion() {
        this.getMainThreadCheck();
        return 14711L;
    }

    final boolean implements__2(String key) {
        return package__4(key, MeasurementFlags.g);
    }

    final boolean instanceof__2(String key) {
        return package__4(key, MeasurementFlags.e);
    }

    final boolean native__2(String key) {
        return package__4(key, MeasurementFlags.strictfp_);
    }

    /**
     * Only the exact string "1" counts as enabled; "true", an empty value or null all give false.
     */
    public final boolean package__3(String key) {
        return "1".equals(this.package__2.mapValue(key, "gaia_collection_enabled"));
    }

    public final boolean package__4(String key, MeasurementFlags.FlagValue<Boolean> flag) {
        Object result;
        String mapValue;
        // Boolean.parseBoolean accepts only "true", ignoring case. An override of "1" or "yes"
        // therefore parses to false and still goes through final__8, while an empty override falls
        // back to final__7.
        if (key != null && !TextUtils.isEmpty(mapValue = this.package__2.mapValue(key, flag.if__2()))) {
            result = flag.final__8(Boolean.parseBoolean(mapValue));
        } else {
            result = flag.final__7();
        }
        return (Boolean) result;
    }

    /**
     * Absent or unreadable metadata counts as not deactivated.
     */
    public final boolean isCollectionDeactivated() {
        this.getMainThreadCheck();
        Boolean deactivated = getMetadataBoolean("firebase_analytics_collection_deactivated");
        return deactivated != null && deactivated;
    }

    final boolean private__2(String key) {
        return package__4(key, MeasurementFlags.j);
    }

    final boolean protected__2(String key) {
        return package__4(key, MeasurementFlags.d);
    }

    /**
     * Returns the raw metadata value, so null means the manifest does not set it or could not be
     * read.
     */
    public final Boolean getCollectionEnabled() {
        this.getMainThreadCheck();
        return this.getMetadataBoolean("firebase_analytics_collection_enabled");
    }

    final boolean super__2(String key) {
        return package__4(key, MeasurementFlags.k);
    }

    final boolean throw__2(String key) {
        return package__4(key, MeasurementFlags.int_);
    }

    public final boolean transient__2(String key) {
        // As in package__3, only an override of exactly "1" returns true.
        return "1".equals(this.package__2.mapValue(key, "measurement.event_sampling_enabled"));
    }

    /**
     * Boolean lookup with a caller-chosen flag; it behaves identically to package__4.
     */
    public final boolean transient__3(String key, MeasurementFlags.FlagValue<Boolean> flag) {
        return package__4(key, flag);
    }
}
