/*
 * Declares the measurement service contract as an android.os.IInterface, so an implementation can
 * be handed across processes as a Binder. Every method declares RemoteException, which callers
 * must handle for a cross-process call. The calls cover app registration, storing events and
 * settings, reading and writing user properties and conditional user properties, raw event bytes,
 * the app instance id and resetting analytics data; most of them take an AppMetadata argument.
 */
package com.google.android.gms.measurement.runtime;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.if_.AppMetadata;
import com.google.android.gms.measurement.if_.EventParcel;
import com.google.android.gms.measurement.if_.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.if_.UserPropertyParcel;

import java.util.List;

public interface IMeasurementService extends IInterface {
    void registerApp(AppMetadata record) throws RemoteException;

    void unregisterApp(AppMetadata record) throws RemoteException;

    void storeSettings(EventParcel record, AppMetadata record2) throws RemoteException;

    void setUserPropertyForSettings(EventParcel record, String key, String value) throws RemoteException;

    void logEvent(long timestamp, String name, String data, String appPackage) throws RemoteException;

    List<UserPropertyParcel> getUserProperties(String appId, String propertyId, boolean includeInternal,
                                         AppMetadata data) throws RemoteException;

    List<UserPropertyParcel> getUserPropertiesForApp(AppMetadata data, boolean includeInternal) throws RemoteException;

    /**
     * This lookup, like getConditionalUserPropertiesByOrigin, is keyed only by strings and takes
     * no AppMetadata.
     */
    List<UserPropertyParcel> getFilteredUserProperties(String name, String packageName, String searchTerm, boolean includeInternal) throws RemoteException;

    void setUserProperty(UserPropertyParcel event, AppMetadata data) throws RemoteException;

    void setConditionalUserProperty(ConditionalUserPropertyParcel property, AppMetadata data) throws RemoteException;

    void deleteConditionalUserProperty(ConditionalUserPropertyParcel property) throws RemoteException;

    List<ConditionalUserPropertyParcel> getConditionalUserProperties(String name, String propertyName,
            AppMetadata data) throws RemoteException;

    List<ConditionalUserPropertyParcel> getConditionalUserPropertiesByOrigin(String name, String propertyName, String tag) throws RemoteException;

    byte[] getRawEventBytes(EventParcel record, String packageName) throws RemoteException;

    String getAppInstanceIdFromService(AppMetadata data) throws RemoteException;

    /**
     * Resets analytics data for the app that the AppMetadata argument describes.
     */
    void resetAnalyticsData(AppMetadata data) throws RemoteException;
}
