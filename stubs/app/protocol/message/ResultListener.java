// Stand-in for the measurement SDK's IBundleReceiver binder interface (outside library, not in the
// tree): receives a call's result bundle.
package app.protocol.message;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultListener extends IInterface {
    void onResult(Bundle result);
}
