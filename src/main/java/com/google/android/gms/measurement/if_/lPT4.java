package com.google.android.gms.measurement.if_;

import android.os.Bundle;

public interface lPT4 {
    /**
     * Receives one event with its origin, name, parameters and timestamp.
     */
    void final__2(String origin, String name, Bundle params, long timestamp);
}
