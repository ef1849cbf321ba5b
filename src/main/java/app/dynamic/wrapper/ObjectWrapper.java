package app.dynamic.wrapper;

import android.os.IBinder;
import android.os.IInterface;

import ads.identifier.service.BinderProxy;
import ads.identifier.service.TransactionBinder;

/**
 * Binder interface that carries wrapped objects under one descriptor string.
 */
public interface ObjectWrapper extends IInterface {

    public static class ObjectWrapperStub extends TransactionBinder implements ObjectWrapper {
        public ObjectWrapperStub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // Same-process binders return the local object directly; remote ones get a proxy.
            IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return queryLocalInterface instanceof ObjectWrapper ? (ObjectWrapper) queryLocalInterface : new ObjectWrapperProxy(binder);
        }

        public static final class ObjectWrapperProxy extends BinderProxy implements ObjectWrapper {
            ObjectWrapperProxy(IBinder iBinder) {
                // The descriptor must match the stub's exactly or transactions are rejected.
                super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
            }
        }
    }
}
