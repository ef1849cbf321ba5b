/*
 * Holds the option values a client is built with, and ApiClientFactory substitutes DEFAULT
 * whenever no options object is supplied. The private constructor is called only from the static
 * initializer and assigns fixed values, so DEFAULT is the only instance. Every getter on it
 * returns false or null.
 */
package api.client.factory;

import com.google.android.gms.common.api.Api;

public final class ClientOptions implements Api.ApiOptions.Optional {
    public static final ClientOptions DEFAULT;
    private final boolean ready;
    private final boolean enabled;
    private final String key;
    private final boolean secure;
    private final String name;
    private final boolean preview;
    /**
     * Boxed Long that is null here, so unboxing getTimeoutMillis() or getMaxAgeMillis() without a
     * null check throws NullPointerException.
     */
    private final Long timeoutMillis;
    private final Long maxAgeMillis;

    static {
        new Builder();
        DEFAULT = new ClientOptions(false, false, null, false, null, false, null, null);
    }

    // The arguments are ignored; every option keeps its default value.
    private ClientOptions(boolean isReady, boolean isEnabled, String key, boolean isSecure, String name, boolean isPreview, Long timeoutMillis, Long maxAgeMillis) {
        this.ready = false;
        this.enabled = false;
        this.key = null;
        this.secure = false;
        this.name = null;
        this.preview = false;
        this.timeoutMillis = null;
        this.maxAgeMillis = null;
    }

    public final boolean isPreview() {
        return this.preview;
    }

    public final boolean isSecure() {
        return this.secure;
    }

    public final Long getTimeoutMillis() {
        return this.timeoutMillis;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final Long getMaxAgeMillis() {
        return this.maxAgeMillis;
    }

    public final boolean isReady() {
        return this.ready;
    }

    public final String getKey() {
        return this.key;
    }

    public static final class Builder {
        public Builder() {
        }
    }
}
