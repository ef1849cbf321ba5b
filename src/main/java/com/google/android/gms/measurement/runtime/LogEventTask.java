/*
 * Formats one log message with up to three arguments and records it in the event store's log
 * recorder; when the store is not initialized it only writes an Android log line. The LoggerHub's
 * mode character and log timestamp are filled in the first time they are unset, so later tasks
 * reuse the cached values.
 */
package com.google.android.gms.measurement.runtime;

/**
 * Task that writes a formatted log line to the persisted config.
 */
final class LogEventTask implements Runnable {

    private final int logLevel;
    private final String message;
    private final Object first;
    private final Object second;
    private final Object third;
    private final LoggerHub service;

    LogEventTask(LoggerHub service, int logLevel, String message, Object first, Object second,
            Object third) {
        this.service = service;
        this.logLevel = logLevel;
        this.message = message;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        EventStore eventStore = this.service.measurement.getEventStore();
        if (!eventStore.isInitialized()) {
            this.service.logToAndroid(6, "Persisted config not initialized. Not logging error/warn");
            return;
        }
        // Zero means no character chosen yet: service mode picks 'C' (67), any other mode picks
        // 'c' (99).
        if (this.service.errorCharacter == 0) {
            LoggerHub loggerHub;
            int errorCharValue;
            if (this.service.getConfig().isServiceMode()) {
                loggerHub = this.service;
                loggerHub.checkReady();
                errorCharValue = 67;
            } else {
                loggerHub = this.service;
                loggerHub.checkReady();
                errorCharValue = 99;
            }
            loggerHub.errorCharacter = (char) errorCharValue;
        }
        // A negative time means not yet loaded; it is read from the config once and then reused.
        if (this.service.lastLogTime < 0) {
            LoggerHub loggerHub2 = this.service;
            loggerHub2.lastLogTime = loggerHub2.getConfig().getLogTimestamp();
        }
        // The level indexes this string, so level 5 gives 'W' and level 6 gives 'E'; a level
        // outside 0 to 8 throws StringIndexOutOfBoundsException.
        char levelCharacter = "01VDIWEA?".charAt(this.logLevel);
        char errorCharacter = this.service.errorCharacter;
        long logTime = this.service.lastLogTime;
        String log = LoggerHub.formatMessage(true, this.message, this.first, this.second, this.third);
        int length = String.valueOf(log).length() + 24;
        // For example level 5, service mode and time 1000 give "2WC1000:" followed by the
        // formatted message.
        String logLine = new StringBuilder(length).append("2").append(levelCharacter).append(errorCharacter).append(logTime).append(":").append(log).toString();
        // A formatted line over 1024 characters is not stored. The raw message, cut to at most
        // 1024 characters, is stored instead, without the prefix.
        if (logLine.length() > 1024) {
            logLine = this.message.substring(0, Math.min(1024, this.message.length()));
        }
        eventStore.logRecorder.record(logLine, 1L);
    }
}
