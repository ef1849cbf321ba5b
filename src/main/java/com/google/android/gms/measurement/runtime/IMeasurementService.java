package com.google.android.gms.measurement.runtime;

import android.os.IInterface;

import java.util.List;

/**
 * Because this extends IInterface, implementations can be exposed over Binder, so callers may be
 * in another process.
 */
public interface IMeasurementService extends IInterface {
    void registerApp(ConditionalProperty record);

    void unregisterApp(ConditionalProperty record);

    void storeSettings(AppSettingsRecord record, ConditionalProperty record2);

    void setUserPropertyForSettings(AppSettingsRecord record, String key, String value);

    /**
     * The timestamp comes first, ahead of the three string arguments.
     */
    void logEvent(long timestamp, String name, String data, String appPackage);

    List<EventParams2> getUserProperties(String appId, String propertyId, boolean includeInternal,
                                         ConditionalProperty data);

    List<EventParams2> getUserPropertiesForApp(ConditionalProperty data, boolean includeInternal);

    List<EventParams2> getFilteredUserProperties(String name, String packageName, String searchTerm, boolean includeInternal);

    void setUserProperty(EventParams2 event, ConditionalProperty data);

    void setConditionalUserProperty(ConditionalUserProperty property, ConditionalProperty data);

    void deleteConditionalUserProperty(ConditionalUserProperty property);

    List<ConditionalUserProperty> getConditionalUserProperties(String name, String propertyName,
            ConditionalProperty data);

    List<ConditionalUserProperty> getConditionalUserPropertiesByOrigin(String name, String propertyName, String tag);

    /**
     * Returns raw bytes for the given settings and package.
     */
    byte[] getRawEventBytes(AppSettingsRecord record, String packageName);

    String getAppInstanceIdFromService(ConditionalProperty data);

    /**
     * Resets analytics data for the app that the ConditionalProperty argument describes.
     */
    void resetAnalyticsData(ConditionalProperty data);
}
