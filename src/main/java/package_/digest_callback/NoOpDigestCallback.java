/*
 * Supplies one shared Glide Key whose updateDiskCacheKey writes nothing into the digest, so using
 * it adds no bytes to a computed cache key.
 */
package package_.digest_callback;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * Implementation of {@link Key} that does nothing.
 */
public final class NoOpDigestCallback implements Key {

    private static final NoOpDigestCallback INSTANCE = new NoOpDigestCallback();

    private NoOpDigestCallback() { }

    @Override
    public void updateDiskCacheKey(final MessageDigest data) { }

    public static NoOpDigestCallback getInstance() {
        return INSTANCE;
    }
}
