/*
 * Runnable that, for its ServiceConnection, passes null with that connection's package__2 to
 * ServiceClient.access$100, then calls for_() on it.
 */
package com.google.android.gms.measurement.if_;

final class ServiceDisconnectedTask implements Runnable {
    private final ServiceConnection if__2;

    ServiceDisconnectedTask(ServiceConnection owner) {
        this.if__2 = owner;
    }

    @Override
    public final void run() {
        ServiceClient.access$100(this.if__2.package__2, null);
        this.if__2.package__2.for_();
    }
}
