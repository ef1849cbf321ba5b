/*
 * Server-side binder stub for the measurement service interface: each incoming transaction code
 * maps to one abstract IMeasurementService method, whose arguments are unmarshalled from the
 * request parcel. Concrete subclasses supply the methods; the stub only decodes arguments, calls
 * the method and writes the reply. Every handled call writes a no-exception marker to the reply
 * before any result, so the calling side can read the status first.
 */
package com.google.android.gms.measurement.runtime;

import android.os.Parcel;

import android.os.RemoteException;

import java.util.List;

import com.google.android.gms.measurement.if_.AppMetadata;
import com.google.android.gms.measurement.if_.EventParcel;
import com.google.android.gms.measurement.if_.ConditionalUserPropertyParcel;
import com.google.android.gms.measurement.if_.UserPropertyParcel;

import app.protocol.message.BinderStub;
import ads.identifier.internal.ParcelUtils;

public abstract class MeasurementServiceStub extends BinderStub implements IMeasurementService {
    public MeasurementServiceStub() {
        // Interface descriptor passed to the base class; it must equal the one the calling proxy
        // uses for this interface.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        switch (code) {
            case 1:
                storeSettings(ParcelUtils.readParcelable(parcel,
                        EventParcel.CREATOR), ParcelUtils.readParcelable(parcel,
                        AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            case 2:
                setUserProperty(ParcelUtils.readParcelable(parcel,
                        UserPropertyParcel.CREATOR), ParcelUtils.readParcelable(parcel,
                        AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            case 4:
                registerApp(ParcelUtils.readParcelable(parcel,
                        AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            case 5:
                setUserPropertyForSettings(ParcelUtils.readParcelable(parcel,
                        EventParcel.CREATOR), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            case 6:
                unregisterApp(ParcelUtils.readParcelable(parcel,
                        AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            case 7:
                // Reads the AppMetadata first, then a boolean, and replies with the returned list
                // as a typed list.
                List userPropertiesForApp = getUserPropertiesForApp(ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR), ParcelUtils.readBoolean(parcel));
                parcel2.writeNoException();
                parcel2.writeTypedList(userPropertiesForApp);
                return true;
            case 9:
                // The string argument follows the event parcel; the raw bytes go back as a byte
                // array after the status marker.
                byte[] rawEventBytes = getRawEventBytes(ParcelUtils.readParcelable(parcel, EventParcel.CREATOR), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeByteArray(rawEventBytes);
                return true;
            case 10:
                logEvent(parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                return true;
            case 11:
                // The id string is written after the status; a null return is written as a null
                // string.
                String appInstanceIdFromService = getAppInstanceIdFromService(ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR));
                parcel2.writeNoException();
                parcel2.writeString(appInstanceIdFromService);
                return true;
            case 12:
                setConditionalUserProperty(ParcelUtils.readParcelable(parcel, ConditionalUserPropertyParcel.CREATOR), ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            case 13:
                deleteConditionalUserProperty(ParcelUtils.readParcelable(parcel, ConditionalUserPropertyParcel.CREATOR));
                parcel2.writeNoException();
                return true;
            case 14:
                // Argument order here is two strings, a boolean, then AppMetadata, unlike code 7
                // where AppMetadata comes first.
                List userProperties = getUserProperties(parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel), ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR));
                parcel2.writeNoException();
                parcel2.writeTypedList(userProperties);
                return true;
            case 15:
                // This variant takes three strings and a boolean, with no AppMetadata.
                List filteredUserProperties = getFilteredUserProperties(parcel.readString(), parcel.readString(), parcel.readString(), ParcelUtils.readBoolean(parcel));
                parcel2.writeNoException();
                parcel2.writeTypedList(filteredUserProperties);
                return true;
            case 16:
                List conditionalUserProperties = getConditionalUserProperties(parcel.readString(), parcel.readString(), ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR));
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserProperties);
                return true;
            case 17:
                // Three strings and no AppMetadata, in contrast to code 16, which ends with one.
                List conditionalUserPropertiesByOrigin = getConditionalUserPropertiesByOrigin(parcel.readString(), parcel.readString(), parcel.readString());
                parcel2.writeNoException();
                parcel2.writeTypedList(conditionalUserPropertiesByOrigin);
                return true;
            case 18:
                resetAnalyticsData(ParcelUtils.readParcelable(parcel, AppMetadata.CREATOR));
                parcel2.writeNoException();
                return true;
            // Codes without a case, including 3 and 8, return false so the transaction is reported
            // as not handled.
            default:
                return false;
        }
    }
}
