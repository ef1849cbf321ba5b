/*
 * Handler subclass that only passes an explicit Looper, and an optional callback, to the matching
 * Handler constructors.
 */
package ads.identifier.service;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper) {
        super(looper);
    }

    public LooperHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
