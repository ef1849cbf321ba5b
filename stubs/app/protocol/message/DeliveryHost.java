// Stand-in for the measurement SDK's bundle-delivery host (outside library, not in the tree): its
// tasks hand a bundle, with the info the task was made with, to the host's callbacks.
package app.protocol.message;

import android.os.Bundle;

public class DeliveryHost {
    final Callbacks callbacks;

    public DeliveryHost(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    public interface Callbacks {
        void deliver(Bundle bundle, Object info);
    }

    abstract class DeliveryTask implements Runnable {
        Object info;

        abstract void deliverBundle();

        @Override
        public final void run() {
            deliverBundle();
        }
    }
}
