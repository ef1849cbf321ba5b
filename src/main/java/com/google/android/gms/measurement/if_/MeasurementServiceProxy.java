/*
 * Client-side binder proxy for the measurement service. Each method packs its arguments into a
 * request parcel from obtainRequestParcel and sends it with a fixed transaction code through
 * transactAndRead. Methods that return a result decode the reply before recycling it. Beyond the
 * binder and the descriptor handed to the superclass, the methods share no state. The write order
 * in each method, together with its code, forms a contract with the service side. The codes used
 * here are 1, 2, 4 to 7, and 9 to 18.
 */
package com.google.android.gms.measurement.if_;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import ads.identifier.internal.ParcelUtils;

import com.google.android.gms.measurement.runtime.IMeasurementService;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends ads.identifier.internal.BinderProxy implements IMeasurementService {
    MeasurementServiceProxy(IBinder iBinder) {
        // The binder and this descriptor go to the superclass, and the service side must be
        // registered under the same descriptor string.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    public final String getAppInstanceIdFromService(AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, metadata);
        Parcel transactParcel = transactAndRead(11, writeParcel);
        String readString = transactParcel.readString();
        // Recycling comes after readString because a recycled parcel can be handed out again by
        // the pool and its contents overwritten.
        transactParcel.recycle();
        return readString;
    }

    @Override
    public final void logEvent(long time, String first, String second, String third) throws RemoteException {
        // On the wire the long comes first, then the three strings as passed, and the service must
        // read them in that same order.
        Parcel writeParcel = obtainRequestParcel();
        writeParcel.writeLong(time);
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        // The reply carries nothing to read here, but it is still recycled so the parcel returns
        // to the pool.
        transactAndRead(10, writeParcel).recycle();
    }

    @Override
    public final void registerApp(AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, metadata);
        transactAndRead(4, writeParcel).recycle();
    }

    @Override
    public final void setUserPropertyForSettings(EventParcel record, String first, String second) throws RemoteException {
        // The record comes first, then the two strings in argument order, under code 5.
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, record);
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        transactAndRead(5, writeParcel).recycle();
    }

    @Override
    public final void storeSettings(EventParcel record, AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, record);
        ParcelUtils.writeParcelable(writeParcel, metadata);
        transactAndRead(1, writeParcel).recycle();
    }

    @Override
    public final void setUserProperty(UserPropertyParcel userProperty, AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, userProperty);
        ParcelUtils.writeParcelable(writeParcel, metadata);
        transactAndRead(2, writeParcel).recycle();
    }

    @Override
    public final List<UserPropertyParcel> getUserProperties(String first, String second, boolean flag, AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        // The flag goes through ParcelUtils.writeBoolean, so the service must decode it with the
        // matching encoding.
        ParcelUtils.writeBoolean(writeParcel, flag);
        ParcelUtils.writeParcelable(writeParcel, metadata);
        Parcel transactParcel = transactAndRead(14, writeParcel);
        // createTypedArrayList builds new UserPropertyParcel objects from the reply, so the list stays usable
        // after the parcel is recycled.
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(UserPropertyParcel.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<UserPropertyParcel> getFilteredUserProperties(String first, String second, String third, boolean flag) throws RemoteException {
        // Unlike getUserProperties, this writes three strings and then the flag, and sends no metadata.
        Parcel writeParcel = obtainRequestParcel();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        ParcelUtils.writeBoolean(writeParcel, flag);
        // The code 15 reply is decoded exactly like the code 14 reply, as a typed list of
        // UserPropertyParcel.
        Parcel transactParcel = transactAndRead(15, writeParcel);
        // createTypedArrayList yields null when the reply holds a null list, so callers of the
        // list methods must allow a null result.
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(UserPropertyParcel.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void setConditionalUserProperty(ConditionalUserPropertyParcel conditionalProperty, AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, conditionalProperty);
        ParcelUtils.writeParcelable(writeParcel, metadata);
        // No reply data is read for code 12, so the reply is recycled at once.
        transactAndRead(12, writeParcel).recycle();
    }

    @Override
    public final void deleteConditionalUserProperty(ConditionalUserPropertyParcel conditionalProperty) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, conditionalProperty);
        // Code 13 sends the property alone, while code 12 in setConditionalUserProperty adds metadata after it.
        transactAndRead(13, writeParcel).recycle();
    }

    @Override
    public final List<ConditionalUserPropertyParcel> getConditionalUserPropertiesByOrigin(String first, String second, String third) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        writeParcel.writeString(third);
        // Code 17 takes three strings, while code 16 in getConditionalUserProperties takes two strings plus metadata.
        Parcel transactParcel = transactAndRead(17, writeParcel);
        // List elements are rebuilt through ConditionalUserPropertyParcel.CREATOR, so the reply's
        // element type must match that creator.
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final List<ConditionalUserPropertyParcel> getConditionalUserProperties(String first, String second, AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        writeParcel.writeString(first);
        writeParcel.writeString(second);
        ParcelUtils.writeParcelable(writeParcel, metadata);
        Parcel transactParcel = transactAndRead(16, writeParcel);
        ArrayList createTypedArrayList = transactParcel.createTypedArrayList(ConditionalUserPropertyParcel.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final void unregisterApp(AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, metadata);
        transactAndRead(6, writeParcel).recycle();
    }

    @Override
    public final List<UserPropertyParcel> getUserPropertiesForApp(AppMetadata metadata, boolean flag) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        // Here metadata is written before the flag, the reverse of getUserProperties, where the
        // flag comes first and metadata last.
        ParcelUtils.writeParcelable(writeParcel, metadata);
        ParcelUtils.writeBoolean(writeParcel, flag);
        Parcel transactParcel = transactAndRead(7, writeParcel);
        ArrayList<UserPropertyParcel> createTypedArrayList = transactParcel.createTypedArrayList(UserPropertyParcel.CREATOR);
        transactParcel.recycle();
        return createTypedArrayList;
    }

    @Override
    public final byte[] getRawEventBytes(EventParcel record, String packageName) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, record);
        writeParcel.writeString(packageName);
        Parcel transactParcel = transactAndRead(9, writeParcel);
        // createByteArray returns a new array, or null if the service wrote a null array, so the
        // bytes outlive the recycled reply.
        byte[] bytes = transactParcel.createByteArray();
        transactParcel.recycle();
        return bytes;
    }

    @Override
    public final void resetAnalyticsData(AppMetadata metadata) throws RemoteException {
        Parcel writeParcel = obtainRequestParcel();
        ParcelUtils.writeParcelable(writeParcel, metadata);
        transactAndRead(18, writeParcel).recycle();
    }
}
