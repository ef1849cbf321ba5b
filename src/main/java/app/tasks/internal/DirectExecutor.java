/*
 * Runs each submitted runnable immediately on the calling thread, with no queueing.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    DirectExecutor() {
    } 

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
