package com.google.android.gms.measurement.if_;

/** Forwards messages with a fixed level and flags to the shared logger. */
public final class LevelLogger {
    private final boolean if__2;
    private final Logger transient_;
    private final int final__2;
    private final boolean package__2;

    /**
     * Level and both flags are fixed here and sent unchanged with every message this instance
     * forwards.
     */
    LevelLogger(Logger hub, int level, boolean skipAndroidLog, boolean skipDispatch) {
        this.transient_ = hub;
        this.final__2 = level;
        this.if__2 = skipAndroidLog;
        this.package__2 = skipDispatch;
    }

    /**
     * Unused argument slots are passed as null, so every method calls final__7 with exactly three
     * arguments.
     */
    public final void final__2(String template) {
        this.transient_.final__7(this.final__2, this.if__2, this.package__2, template, null, null, null);
    }

    public final void final__3(String template, Object o) {
        this.transient_.final__7(this.final__2, this.if__2, this.package__2, template, o, null, null);
    }

    public final void final__4(String template, Object first, Object second) {
        this.transient_.final__7(this.final__2, this.if__2, this.package__2, template, first, second, null);
    }

    public final void final__5(String template, Object first, Object second, Object third) {
        this.transient_.final__7(this.final__2, this.if__2, this.package__2, template, first, second, third);
    }
}
