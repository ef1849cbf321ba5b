/*
 * Binder base class whose asBinder returns the object itself, so a local service object acts as
 * its own binder.
 */
package ads.identifier.internal;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class BinderBase extends Binder implements IInterface {
    @Override
    public IBinder asBinder() {
        return this;
    }
}
