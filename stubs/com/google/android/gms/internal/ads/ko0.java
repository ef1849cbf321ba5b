// Stand-in: obfuscated class of the ads SDK (play-services-ads, not rebuilt); a service with a lock, a pending request and a connection.
package com.google.android.gms.internal.ads;

public class ko0 {
    public final Object if__2 = new Object();
    public Object throw_;
    public Object package__2;

    public static void access$000(ko0 owner, Object connection) {
        owner.package__2 = connection;
    }
}
