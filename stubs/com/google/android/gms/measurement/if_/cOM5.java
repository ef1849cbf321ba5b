// Stand-in for a part of the analytics service (obfuscated, not in the tree; the service is not
// rebuilt): the service's container of components.
package com.google.android.gms.measurement.if_;

final class cOM5 {
    private final MeasurementClient owner;
    private final coM8 store = new coM8();
    private final coM6 queue = new coM6();
    private final COM9 database = new COM9();

    cOM5(MeasurementClient owner) {
        this.owner = owner;
    }

    MeasurementClient char_() {
        return owner;
    }

    coM8 else_() {
        return store;
    }

    coM6 protected_() {
        return queue;
    }

    COM9 instanceof_() {
        return database;
    }

    Config continue_() {
        return owner.getConfig();
    }

    Logger getLogger() {
        return owner.getLogger();
    }

    /** The service keeps no app settings here. */
    AppInfo throw_(AppMetadata app) {
        return null;
    }

    void super_() {
    }

    void private_() {
    }

    void final__23(Runnable task) {
        task.run();
    }

    void final__7(ContextHolder context) {
    }

    void throw__2() {
    }

    void if__8(ConditionalUserPropertyParcel property, AppMetadata app) {
    }

    void if__6(AppMetadata app) {
    }

    void package__3(AppMetadata app) {
    }

    void final__16(AppMetadata app) {
    }
}
