/*
 * Holds a record of three strings, a UserPropertyParcel, a boolean, three longs and three
 * EventParcels, and serializes it as a SafeParcelable. Instances come from the field-by-field
 * constructor or from a shallow copy of another instance. writeToParcel then writes each field
 * under a fixed numeric id inside one object header, and CREATOR supplies the reader that rebuilds
 * an instance from that layout.
 */
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserPropertyParcel extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {
    /**
     * CREATOR is the Parcelable entry point for rebuilding instances, so it has to read the same
     * field ids that writeToParcel uses.
     */
    public static final Parcelable.Creator<ConditionalUserPropertyParcel> CREATOR = new ConditionalUserPropertyParcelCreator();
    public String if__2;
    public String package__2;
    public UserPropertyParcel transient_;
    public long throw_;
    public boolean do_;
    public String native_;
    public EventParcel continue_;
    public long else_;
    public EventParcel protected_;
    public long instanceof_;
    public EventParcel float_;

    /**
     * Shallow copy: the UserPropertyParcel and EventParcel references are shared with other, not duplicated.
     */
    ConditionalUserPropertyParcel(ConditionalUserPropertyParcel other) {
        // A null other fails here, before any field is copied.
        com.google.android.gms.common.internal.Preconditions.checkNotNull(other);
        this.if__2 = other.if__2;
        this.package__2 = other.package__2;
        this.transient_ = other.transient_;
        this.throw_ = other.throw_;
        this.do_ = other.do_;
        this.native_ = other.native_;
        this.continue_ = other.continue_;
        this.else_ = other.else_;
        this.protected_ = other.protected_;
        this.instanceof_ = other.instanceof_;
        this.float_ = other.float_;
    }

    /**
     * Arguments are stored in the same order that writeToParcel writes them under ids 2 through
     * 12.
     */
    ConditionalUserPropertyParcel(String firstText, String secondText, UserPropertyParcel item, long firstNumber, boolean flag, String thirdText,
            EventParcel firstEntry, long secondNumber, EventParcel secondEntry, long thirdNumber, EventParcel thirdEntry) {
        this.if__2 = firstText;
        this.package__2 = secondText;
        this.transient_ = item;
        this.throw_ = firstNumber;
        this.do_ = flag;
        this.native_ = thirdText;
        this.continue_ = firstEntry;
        this.else_ = secondNumber;
        this.protected_ = secondEntry;
        this.instanceof_ = thirdNumber;
        this.float_ = thirdEntry;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader reserves a size slot that finishObjectHeader fills in at the end, so
        // every field write has to sit between the two calls.
        int beginObjectHeader = com.google.android.gms.common.internal.switch_.SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 2 to 12 identify the fields in the parcel, and renumbering one changes what the
        // reader sees. The false argument on the string and parcelable writes omits a null field
        // entirely rather than writing a null marker.
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(parcel, 2, this.if__2, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(parcel, 3, this.package__2, false);
        // Nested parcelables get the caller's flags, so their own writeToParcel sees the same
        // write context.
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeParcelable(parcel, 4, this.transient_, flags, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeLong(parcel, 5, this.throw_);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeBoolean(parcel, 6, this.do_);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeString(parcel, 7, this.native_, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeParcelable(parcel, 8, this.continue_, flags, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeLong(parcel, 9, this.else_);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeParcelable(parcel, 10, this.protected_, flags, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeLong(parcel, 11, this.instanceof_);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.writeParcelable(parcel, 12, this.float_, flags, false);
        com.google.android.gms.common.internal.switch_.SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
