/*
 * Tests how a TaskCompletionSource task completes by result, exception or cancel. Listeners are
 * registered through listen() and continuations on the same executor, and every callback appends
 * to the shared calls list, so each test can check the order of callbacks straight after
 * completing the source.
 */
package app.tasks.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskCompletionSourceTest {
    /**
     * The assertions made right after completion show that callbacks run on this executor before
     * setResult, setException or trySetCancelled returns.
     */
    private final Executor direct = TaskExecutors.executor;
    private final List<String> calls = new ArrayList<>();

    /**
     * Adds success, failure, canceled and complete listeners in that order. On success that gives
     * "success r" followed by "complete".
     */
    private <T> Task<T> listen(Task<T> task) {
        return task.addOnSuccessListener(direct, r -> calls.add("success " + r))
                .addOnFailureListener(direct, e -> calls.add("failure " + e.getMessage()))
                .addOnCanceledListener(direct, () -> calls.add("canceled"))
                .addOnCompleteListener(direct, t -> calls.add("complete"));
    }

    @Test
    public void resultReachesListenersAndContinuations() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<Integer> task = listen(source.getTask());
        Task<Integer> plusOne = task.continueWith(direct, t -> t.getResult() + 1);
        TaskCompletionSource<String> inner = new TaskCompletionSource<>();
        Task<String> chained = task.continueWithTask(direct, t -> inner.getTask());
        // Reading the result before completion throws IllegalStateException.
        try {
            task.getResult();
            fail("unfinished task gave a result");
        } catch (IllegalStateException expected) {
        }

        source.setResult(2);
        inner.setResult("inner");
        // The second set of listeners is attached to a task that is already complete, which adds
        // "success 2, complete" once more.
        listen(task); // added after completion: called at once

        assertEquals("[success 2, complete, success 2, complete]", calls.toString());
        // continueWith ran with result 2 and returned 2 + 1.
        assertEquals(Integer.valueOf(3), plusOne.getResult());
        assertEquals("inner", chained.getResult());
        assertTrue(task.isSuccessful());
        // A completed source refuses a second result, and the task keeps 2.
        assertFalse(source.trySetResult(5));
    }

    @Test
    public void exceptionFailsTaskAndItsContinuations() throws Exception {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<Integer> task = listen(source.getTask());
        // The continuation reads the result of the failed task. The continued task ends with the
        // very same exception object, as checked below.
        Task<Integer> continued = task.continueWith(direct, t -> t.getResult() + 1);
        IllegalArgumentException error = new IllegalArgumentException("bad");

        source.setException(error);

        assertEquals("[failure bad, complete]", calls.toString());
        try {
            task.getResult();
            fail("failed task gave a result");
        } catch (TaskExecutionException e) {
            assertSame(error, e.getCause());
        }
        try {
            // When the failure is an instance of the given class, getResult(Class) throws the
            // original exception.
            task.getResult(IllegalArgumentException.class);
            fail("failed task gave a result");
        } catch (IllegalArgumentException e) {
            assertSame(error, e);
        }
        assertSame(error, continued.getException());
    }

    @Test
    public void cancelReachesCancelAndCompleteListeners() {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        Task<Integer> task = listen(source.getTask());
        Task<Integer> continued = task.continueWith(direct, t -> 1);
        Task<Integer> chained = task.continueWithTask(direct, t -> t);

        // trySetCancelled is reached through TaskImpl, not through the Task type.
        assertTrue(((TaskImpl<Integer>) task).trySetCancelled());

        assertEquals("[canceled, complete]", calls.toString());
        // Both continuations end up canceled as well. The chained one returns the canceled task
        // itself.
        assertTrue(continued.isCanceled());
        assertTrue(chained.isCanceled());
        try {
            task.getResult();
            fail("canceled task gave a result");
        } catch (CancellationException expected) {
        }
    }
}
