package ads.identifier.internal;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends BinderBase implements AdvertisingIdInterface {
    /**
     * Returns null for a null binder. If the object lives in this process, the local object is
     * returned. Otherwise the binder is wrapped in a proxy.
     */
    public static AdvertisingIdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        if (local instanceof AdvertisingIdInterface) {
            return (AdvertisingIdInterface) local;
        }
        return new AdvertisingIdProxy(binder);
    }
}
