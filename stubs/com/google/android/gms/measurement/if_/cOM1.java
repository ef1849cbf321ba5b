// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the connection to the measurement service.
package com.google.android.gms.measurement.if_;

final class cOM1 {
    final lpT3 package__2;
    private volatile boolean connecting;

    cOM1(lpT3 client) {
        this.package__2 = client;
    }

    static void access$000(cOM1 connection, boolean connecting) {
        connection.connecting = connecting;
    }
}
