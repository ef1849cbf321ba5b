// Stand-in for the Play install-referrer binder interface (outside library, not in the tree).
// Nothing in the tree calls its methods.
package app.protocol.message;

import android.os.IInterface;

public interface InstallReferrerService extends IInterface {
}
