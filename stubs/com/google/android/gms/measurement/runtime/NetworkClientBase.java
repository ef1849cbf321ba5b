// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the base of the network client.
package com.google.android.gms.measurement.runtime;

import android.content.Context;

abstract class NetworkClientBase {
    private final ComponentContainer container;

    NetworkClientBase(ComponentContainer container) {
        this.container = container;
    }

    protected abstract boolean shouldRetry();

    void checkInitialized() {
    }

    Context getContext() {
        return container.getContext();
    }
}
