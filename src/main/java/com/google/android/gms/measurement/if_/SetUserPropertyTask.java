/*
 * Hands a user property and its AppMetadata to the ServiceClient's final__9 using the bound
 * service, then calls return_; without a service it logs the property as discarded and skips
 * return_.
 */
package com.google.android.gms.measurement.if_;

final class SetUserPropertyTask implements Runnable {
    private final boolean if__2;
    private final UserPropertyParcel package__2;
    private final AppMetadata transient_;
    private final ServiceClient throw_;

    SetUserPropertyTask(ServiceClient uploader, boolean clear, UserPropertyParcel value, AppMetadata property) {
        this.throw_ = uploader;
        this.if__2 = clear;
        this.package__2 = value;
        this.transient_ = property;
    }

    @Override
    public final void run() {
        // Reads the client's service field once, so the null check and the call use the same
        // reference.
        com.google.android.gms.measurement.runtime.IMeasurementService service = this.throw_.transient_;
        if(service == null) {
            this.throw_.getLogger().error().log("Discarding data. Failed to set user attribute");
        } else {
            // a set flag sends null in place of the attribute
            this.throw_.final__9(service, this.if__2 ? null : this.package__2, this.transient_);

            this.throw_.return_();
        }
    }
}
