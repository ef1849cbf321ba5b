// Stand-in for the analytics client's public AppMeasurement facade (outside library, not served;
// the real one's constructor takes its own internal type). Made by the client root; nothing in the
// tree calls it.
package com.google.android.gms.measurement;

import com.google.android.gms.measurement.if_.MeasurementClient;

public class AppMeasurement {
    private final MeasurementClient client;

    public AppMeasurement(MeasurementClient client) {
        this.client = client;
    }
}
