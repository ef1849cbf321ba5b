// Stand-in for the Play install-referrer binder proxy (outside library, not in the tree).
package app.protocol.message;

import android.os.IBinder;

final class InstallReferrerProxy extends BaseBinderProxy implements InstallReferrerService {
    InstallReferrerProxy(IBinder binder) {
        super(binder, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
