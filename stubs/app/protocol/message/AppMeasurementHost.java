// Stand-in for the measurement SDK client (outside library, not in the tree) that runs its calls as
// tasks against the measurement service. The service is not rebuilt: without one bound, each task
// is cancelled, which answers its callback with null.
package app.protocol.message;

import android.os.SystemClock;

public class AppMeasurementHost {
    AppMeasurementDynamiteService service;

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
