// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): a component that uploads the stored data; with no server, nothing is sent.
package com.google.android.gms.measurement.runtime;

import android.content.Context;

class ComponentContainer {
    private final Context context;

    ComponentContainer(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    void uploadData() {
    }
}
