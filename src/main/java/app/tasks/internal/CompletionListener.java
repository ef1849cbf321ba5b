/*
 * Internal callback that a task's listener queue calls with the completed task.
 */
package app.tasks.internal;

interface CompletionListener<TResult> {
    void onComplete(Task<TResult> task);
}
