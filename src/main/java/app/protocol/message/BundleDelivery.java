/*
 * A delivery task bound to its host through owner.super(); when run, it passes its fixed Bundle
 * and the inherited info to the host's callbacks.
 */
package app.protocol.message;

import android.os.Bundle;

final class BundleDelivery extends DeliveryHost.DeliveryTask {
    private final DeliveryHost owner;
    private final Bundle bundle;

    BundleDelivery(DeliveryHost owner, Bundle bundle) {
        owner.super();
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    final void deliverBundle() {
        owner.callbacks.deliver(bundle, info);
    }
}
