/*
 * Supplies the executor used internally to deliver inner-task outcomes; it runs callbacks directly
 * on the calling thread. A nested executor class posts runnables to a Handler bound to the main
 * looper.
 */
package app.tasks.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    static final Executor executor;

    static {
        new MainThreadExecutor();
        executor = new DirectExecutor();
    }

    private static final class MainThreadExecutor implements Executor {
        private final Handler handler;

        public MainThreadExecutor() {
            // The Handler is bound to the main looper, so posted runnables run on the main thread.
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public final void execute(Runnable runnable) {
            handler.post(runnable);
        }
    }
}
