package com.google.android.gms.measurement.runtime;

import android.os.Bundle;

/**
 * Receives events from the Analytics SDK.
 */
public interface EventListener {
    /**
     * Called when an event is received from the Analytics SDK
     */
    public void onEvent(String origin, String name, Bundle params, long timestamp);
}
