package com.google.android.gms.measurement.runtime;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.if_.LPt3;
import com.google.android.gms.measurement.if_.Lpt6;
import com.google.android.gms.measurement.if_.lpT1;
import com.google.android.gms.measurement.if_.lpT9;

import java.util.List;

/**
 * Because this extends IInterface, implementations can be exposed over Binder, so callers may be
 * in another process.
 */
public interface IMeasurementService extends IInterface {
    void registerApp(LPt3 record) throws RemoteException;

    void unregisterApp(LPt3 record) throws RemoteException;

    void storeSettings(Lpt6 record, LPt3 record2) throws RemoteException;

    void setUserPropertyForSettings(Lpt6 record, String key, String value) throws RemoteException;

    /**
     * The timestamp comes first, ahead of the three string arguments.
     */
    void logEvent(long timestamp, String name, String data, String appPackage) throws RemoteException;

    List<lpT9> getUserProperties(String appId, String propertyId, boolean includeInternal,
                                         LPt3 data) throws RemoteException;

    List<lpT9> getUserPropertiesForApp(LPt3 data, boolean includeInternal) throws RemoteException;

    List<lpT9> getFilteredUserProperties(String name, String packageName, String searchTerm, boolean includeInternal) throws RemoteException;

    void setUserProperty(lpT9 event, LPt3 data) throws RemoteException;

    void setConditionalUserProperty(lpT1 property, LPt3 data) throws RemoteException;

    void deleteConditionalUserProperty(lpT1 property) throws RemoteException;

    List<lpT1> getConditionalUserProperties(String name, String propertyName,
            LPt3 data) throws RemoteException;

    List<lpT1> getConditionalUserPropertiesByOrigin(String name, String propertyName, String tag) throws RemoteException;

    /**
     * Returns raw bytes for the given settings and package.
     */
    byte[] getRawEventBytes(Lpt6 record, String packageName) throws RemoteException;

    String getAppInstanceIdFromService(LPt3 data) throws RemoteException;

    /**
     * Resets analytics data for the app that the LPt3 argument describes.
     */
    void resetAnalyticsData(LPt3 data) throws RemoteException;
}
