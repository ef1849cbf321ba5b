/*
 * Declares the advertising-id service's three remote calls: read the id, read the
 * limit-ad-tracking flag, and set that flag.
 */
package ads.identifier.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdInterface extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setLimitAdTrackingEnabled(boolean value) throws RemoteException;
}
