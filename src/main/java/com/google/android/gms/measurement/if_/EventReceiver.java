/*
 * Callback taking one event's origin, name, parameter bundle and timestamp.
 */
package com.google.android.gms.measurement.if_;

import android.os.Bundle;

public interface EventReceiver {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
