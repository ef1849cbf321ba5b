/*
 * Client-side Binder stub for a remote measurement service. Each interface method packs its
 * arguments into a Parcel from obtainParcel in a fixed order, then hands it to sendTransaction
 * with a transaction code that belongs to that method alone. Ints, strings and longs go straight
 * onto the Parcel, while bundles, parcelables, booleans, object wrappers and callbacks go through
 * ParcelUtils. Every method returns void, so any answer from the remote side can come back only
 * through a ResultListener written into the Parcel. The receiver must read the same fields, in the
 * same order, under the same code, or it misreads the arguments.
 */
package app.protocol.message;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import ads.identifier.internal.ParcelUtils;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class AppMeasurementDynamiteProxy extends BaseBinderProxy implements AppMeasurementDynamiteService
{
    /**
     * Passes the remote binder and the interface descriptor string to BaseBinderProxy; both ends
     * of a Binder interface must agree on that descriptor.
     */
    AppMeasurementDynamiteProxy(IBinder ibinder)
    {
        super(ibinder, "com.google.android.gms.measurement.api.internal.IAppMeasurementDynamiteService");
    }

    @Override
    public final void logHealthData(int i, String s, IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1, IObjectWrapper objectwrapper2)
    {
        // Code 33 carries an int, a string and then three object wrappers, each written as a
        // strong interface, in argument order.
        Parcel parcel = obtainParcel();
        parcel.writeInt(i);
        parcel.writeString(s);
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        ParcelUtils.writeStrongInterface(parcel, objectwrapper1);
        ParcelUtils.writeStrongInterface(parcel, objectwrapper2);
        sendTransaction(33, parcel);
    }

    @Override
    public final void setSessionParameters(Bundle bundle, long l)
    {
        Parcel parcel = obtainParcel();
        // Bundles go through ParcelUtils rather than straight onto the Parcel, so the receiver
        // must read them with the matching reader.
        ParcelUtils.writeParcelable(parcel, bundle);
        parcel.writeLong(l);
        // Code 8 carries the bundle first and the long after it; logEvent below also sends a
        // bundle, but under code 9 and after two strings.
        sendTransaction(8, parcel);
    }

    @Override
    public final void logEventWithCallback(Bundle bundle, ResultListener callback, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, bundle);
        // The callback is written as a strong interface binder, so the remote side holds a
        // reference it can call with the result.
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeLong(l);
        sendTransaction(32, parcel);
    }

    @Override
    public final void setMinimumSessionDuration(String s, long l)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeLong(l);
        sendTransaction(23, parcel);
    }

    @Override
    public final void logEvent(String s, String s1, Bundle bundle)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        ParcelUtils.writeParcelable(parcel, bundle);
        sendTransaction(9, parcel);
    }

    @Override
    public final void logEventFull(String s, String s1, Bundle bundle, boolean flag, boolean flag1, long l)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        ParcelUtils.writeParcelable(parcel, bundle);
        // Booleans are also written through ParcelUtils. Code 2 sends two strings, a bundle, two
        // booleans and a long, in that order.
        ParcelUtils.writeBoolean(parcel, flag);
        ParcelUtils.writeBoolean(parcel, flag1);
        parcel.writeLong(l);
        sendTransaction(2, parcel);
    }

    @Override
    public final void setUserProperty(String s, String s1, IObjectWrapper objectwrapper, boolean flag, long l)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        ParcelUtils.writeBoolean(parcel, flag);
        parcel.writeLong(l);
        // Code 4 layout is two strings, an object wrapper, a boolean and a long; swapping any two
        // writes would shift every later field the receiver reads.
        sendTransaction(4, parcel);
    }

    @Override
    public final void registerEventListener(String s, String s1, ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(10, parcel);
    }

    @Override
    public final void getUserProperties(String s, String s1, boolean flag, ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeString(s1);
        // Here the boolean comes before the callback, while getAppInstanceId sends the callback
        // right after a single string, so each code keeps its own layout.
        ParcelUtils.writeBoolean(parcel, flag);
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(5, parcel);
    }

    @Override
    public final void getAppInstanceId(String s, ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(6, parcel);
    }

    @Override
    public final void initialize(IObjectWrapper objectwrapper, long l)
    {
        Parcel parcel = obtainParcel();
        // initialize (code 30) and initializeWithParams (code 27) differ only in the bundle
        // written between the wrapper and the long.
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeLong(l);
        sendTransaction(30, parcel);
    }

    @Override
    public final void initializeWithParams(IObjectWrapper objectwrapper, Bundle bundle, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        ParcelUtils.writeParcelable(parcel, bundle);
        parcel.writeLong(l);
        sendTransaction(27, parcel);
    }

    @Override
    public final void setCurrentScreen(IObjectWrapper objectwrapper, String s, String s1, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeString(s);
        parcel.writeString(s1);
        parcel.writeLong(l);
        sendTransaction(15, parcel);
    }

    @Override
    public final void logEventWithListener(IObjectWrapper objectwrapper, ServiceParams params, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        ParcelUtils.writeParcelable(parcel, params);
        parcel.writeLong(l);
        // Code 1 sends an object wrapper, the ServiceParams and a long; the params use the same
        // ParcelUtils writer as the bundles.
        sendTransaction(1, parcel);
    }

    @Override
    public final void getConditionalUserProperties(IObjectWrapper objectwrapper, ResultListener callback, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        ParcelUtils.writeStrongInterface(parcel, callback);
        parcel.writeLong(l);
        sendTransaction(31, parcel);
    }

    @Override
    public final void getSessionId(ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        // getSessionId, getGmpAppId, getMaxUserProperties, getCurrentScreenName and
        // getCurrentScreenClass each send only a callback, under codes 17, 21, 22, 16 and 19 in
        // that order.
        sendTransaction(17, parcel);
    }

    @Override
    public final void resetAnalyticsData(String s, long l)
    {
        Parcel parcel = obtainParcel();
        parcel.writeString(s);
        parcel.writeLong(l);
        sendTransaction(24, parcel);
    }

    @Override
    public final void onActivityResumed(IObjectWrapper objectwrapper, long l)
    {
        Parcel parcel = obtainParcel();
        // The four activity callbacks share one layout, a wrapper then a long, so only the code
        // tells them apart: resumed 28, paused 26, destroyed 29, save-instance-state 25.
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeLong(l);
        sendTransaction(28, parcel);
    }

    @Override
    public final void getGmpAppId(ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(21, parcel);
    }

    @Override
    public final void onActivityPaused(IObjectWrapper objectwrapper, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeLong(l);
        sendTransaction(26, parcel);
    }

    @Override
    public final void getMaxUserProperties(ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(22, parcel);
    }

    @Override
    public final void onActivityDestroyed(IObjectWrapper objectwrapper, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeLong(l);
        sendTransaction(29, parcel);
    }

    @Override
    public final void getCurrentScreenName(ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(16, parcel);
    }

    @Override
    public final void onActivitySaveInstanceState(IObjectWrapper objectwrapper, long l)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, objectwrapper);
        parcel.writeLong(l);
        sendTransaction(25, parcel);
    }

    @Override
    public final void getCurrentScreenClass(ResultListener callback)
    {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeStrongInterface(parcel, callback);
        sendTransaction(19, parcel);
    }
}
