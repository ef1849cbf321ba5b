// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): a log channel at one Android log priority.
package com.google.android.gms.measurement.runtime;

import android.util.Log;

public final class LogChannel {
    private final int priority;

    LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void log(String message, Object arg) {
        Log.println(priority, "FA", LoggerHub.formatMessage(false, message, arg, null, null));
    }

    public void logWithDetail(String message, Object detail) {
        log(message, detail);
    }
}
