package com.google.android.gms.measurement.if_;

import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Client proxy for the service named in the constructor. Each method's transaction code and
 * argument write order must match what the service reads, or the arguments are misread.
 */
public final class LPt2 extends app.protocol.message.binder.ipc.proxy.BaseBinderProxy implements lPt9 {
    LPt2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final String transient_(LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        // The reply string is read before the parcel is recycled, since reading after recycle
        // would touch a reused parcel.
        Parcel transactParcel = transactWithReply(11, writeParcel);
        String readString = transactParcel.readString();
        transactParcel.recycle();
        return readString;
    }

    @Override
    public final void final__6(long time, String first, String second, String third) {
        Parcel writeParcel = obtainRequest();
        writeParcel.writeLong(time);
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        // Code 10 expects the long first, then three strings, and no reply is read.
        transactNoResult(10, writeParcel);
    }

    @Override
    public final void if__2(LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        transactNoResult(4, writeParcel);
    }

    @Override
    public final void final__8(Lpt6 record, String first, String second) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, record);
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        transactNoResult(5, writeParcel);
    }

    @Override
    public final void final__7(Lpt6 record, LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, record);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        transactNoResult(1, writeParcel);
    }

    @Override
    public final void final__11(lpT9 userProperty, LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, userProperty);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        transactNoResult(2, writeParcel);
    }

    @Override
    public final List<lpT9> final__5(String first, String second, boolean flag, LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        // The flag goes through ParcelHelper.writeBoolean, so the service must decode it with the
        // matching encoding.
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeBoolean(writeParcel, flag);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        Parcel transactParcel = transactWithReply(14, writeParcel);
        // createTypedArrayList builds new lpT9 objects from the reply, so the list stays usable
        // after the parcel is recycled.
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(lpT9.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<lpT9> final__4(String first, String second, String third, boolean flag) {
        // Unlike final__5, this writes three strings and then the flag, and sends no metadata.
        Parcel writeParcel = obtainRequest();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeBoolean(writeParcel, flag);
        Parcel transactParcel = transactWithReply(15, writeParcel);
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(lpT9.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void final__10(lpT1 conditionalProperty, LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, conditionalProperty);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        transactNoResult(12, writeParcel);
    }

    @Override
    public final void final__9(lpT1 conditionalProperty) {
        Parcel writeParcel = obtainRequest();
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, conditionalProperty);
        // Code 13 sends the property alone, while code 12 in final__10 adds metadata after it.
        transactNoResult(13, writeParcel);
    }

    @Override
    public final List<lpT1> if__3(String first, String second, String third) {
        Parcel writeParcel = obtainRequest();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        // Code 17 takes three strings, while code 16 in final__3 takes two strings plus metadata.
        Parcel transactParcel = transactWithReply(17, writeParcel);
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(lpT1.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<lpT1> final__3(String first, String second, LPt3 metadata) {
        Parcel writeParcel = obtainRequest();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        app.protocol.message.binder.ipc.proxy.ParcelHelper.writeParcelable(writeParcel, metadata);
        Parcel transactParcel = transactWithReply(16, writeParcel);
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(lpT1.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }
}
