package com.google.android.gms.internal.ads;

final class oo0 implements com.google.android.gms.common.internal.BaseGmsClient.BaseOnConnectionFailedListener {
    private final ko0 final__2;

    oo0(ko0 owner) {
        this.final__2 = owner;
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult result) {
        // Holding the owner's lock is required for notifyAll; waiters wake to see the cleared
        // state.
        synchronized (this.final__2.if__2) {
            this.final__2.throw_ = null;
            if (this.final__2.package__2 != null) {
                ko0.access$000(this.final__2, null);
            }
            this.final__2.if__2.notifyAll();
        }
    }
}
