/*
 * Handles a connection failure for its ko0 owner. Under the owner's lock it clears the pending
 * request, passes null to ko0.access$000 when a connection is set, and then wakes the waiting
 * threads.
 */
package com.google.android.gms.internal.ads;

final class oo0 implements com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener {
    private final ko0 owner;

    oo0(ko0 owner) {
        this.owner = owner;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        synchronized (this.owner.lock) {
            this.owner.pendingRequest = null;
            if (this.owner.connection != null) {
                ko0.access$000(this.owner, null);
            }
            // The notifyAll call comes after the field changes, so any thread woken from wait on
            // this lock sees the cleared state.
            this.owner.lock.notifyAll();
        }
    }
}
