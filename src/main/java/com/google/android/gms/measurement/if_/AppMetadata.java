/*
 * Immutable parcelable record of eighteen final fields, passed to the measurement service and
 * serialized by writeToParcel as a safe-parcel object with field ids 2 to 19. Two package-private
 * constructors fill the same fields from differently ordered arguments, and only the first
 * validates its input. MeasurementServiceProxy writes instances into request parcels, and CREATOR
 * supplies the Parcelable.Creator used to rebuild them.
 */
package com.google.android.gms.measurement.if_;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.switch_.SafeParcelWriter;

public final class AppMetadata extends com.google.android.gms.common.internal.switch_.AbstractSafeParcelable {

    /**
     * Android looks this field up by name when unparceling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<AppMetadata> CREATOR = new AppMetadataCreator();
    /**
     * Every field below is final and assigned once in whichever constructor runs, so an instance
     * never changes after construction.
     */
    public final boolean else_;
    public final long instanceof_;
    public final long implements_;
    public final boolean super_;
    public final boolean double_;
    public final boolean char_;
    public final long do_;
    public final String float_;
    public final String transient_;
    public final boolean protected_;
    public final long const_;
    public final long native_;
    public final String catch_;
    public final String package__2;
    public final String if__2;
    public final String throw_;
    public final String continue_;
    public final int private_;

    /**
     * Parameter order here differs from the field-id order: creationTimestamp is the fourth
     * parameter but is written as id 11.
     */
    AppMetadata(String name, String origin, String triggerEventName, long creationTimestamp, String triggerEvent,
                        long timeToLive, long triggerTimeout, String timedOutEvent, boolean active,
                        boolean triggerIsUnique, String timedOutEventName, long triggerEventTime,
                        long expiryTimestamp, int priority, boolean isEnabled, boolean isGlobal,
                        boolean isTemporary, String triggerEventParams) {
        // This check runs before any assignment, so a null or empty name throws and no instance is
        // created.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(name);
        this.if__2 = name;
        // For example, an origin of "" is stored as null, so an empty origin and a null one leave
        // the object in the same state.
        this.package__2 = TextUtils.isEmpty(origin) ? null : origin;
        this.transient_ = triggerEventName;
        this.instanceof_ = creationTimestamp;
        this.throw_ = triggerEvent;
        this.do_ = timeToLive;
        this.native_ = triggerTimeout;
        this.continue_ = timedOutEvent;
        this.else_ = active;
        this.protected_ = triggerIsUnique;
        this.float_ = timedOutEventName;
        this.const_ = triggerEventTime;
        this.implements_ = expiryTimestamp;
        this.private_ = priority;
        this.super_ = isEnabled;
        this.double_ = isGlobal;
        this.char_ = isTemporary;
        this.catch_ = triggerEventParams;
    }

    /**
     * This has the same fields as the first constructor, but creationTimestamp comes after
     * triggerIsUnique, and there is no Preconditions.checkNotEmpty call or origin normalization. Callers must keep
     * this argument order.
     */
    AppMetadata(String name, String origin, String triggerEventName, String triggerEvent, long timeToLive,
                        long triggerTimeout, String timedOutEvent, boolean active, boolean triggerIsUnique,
                        long creationTimestamp, String timedOutEventName, long triggerEventTime,
                        long expiryTimestamp, int priority, boolean isEnabled, boolean isGlobal,
                        boolean isTemporary, String triggerEventParams) {
        // Parameters arrive in the same order as field ids 2 to 19 in writeToParcel, one id per
        // parameter.
        this.if__2 = name;
        this.package__2 = origin;
        this.transient_ = triggerEventName;
        this.instanceof_ = creationTimestamp;
        this.throw_ = triggerEvent;
        this.do_ = timeToLive;
        this.native_ = triggerTimeout;
        this.continue_ = timedOutEvent;
        this.else_ = active;
        this.protected_ = triggerIsUnique;
        this.float_ = timedOutEventName;
        this.const_ = triggerEventTime;
        this.implements_ = expiryTimestamp;
        this.private_ = priority;
        this.super_ = isEnabled;
        this.double_ = isGlobal;
        this.char_ = isTemporary;
        this.catch_ = triggerEventParams;
    }

    /**
     * Each field gets its own fixed id, and the reader matches values by id, so renumbering a
     * field or reusing an id breaks parcels exchanged with existing readers; flags is ignored.
     */
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // All field writes must stay between this call and SafeParcelWriter.finishObjectHeader, which receives its
        // returned position.
        int iBeginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, this.if__2, false);
        SafeParcelWriter.writeString(parcel, 3, this.package__2, false);
        SafeParcelWriter.writeString(parcel, 4, this.transient_, false);
        SafeParcelWriter.writeString(parcel, 5, this.throw_, false);
        SafeParcelWriter.writeLong(parcel, 6, this.do_);
        SafeParcelWriter.writeLong(parcel, 7, this.native_);
        SafeParcelWriter.writeString(parcel, 8, this.continue_, false);
        SafeParcelWriter.writeBoolean(parcel, 9, this.else_);
        SafeParcelWriter.writeBoolean(parcel, 10, this.protected_);
        SafeParcelWriter.writeLong(parcel, 11, this.instanceof_);
        SafeParcelWriter.writeString(parcel, 12, this.float_, false);
        SafeParcelWriter.writeLong(parcel, 13, this.const_);
        SafeParcelWriter.writeLong(parcel, 14, this.implements_);
        // private_ is the only int field, and it is written with a different SafeParcelWriter method than the
        // longs.
        SafeParcelWriter.writeInt(parcel, 15, this.private_);
        SafeParcelWriter.writeBoolean(parcel, 16, this.super_);
        SafeParcelWriter.writeBoolean(parcel, 17, this.double_);
        SafeParcelWriter.writeBoolean(parcel, 18, this.char_);
        SafeParcelWriter.writeString(parcel, 19, this.catch_, false);
        SafeParcelWriter.finishObjectHeader(parcel, iBeginObjectHeader);
    }
}
