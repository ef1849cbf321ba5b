// Stand-in for the analytics service side (outside library, not in the tree; the service is not
// rebuilt): the log hub, with the state LogEventTask keeps in it.
package com.google.android.gms.measurement.runtime;

import android.util.Log;

public class LoggerHub {
    final MeasurementManager measurement;
    char errorCharacter;
    long lastLogTime = -1;
    private final LogChannel error = new LogChannel(Log.ERROR);
    private final LogChannel warning = new LogChannel(Log.WARN);
    private final LogChannel verbose = new LogChannel(Log.VERBOSE);

    LoggerHub(MeasurementManager measurement) {
        this.measurement = measurement;
    }

    /** Joins the message and its non-null arguments with ", "; the flag is not used here. */
    static String formatMessage(boolean safe, String message, Object first, Object second, Object third) {
        StringBuilder builder = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        for (Object arg : new Object[]{first, second, third}) {
            if (arg != null) {
                builder.append(separator).append(arg);
                separator = ", ";
            }
        }
        return builder.toString();
    }

    static Object wrapString(String value) {
        return value;
    }

    void logToAndroid(int level, String message) {
        Log.println(level, "FA", message);
    }

    void checkReady() {
    }

    MeasurementManager getConfig() {
        return measurement;
    }

    public LogChannel error() {
        return error;
    }

    public LogChannel getErrorLogger() {
        return error;
    }

    public LogChannel getWarningLogger() {
        return warning;
    }

    public LogChannel verbose() {
        return verbose;
    }
}
