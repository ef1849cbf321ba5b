// Stand-in for the measurement SDK's IAppMeasurementDynamiteService binder interface (outside
// library, not in the tree): the calls its proxy AppMeasurementDynamiteProxy sends.
package app.protocol.message;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Declares a measurement service binder's calls: event and user-property logging, session
 * settings, activity lifecycle notices, and queries answered through a ResultListener.
 */
public interface AppMeasurementDynamiteService extends IInterface {
    void logHealthData(int i, String s, IObjectWrapper objectwrapper, IObjectWrapper objectwrapper1, IObjectWrapper objectwrapper2);
    void setSessionParameters(Bundle bundle, long l);
    void logEventWithCallback(Bundle bundle, ResultListener callback, long l);
    void setMinimumSessionDuration(String s, long l);
    void logEvent(String s, String s1, Bundle bundle);
    void logEventFull(String s, String s1, Bundle bundle, boolean flag, boolean flag1, long l);
    void setUserProperty(String s, String s1, IObjectWrapper objectwrapper, boolean flag, long l);
    void registerEventListener(String s, String s1, ResultListener callback);
    void getUserProperties(String s, String s1, boolean flag, ResultListener callback);
    void getAppInstanceId(String s, ResultListener callback);
    void initialize(IObjectWrapper objectwrapper, long l);
    void initializeWithParams(IObjectWrapper objectwrapper, Bundle bundle, long l);
    void setCurrentScreen(IObjectWrapper objectwrapper, String s, String s1, long l);
    void logEventWithListener(IObjectWrapper objectwrapper, ServiceParams params, long l);
    void getConditionalUserProperties(IObjectWrapper objectwrapper, ResultListener callback, long l);
    void getSessionId(ResultListener callback);
    void resetAnalyticsData(String s, long l);
    void onActivityResumed(IObjectWrapper objectwrapper, long l);
    void getGmpAppId(ResultListener callback);
    void onActivityPaused(IObjectWrapper objectwrapper, long l);
    void getMaxUserProperties(ResultListener callback);
    void onActivityDestroyed(IObjectWrapper objectwrapper, long l);
    void getCurrentScreenName(ResultListener callback);
    void onActivitySaveInstanceState(IObjectWrapper objectwrapper, long l);
    void getCurrentScreenClass(ResultListener callback);
}
