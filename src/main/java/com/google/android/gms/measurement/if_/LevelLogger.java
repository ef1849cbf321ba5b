package com.google.android.gms.measurement.if_;

/** Forwards messages with a fixed level and flags to the shared logger. */
public final class LevelLogger {
    /**
     * When true, the message is not written to the Android log, but it can still be dispatched.
     */
    private final boolean skipAndroidLog;
    private final Logger logger;
    private final int level;
    /**
     * When true, the message is not handed to the scheduler. Otherwise only WARN and above are
     * dispatched.
     */
    private final boolean skipDispatch;

    /**
     * Level and both flags are fixed here and sent unchanged with every message this instance
     * forwards.
     */
    LevelLogger(Logger hub, int level, boolean skipAndroidLog, boolean skipDispatch) {
        this.logger = hub;
        this.level = level;
        this.skipAndroidLog = skipAndroidLog;
        this.skipDispatch = skipDispatch;
    }

    /**
     * Unused argument slots are passed as null, so every method calls log with exactly three
     * arguments.
     */
    public final void log(String template) {
        // A null template fails Logger's checkNotNull whenever the message is dispatched, that is
        // at WARN or above without skipDispatch.
        this.logger.log(this.level, this.skipAndroidLog, this.skipDispatch, template, null, null, null);
    }

    public final void log(String template, Object o) {
        this.logger.log(this.level, this.skipAndroidLog, this.skipDispatch, template, o, null, null);
    }

    public final void log(String template, Object first, Object second) {
        this.logger.log(this.level, this.skipAndroidLog, this.skipDispatch, template, first, second, null);
    }

    public final void log(String template, Object first, Object second, Object third) {
        this.logger.log(this.level, this.skipAndroidLog, this.skipDispatch, template, first, second, third);
    }
}
