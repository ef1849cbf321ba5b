package app.protocol.message;

import android.os.IBinder;
import android.os.IInterface;

/**
 * 与 Install Referrer API 的服务器端接口。
 */
public abstract class InstallReferrerStub extends BinderStub implements InstallReferrerService {

  /**
   * 从已绑定的 IBinder 中检索接口对象。 如果传入的 IBinder 属于同一进程，则将直接返回其底层实现；否则
   * 将返回一个表示该 IInterface 的特殊代理对象。
   *
   * 此方法可以安全地从任何线程调用。
   *
   * @param service IBinder 对象，通常是从 ServiceConnection 的 onServiceConnected 方法中获取的。
   * @return InstallReferrerService 接口，用于与服务连接。
   */

  public static InstallReferrerService asInterface(IBinder service) {
    // A null binder gives a null service, not a proxy.
    if (service == null) {
      return null;
    }
    IInterface iface = service.queryLocalInterface(
        "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    // In the same process, the local implementation is returned directly. Otherwise, calls go
    // through a proxy over the binder.
    if (iface instanceof InstallReferrerService) {
      return (InstallReferrerService) iface;
    }
    return new InstallReferrerProxy(service);
  }

  protected InstallReferrerStub() {
    // No descriptor is passed to the base stub.
    super(null);
  }

}
