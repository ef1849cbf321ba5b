// Stand-in for the measurement SDK client (outside library, not in the tree) that runs its calls as
// tasks against the measurement service. The service is not rebuilt: without one bound, each task
// is cancelled, which answers its callback with null.
package app.protocol.message;

import android.os.SystemClock;

public class AppMeasurementHost {
    ServiceClient service;

    /** The bound service as the client's tasks reach it, with the two hand-offs of a result holder. */
    interface ServiceClient extends AppMeasurementDynamiteService {
        void invokeCallback(ObjectWrapper callback);

        void invokeListener(ObjectWrapper callback);
    }

    /** Holds a result for a waiting caller; a cancelled task empties it. */
    static final class ObjectWrapper extends java.util.concurrent.atomic.AtomicReference<Object> {
    }

    /** Runs execute() against the bound service; without one, or when it fails, cancels. */
    abstract class ServiceTask implements Runnable {
        final long timestamp;
        final long elapsedTimestamp;
        private final boolean reportErrors;

        ServiceTask() {
            this(true);
        }

        ServiceTask(boolean reportErrors) {
            this.timestamp = System.currentTimeMillis();
            this.elapsedTimestamp = SystemClock.elapsedRealtime();
            this.reportErrors = reportErrors;
        }

        abstract void execute();

        protected void cancel() {
        }

        @Override
        public final void run() {
            if (service == null) {
                cancel();
                return;
            }
            try {
                execute();
            } catch (RuntimeException e) {
                if (reportErrors) {
                    cancel();
                }
            }
        }
    }

    /** A result callback of the SDK's own calls. */
    public interface ResultCallback extends ResultListener {
    }

    /** An activity-lifecycle reference back to its host. */
    static final class ServiceRef {
        final AppMeasurementHost host;

        ServiceRef(AppMeasurementHost host) {
            this.host = host;
        }
    }
}
