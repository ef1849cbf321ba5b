// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a service with a lock, a pending request and a connection.
package com.google.android.gms.internal.ads;

public class ko0 {
    public final Object lock = new Object();
    public Object pendingRequest;
    public Object connection;

    public static void access$000(ko0 owner, Object connection) {
        owner.connection = connection;
    }
}
