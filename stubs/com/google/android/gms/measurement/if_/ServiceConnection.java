// Stand-in for a component of the analytics client (obfuscated, not in the tree; the client and
// its service are not rebuilt): the connection to the measurement service.
package com.google.android.gms.measurement.if_;

final class ServiceConnection {
    final ServiceClient package__2;
    private volatile boolean connecting;

    ServiceConnection(ServiceClient client) {
        this.package__2 = client;
    }

    static void access$000(ServiceConnection connection, boolean connecting) {
        connection.connecting = connecting;
    }
}
