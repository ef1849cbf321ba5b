// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the persisted store, with the recorder of logged lines.
package com.google.android.gms.measurement.runtime;

import java.util.ArrayList;
import java.util.List;

final class EventStore {
    final LogRecorder logRecorder = new LogRecorder();
    private boolean initialized;

    boolean isInitialized() {
        return initialized;
    }

    static final class LogRecorder {
        final List<String> lines = new ArrayList<>();

        void record(String line, long count) {
            lines.add(line);
        }
    }
}
