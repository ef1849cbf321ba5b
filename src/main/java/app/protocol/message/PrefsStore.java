/*
 * Setting source backed by SharedPreferences, with one instance per preferences name. getValue
 * reads from a snapshot of all entries taken on first use; a change to the preferences drops that
 * snapshot, clears the Flag cache and notifies the registered listeners, so the next read takes a
 * new snapshot.
 */
package app.protocol.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PrefsStore implements SettingSource {
    /**
     * Shared across threads and guarded by the PrefsStore class lock in getInstance.
     */
    static final Map<String, PrefsStore> INSTANCES = new HashMap();
    private final List<ChangeListener> callbacks = new ArrayList();
    /**
     * Snapshot of all preference entries; volatile so readers outside the lock see a new or
     * cleared map.
     */
    private volatile Map<String, ?> cachedValues;
    // Drops the cached snapshot and notifies the registered listeners on every change.
    private final SharedPreferences.OnSharedPreferenceChangeListener changeListener = (sharedPreferences, changedKey) -> {
        synchronized (this.lock) {
            this.cachedValues = null;
            Flag.clearCache();
        }
        synchronized (this) {
            for (ChangeListener listener : this.callbacks) {
                listener.onChange();
            }
        }
    };
    private final Object lock = new Object();
    private final SharedPreferences prefs;

    private PrefsStore(SharedPreferences prefs) {
        this.prefs = prefs;
        // Registration happens once per instance, and instances are cached by name, so each
        // preferences file gets one listener from this class.
        this.prefs.registerOnSharedPreferenceChangeListener(this.changeListener);
    }

    static PrefsStore getInstance(Context context, String name) {
        // Proceeds on releases before Nougat, for names starting with "direct_boot:", or once the
        // user is unlocked or unlocking is not supported; otherwise null is returned.
        if (!(DirectBootUtils.isAtLeastNougat() && !name.startsWith("direct_boot:")) || DirectBootUtils.isUserUnlockedOrUnsupported(context)) {
            synchronized (PrefsStore.class) {
                PrefsStore prefsStore = INSTANCES.get(name);
                if (prefsStore != null) {
                    return prefsStore;
                }
                SharedPreferences prefs;
                if (name.startsWith("direct_boot:")) {
                    // substring(12) removes the 12-character "direct_boot:" prefix; from Nougat on
                    // these preferences live in device-protected storage.
                    prefs = (DirectBootUtils.isAtLeastNougat() ? context.createDeviceProtectedStorageContext() : context).getSharedPreferences(name.substring(12), Context.MODE_PRIVATE);
                } else {
                    prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                }
                prefsStore = new PrefsStore(prefs);
                INSTANCES.put(name, prefsStore);
                return prefsStore;
            }
        }
        return null;
    }

    @Override
    public final Object getValue(String key) {
        Map<String, ?> values = this.cachedValues;
        // Double-checked load: only the first reader after a change calls getAll, and others reuse
        // that snapshot.
        if (values == null) {
            synchronized (this.lock) {
                values = this.cachedValues;
                if (values == null) {
                    values = this.prefs.getAll();
                    this.cachedValues = values;
                }
            }
        }
        return values != null ? values.get(key) : null;
    }
}
