/*
 * Binder interface for a Custom Tabs browser service, with the client-side proxy that carries
 * calls across processes. Stub.asInterface turns an IBinder into an ICustomTabsService. It returns
 * the in-process object when the binder has one registered under the descriptor, and wraps the
 * binder in a Proxy otherwise. Each Proxy method writes the descriptor and its arguments into a
 * Parcel and sends them with its own transaction code. It then rethrows any exception the service
 * reported and reads the result as an int, where nonzero means true.
 */
package final_.final_.final_;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface ICustomTabsService extends IInterface {

    boolean warmup(long value) throws RemoteException;

    boolean newSession(final_.final_.final_.ICustomTabsCallback callback) throws RemoteException;

    boolean mayLaunchUrl(
            final_.final_.final_.ICustomTabsCallback callback,
            Uri uri,
            Bundle bundle,
            List<Bundle> bundles)
            throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {

        /**
         * Returns null for a null binder.
         */
        public static ICustomTabsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // This descriptor must equal the one the service registered, or no local object is
            // found and a Proxy is used even in-process.
            IInterface iInterface = binder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (iInterface != null && iInterface instanceof ICustomTabsService) {
                return (ICustomTabsService) iInterface;
            }
            return new Proxy(binder);
        }

        private static class Proxy implements ICustomTabsService {
            private IBinder remote;

            Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean warmup(long value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token goes first so the receiving side can check the
                    // descriptor before reading arguments.
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeLong(value);
                    // The transaction code and argument order must match the service's
                    // unmarshalling. Flag 0 makes this a blocking call that waits for the reply.
                    remote.transact(2, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply before the result is
                    // read.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels return to the pool even when the transaction or readException
                    // throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean newSession(final_.final_.final_.ICustomTabsCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // A null callback is sent as a null binder.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean mayLaunchUrl(
                    final_.final_.final_.ICustomTabsCallback callback,
                    Uri uri,
                    Bundle bundle,
                    List<Bundle> bundles)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    // Each nullable parcelable is preceded by a presence flag: 1 followed by its
                    // data, or a lone 0, so the reader knows whether a value follows.
                    if (uri != null) {
                        data.writeInt(1);
                        uri.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // writeTypedList writes the list size and then each Bundle, and it also
                    // accepts a null list.
                    data.writeTypedList(bundles);
                    remote.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
