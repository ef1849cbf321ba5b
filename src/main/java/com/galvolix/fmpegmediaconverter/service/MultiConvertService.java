/*
 * Runs a queue of FFmpeg command tasks one after another inside an Android service, reporting each
 * task's state to registered listeners and to a notification. Start intents reach handleIntent
 * through onStartCommand, which fills the static task lists (all, pending, finished) and, for a
 * new run, starts a worker thread whose looper owns ServiceHandler. That handler takes the next
 * pending task and runs its command through the native runner with a ShellCallback; the callback
 * turns output lines into progress and the exit code into success or failure, posting messages to
 * a main-looper handler. The main-looper handler updates the notification, calls listeners and
 * asks the worker for the next step, and its message 5 ends the run by failing leftover tasks,
 * quitting the worker looper, dropping the wake lock and foreground state and calling onFinished.
 * The task lists, current task and running flag are static, so they outlive one service instance
 * and are read through the static accessors.
 */
package com.galvolix.fmpegmediaconverter.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.os.PowerManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lib.ffmpeg.converter.R;
import app.log.DebugLog;
import app.model.TaskPayload;
import app.ffmpeg.command.NativeInstaller;
import app.ffmpeg.command.ShellCallback;
import lib.ffmpeg.converter.util.FFmpegEnvironment;
import lib.ffmpeg.converter.util.FileUtils;
import lib.ffmpeg.converter.util.PermissionHelper;
import app.media.file.util.MediaFileUtils;

/**
 * Provides background service API for converting media using FFmpeg commands.
 * This service can be used to convert (process) multiple files using FFmpeg commands in background.
 * It is launched and controlled by the {@link Context#startService(Intent)}.
 * To cancel a single process or all processes, instances of {@link Context#startService(Intent)}
 * can be used. (See {@link MultiConvertService#runCancelProcessIntent(Context, int)}
 * and {@link MultiConvertService#runCancelAllIntent(Context)})
 */
public class MultiConvertService extends Service {

    /* Explicit constants */
    private final static int ID_NOT = 1;

    /**
     * Lower-cased once so onOutput can find it with contains on a lower-cased output line,
     * whatever casing FFmpeg prints.
     */
    private final static String NO_SPACE_MESSAGE = "No space left on device".toLowerCase();

    /* Intent actions */
    private final static String ACTION_CONVERT = "MultiConvertService.ACTION_CONVERT";
    private final static String ACTION_CANCEL_PROCESS = "MultiConvertService.ACTION_CANCEL_PROCESS"; // to cancel a specific process
    private final static String ACTION_CANCEL_ALL = "MultiConvertService.ACTION_CANCEL_ALL"; // to cancel all processes

    /* Intent extras */
    private final static String ARG_MULTI_PROCESS_LIST = "ARG_MULTI_PROCESS_LIST";
    /**
     * Carries the Class of the activity the finished notification opens; handleIntent also copies
     * it into savedExtras so showFinishedNotification can restore it later.
     */
    private final static String ARG_MULTI_PARENT_CLASS = "ARG_MULTI_PARENT_CLASS";
    /**
     * Carries a task's count for ACTION_CANCEL_PROCESS; when the extra is absent handleIntent
     * reads -1 and cancels nothing.
     */
    private final static String ARG_MULTI_PROCESS_ID = "ARG_MULTI_PROCESS_ID";
    /**
     * Carries the small-icon resource id for the notifications; handleIntent reads 0 when the
     * extra is absent.
     */
    private final static String ARG_MULTI_NOTIF_ICON_ID = "ARG_MULTI_NOTIF_ICON_ID";

    /* Private constants */
    private final static String ARG_LAUNCHER_ICON = "ARG_LAUNCHER_ICON";

    /**
     * Progress channel; createChannel gives this id high importance and the main channel name.
     */
    private final static String NOT_CHANNEL_ID = "com.galvolix.fmpegmediaconverter.PROGRESS_CHANNEL_ID";
    /**
     * Channel for the end-of-run notification; createChannel gives every id other than the
     * progress one default importance.
     */
    private final static String NOT_CHANNEL_FINISH_ID = "com.galvolix.fmpegmediaconverter.FINISH_CHANNEL_ID";

    private final static String WAKE_LOCK_TAG = "WakeLock: MultiConvertService";

    /**
     * All listeners will be notified for any progress.
     * An instance of this interface can be added via {@link #addListener(ConvertListener)}.
     */
    public interface ConvertListener {
        /**
         * Called on the main looper with a snapshot of a task that has ended, or with a pending
         * task that message 5 marks failed.
         */
        void onProcessFinished(TaskPayload process);
        /**
         * Receives a subList view of allProcesses holding only the tasks added while a run was
         * already going.
         */
        void onProcessesAdded(List<TaskPayload> processes);
        /**
         * Receives the live allProcesses list, once the worker thread is ready and before the
         * first task starts.
         */
        void onQueued(List<TaskPayload> processes);
        /**
         * percent runs from 0 to 100, throttled by parseProgress to about one call per second,
         * with 100 always let through.
         */
        void onProgress(TaskPayload process, int percent);
        /**
         * exception is null on a normal end; processes is a fresh copy of allProcesses for each
         * listener.
         */
        void onFinished(Exception exception, List<TaskPayload> processes);
        /**
         * Reports cancellations; when sent from another thread, it is queued at the front of the
         * main handler.
         */
        void onProcessNotified(TaskPayload process);
        /**
         * from is the most recent entry in finishedProcesses, or null when nothing has finished
         * yet in this run.
         */
        void onCurrentChanged(TaskPayload from, TaskPayload to);
    }

    /* Private fields */
    private final Object lock = new Object();
    /**
     * True from startProcessing until finishRun; decides whether a convert intent starts a new run
     * or joins the one in progress.
     */
    private static boolean serviceRunning = false;
    /**
     * The task the worker is running; null between tasks, after a cancel and after the run ends.
     * Listeners get copies of it, not this object.
     */
    private static TaskPayload currentProcess;
    /**
     * Shared by every instance; finishRun clears it, so a listener has to register again for each
     * run.
     */
    private static List<ConvertListener> listeners = new ArrayList<>();
    /**
     * Every accepted task of the run in order, at most MAX_PROCESSES; finishRun leaves it intact,
     * so getAllProcesses still shows the last run until a new one starts.
     */
    private static List<TaskPayload> allProcesses = new ArrayList<>();
    /**
     * Extras of the first convert intent of a run, plus the icon ids and parent class, so later
     * code can recover them when these instance fields are unset.
     */
    private static Bundle savedExtras;
    /**
     * FIFO queue of tasks not yet started; pollNextProcess removes from the head.
     */
    private static List<TaskPayload> pendingProcesses = new ArrayList<>();
    /**
     * Tasks that have ended or been cancelled, in end order; its last element is the from value
     * for onCurrentChanged.
     */
    private static List<TaskPayload> finishedProcesses = new ArrayList<>();
    private Class<?> parentClass;
    /**
     * When false, releaseResources returns without touching the FFmpeg environment.
     */
    private static boolean cleanupEnabled = true;

    /**
     * Loaded on the worker thread by PrepareRunnable and kept for later runs of this instance.
     */
    private NativeInstaller runner;
    /**
     * One RemoteViews shared by the preparing, progress and finished notifications; each switches
     * which of its two areas is visible.
     */
    private RemoteViews contentView;
    private PowerManager.WakeLock wakeLock;
    /**
     * The running FFmpeg process, set in onStart; cancelCurrent and finishRun destroy it.
     */
    private Process process;
    /**
     * Last percent drawn in the notification; -1 at each task start so the first value is drawn. A
     * cancel request is refused once it reads 100.
     */
    private int progress = -1;
    /**
     * Set when an output line contains the no-space message; onConvertFailure then records
     * NO_LEFT_SPACE_ERROR instead of FAIL.
     */
    private boolean noSpaceError;
    /**
     * True after startForeground succeeds; false makes the notification code build a new builder
     * and call startForeground again.
     */
    private boolean foreground = false;
    private NotificationCompat.Builder builder;
    private NotificationManager manager;
    /**
     * Only used to post and remove the delayed foregroundRunnable.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * True while the worker thread loads the runner; startProcessing waits on lock until
     * PrepareRunnable clears it.
     */
    private boolean preparing = false;

    /**
     * Runs on the worker thread's looper; message 1 is the single step it handles: take the next
     * task and start its command.
     */
    private class ServiceHandler extends Handler {

        private ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: /* moves to the next process */
                    synchronized (lock) {
                        // waits until the UI handler has delivered all pending updates
                        while (uiHandler.hasMessages(3) || uiHandler.hasMessages(2) ||
                                uiHandler.hasMessages(1) || uiHandler.hasMessages(4));

                        // After cancel-all the queue has already been drained and the run ended
                        // elsewhere, so no further task is started.
                        if (cancelled) {
                            return;
                        }

                        // A null result means the queue is empty; the run then ends through
                        // message 5 with a null exception.
                        currentProcess = pollNextProcess();
                        if (currentProcess == null) {
                            releaseResources();
                            uiHandler.sendEmptyMessage(5);
                            return;
                        }

                        // Without storage access no output can be written; the polled task goes
                        // back to the queue, where message 5 reports it failed with the rest.
                        // Pending step messages are dropped and failure message 5 jumps the queue
                        // so the whole run ends at once.
                        if (!PermissionHelper.hasStoragePermission(MultiConvertService.this)) {
                            // Put back at the head so the queue order stays as it was.
                            pendingProcesses.add(0, currentProcess);
                            removeMessages(1);
                            Message failMsg = Message.obtain();
                            failMsg.obj = new IOException("Storage permission not granted");
                            failMsg.what = 5;
                            uiHandler.sendMessageAtFrontOfQueue(failMsg);
                            return;
                        }

                        // Per-task reset: -1 forces the first percent to be drawn, and the
                        // no-space flag of a previous task must not leak into this one.
                        progress = -1;
                        noSpaceError = false;
                        try {
                            // Marked RUNNING before the directory check because onConvertFailure
                            // only records a failure for a RUNNING task.
                            currentProcess.state = TaskPayload.Status.RUNNING;
                            if (!ensureOutputDir(currentProcess.path)) {
                                onConvertFailure();
                                return;
                            }
                        } catch (NullPointerException e) {
                            return;
                        }
                        // The command starts in a separate message on the same worker looper,
                        // after this block has released lock.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // A cancel may land between posting and running; a task that
                                    // is no longer RUNNING is not started.
                                    if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                                        return;
                                    }

                                    // From here on, the callback's onStart, onOutput and onExit
                                    // drive the task to its end.
                                    runner.runCommand(currentProcess.payload, callback);
                                } catch (Throwable e) {
                                    // If a process was already started, cancelling kills it and
                                    // deletes the output; otherwise the task is recorded as
                                    // failed.
                                    if (isProcessAlive(process)) {
                                        cancelCurrent();
                                    } else {
                                        onConvertFailure();
                                    }
                                }
                            }
                        });

                    }
                    break;
            }
        }
    }

    /**
     * Created by PrepareRunnable on the worker thread; null before that, after finishRun, and when
     * the runner failed to load.
     */
    private Handler workerHandler;

    /**
     * finishRun joins it for at most 300 ms after quitting its looper.
     */
    private Thread workerThread;

    /**
     * Resolved from the mipmap named ic_launcher; getIdentifier yields 0 when no such resource
     * exists.
     */
    private int launcherIconId;
    /**
     * Set by cancel-all and reset by startProcessing; the callback, the worker step and the
     * success and failure paths return early while it is set.
     */
    private boolean cancelled;
    /**
     * Small icon for the progress and finished notifications, read from the convert intent or
     * savedExtras.
     */
    private int notifIconId;
    /**
     * Posted 4000 ms after onCreate on O and later, so the service goes foreground even when no
     * intent has done so yet.
     */
    private Runnable foregroundRunnable = new Runnable() {
        @Override
        public void run() {
            if (!foreground) {
                MultiConvertService.this.showForegroundNotification();
            }

        }
    };

    /**
     * Caches the system service; createChannel reads the field directly after calling this.
     */
    private NotificationManager getNotificationManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return manager;
    }

    /**
     * Body of the worker thread: loads the native runner, creates the worker handler on this
     * thread's looper, wakes startProcessing, then loops until finishRun quits the looper.
     */
    private class PrepareRunnable implements Runnable {

        @Override
        public void run() {
            // Must come before ServiceHandler is built on this thread, which binds to this
            // thread's looper.
            Looper.prepare();
            // A runner loaded by an earlier run of this instance is reused.
            if (runner == null) {
                try {
                    runner = NativeInstaller.getInstance(MultiConvertService.this);
                } catch (Throwable th) {
                    // On a load failure, startProcessing is woken with workerHandler still null,
                    // which makes it post the prepare error.
                    preparing = false;
                    synchronized (lock) {
                        try {
                            lock.notifyAll();
                        } catch (IllegalMonitorStateException e) {

                        }
                    }


                    runner = null;
                    // The thread ends here without a looper loop.
                    return;
                }
            }

            workerHandler = new ServiceHandler(Looper.myLooper());

            // Cleared before notifyAll so the waiting loop in startProcessing sees false when it
            // wakes.
            preparing = false;
            synchronized (lock) {
                try {
                    lock.notifyAll();
                } catch (IllegalMonitorStateException e) {

                }
            }

            // Blocks running ServiceHandler messages until finishRun quits this looper.
            Looper.loop();
        }
    }

    /**
     * The same runnable body is given to each new worker thread.
     */
    Runnable prepareRunnable = new PrepareRunnable();

    /**
     * Time in ms of the last progress message; -1 lets the next status line through at once.
     * onStart, onExit and dispatchProcessUpdate reset it.
     */
    private long lastProgressTime = -1;
    /**
     * Main-looper handler; messages are 1 task started, 2 progress, 3 task changed, 4 task
     * finished and 5 run ended. Listeners are called from here.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            TaskPayload process;

            switch (msg.what) {
                case 1: /* new task started */
                    process = (TaskPayload) msg.obj;

                    for (ConvertListener l : listeners) {
                        if (l != null) {
                            // The previous task is taken as the newest finished entry, or null for
                            // the first task.
                            l.onCurrentChanged(finishedProcesses.size() > 0 ? finishedProcesses.get(finishedProcesses.size() - 1) : null, process);
                        }
                    }
                    break;
                case 2: /* progress */
                    process = (TaskPayload) msg.obj;
                    int percent = msg.arg1;
                    // The notification is updated before listeners hear of the same percent.
                    updateProgressNotification(percent);
                    for (ConvertListener l : listeners) {
                        if (l != null) {
                            l.onProgress(process, percent);
                        }
                    }
                    break;
                case 3: /* process changed */
                    process = (TaskPayload) msg.obj;
                    notifyProcessChanged(process);
                    break;
                case 4: /* process finished */
                    process = (TaskPayload) msg.obj;
                    if (process != null) {
                        // On the main looper this calls onProcessFinished directly instead of
                        // posting message 4 again.
                        dispatchProcessUpdate(process);
                        // More tasks left asks the worker for the next step; an empty queue ends
                        // the run.
                        if (!pendingProcesses.isEmpty()) {
                            workerHandler.sendEmptyMessage(1);
                        } else {
                            releaseResources();
                            workerHandler.removeMessages(1);
                            uiHandler.sendEmptyMessage(5);
                        }
                    }
                    break;
                case 5: /* all processes finished or failed */
                    // Queued updates are dropped so no late progress or finish arrives after the
                    // end report.
                    removeMessages(2);
                    removeMessages(4);
                    removeMessages(3);
                    removeMessages(1);

                    // Tasks still queued at this point, for example after a permission or prepare
                    // failure, are reported as FAIL.
                    for (TaskPayload p : pendingProcesses) {
                        if (p == null) {
                            continue;
                        }

                        p.state = TaskPayload.Status.FAIL;
                        dispatchProcessUpdate(p);
                    }

                    // A task still RUNNING when the run ends counts as failed and is added to
                    // finished.
                    if (currentProcess != null && currentProcess.state == TaskPayload.Status.RUNNING) {
                        currentProcess.state = TaskPayload.Status.FAIL;
                        TaskPayload copy = TaskPayload.copyOf(currentProcess);
                        copy.state = TaskPayload.Status.FAIL;
                        finishedProcesses.add(copy);
                        dispatchProcessUpdate(copy);
                    }

                    // Leftover pending tasks move to finished so the lists show the whole run.
                    finishedProcesses.addAll(pendingProcesses);
                    pendingProcesses.clear();
                    currentProcess = null;
                    // msg.obj may be null on a normal finish; finishRun passes it to onFinished as
                    // the exception.
                    finishRun((Exception) msg.obj);
                    break;
            }
        }
    };

    /**
     * Callback given to the runner for each task; each method ignores events for a task that is no
     * longer RUNNING or after cancel-all.
     */
    private ShellCallback callback = new ShellCallback() {
        @Override
        public void onStart(Process process) {
            // Reset so the first status line of the new task is reported without waiting out the
            // throttle.
            lastProgressTime = -1;
            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            if (cancelled) {
                return;
            }

            // The Process is kept so cancelCurrent and finishRun can destroy it.
            MultiConvertService.this.process = process;

            // A snapshot goes to the main thread so listeners do not see later changes to
            // currentProcess.
            TaskPayload copy = TaskPayload.copyOf(currentProcess);
            Message msg = Message.obtain();
            msg.what = 1;
            msg.obj = copy;
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onOutput(String line) {
            // Logged before any check, so ignored lines are logged too.
            DebugLog.info("FFmpegShell", line);
            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            if (cancelled) {
                return;
            }

            // Blank and whitespace-only lines carry neither progress nor the no-space message.
            if (TextUtils.isEmpty(line) || TextUtils.isEmpty(line.trim())) {
                return;
            }

            if (line.toLowerCase().contains(NO_SPACE_MESSAGE)) {
                noSpaceError = true;
            }

            parseProgress(line);
        }

        @Override
        public void onExit(int code) {

            lastProgressTime = -1;
            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            if (cancelled) {
                return;
            }


            // Exit code 0 marks success; any other code is a failure, with the no-space status if
            // that message was seen.
            if (code == 0) {

                markSuccess();
            } else {
                onConvertFailure();
            }

        }
    };

    /**
     * Re-checks cancelled and RUNNING under lock because a cancel can race with the process exit.
     */
    private void markSuccess() {
        synchronized (lock) {

            if (cancelled) {
                return;
            }


            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }
            currentProcess.state = TaskPayload.Status.SUCCESS;
            // On success position is set to durationMs, the same value parseProgress uses as total
            // duration, so the saved position reads as complete.
            currentProcess.position = currentProcess.durationMs;
            // Drops queued progress so no progress update follows the finish message.
            uiHandler.removeMessages(2);
            // Lets the media scanner index the new output file.
            FileUtils.scanFile(this, currentProcess.path);

            TaskPayload copy = TaskPayload.copyOf(currentProcess);
            copy.state = TaskPayload.Status.SUCCESS;
            // Recorded in finished before message 4, which makes the main handler start the next
            // task or end the run.
            finishedProcesses.add(copy);
            Message msg = Message.obtain();
            msg.obj = copy;
            msg.what = 4;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Returns true when the output's parent directory exists or could be made; an empty path or
     * one with no parent, such as the bare name out.mp4, returns false.
     */
    private boolean ensureOutputDir(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);

        File dir = file.getParentFile();
        if (dir != null) {
            if (!(dir.exists() && dir.isDirectory())) {
                // mkdirs returns false when the directory already exists, so exists is checked
                // again before giving up.
                if (!dir.mkdirs() && !dir.exists()) {
                    return false;
                }
            }

            return true;
        }

        return false;
    }

    /**
     * Shows the end-of-run notification on the finish channel; finishRun calls it after
     * stopForeground, so it is a plain notification the user can dismiss. Any error is swallowed.
     */
    public void showFinishedNotification() {
        synchronized (lock) {
            try {
                if (contentView == null) {
                    contentView = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    createChannel(NOT_CHANNEL_FINISH_ID);
                }

                NotificationCompat.Builder finishBuilder = new NotificationCompat.Builder(this, NOT_CHANNEL_FINISH_ID);
                finishBuilder.setCustomContentView(contentView);
                finishBuilder.setStyle(new NotificationCompat.BigTextStyle());
                finishBuilder.setSmallIcon(notifIconId);
                builder = finishBuilder;

                if (parentClass == null) {
                    // Falls back to savedExtras when this instance did not read the parent class
                    // from an intent.
                    parentClass = (Class<?>) savedExtras.getSerializable(ARG_MULTI_PARENT_CLASS);
                }

                Intent intent = new Intent(this, parentClass);
                TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
                stackBuilder.addNextIntent(intent);
                // Uses request code 0, while the progress notification's PendingIntent uses 1.
                PendingIntent contentIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

                // Switches the shared layout from the progress area to the finishing area.
                contentView.setViewVisibility(R.id.progress_content, View.INVISIBLE);
                contentView.setViewVisibility(R.id.finishing_content, View.VISIBLE);

                if (launcherIconId == 0) {
                    // savedExtras holds ARG_LAUNCHER_ICON only if handleIntent found
                    // launcherIconId still 0.
                    launcherIconId = savedExtras.getInt(ARG_LAUNCHER_ICON);
                }

                contentView.setImageViewResource(R.id.small_icon_container, launcherIconId);
                contentView.setTextViewText(R.id.title, getString(R.string.fmc_multi_notif_title_finished));
                contentView.setTextViewText(R.id.summary, getString(R.string.fmc_multi_notif_summary_msg));
                contentView.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
                contentView.setTextViewText(R.id.timestamp2, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));

                builder.setTicker(getString(R.string.fmc_multi_notif_ticker_finished));
                builder.setContentIntent(contentIntent);
                // Tapping the notification also removes it.
                builder.setAutoCancel(true);

                // Uses ID_NOT, the id the foreground notification used before stopForeground
                // removed it.
                getNotificationManager().notify(ID_NOT, builder.build());

            } catch (Throwable ignored) {
            }
        }
    }

    private long now() {
        return System.currentTimeMillis();
    }

    /**
     * Reads progress from FFmpeg status lines, for example "frame= 120 ... time=00:00:05.00 ...".
     * With durationMs 20000 that is 5000/20000*100 = 25%.
     */
    private void parseProgress(String line) {
        synchronized (lock) {
            if (line == null) {
                return;
            }
            line = line.toLowerCase();
            line = line.trim();
            // Only FFmpeg status lines start with these keys after lower-casing and trimming;
            // other lines are ignored.
            if (!(line.startsWith("frame=") || line.startsWith("size="))) {
                return;
            }
            // The lookbehind keeps the spaces, digits, colons and dots after time=, so "time=
            // 00:01:02.50 bitrate" gives 00:01:02.50 after trim.
            Pattern pattern = Pattern.compile("(?<=time=)[ ]*[\\d:.]*");
            Matcher matcher = pattern.matcher(line);

            if (!matcher.find()) {
                return;
            }
            String time = matcher.group().trim();

            // A status line with time=N/A gives an empty match, which splits into one part and
            // yields -1.
            double millis = parseTimeToMillis(time);
            if (millis < 0) {
                return;
            }

            TaskPayload process = currentProcess;
            if (process == null) {
                return;
            }

            // onStartCommand only accepts tasks with a duration greater than 0, so the division
            // always has a positive divisor.
            int totalMs = process.durationMs;
            double percent;
            try {
                // Double division, so no integer truncation happens before the percent is formed.
                percent = millis / totalMs * 100d;
            } catch (Throwable ignore) {
                throw new IllegalMonitorStateException();
            }
            // Output past the known duration is clamped: 21000 ms of 20000 gives 105, cut to 100,
            // and the time becomes the total formatted with pattern HH:mm:ss.SS.
            if (percent > 100) {
                time = FileUtils.formatDuration("HH:mm:ss.SS", totalMs);
                percent = 100;
            }

            long now = now();

            // Throttle: with lines at 0, 400 and 1100 ms the first passes, the second is dropped,
            // the third passes; a 100 value is never dropped by time.
            if (percent < 0 || percent != 100 && now - lastProgressTime < 1000) {
                return;
            }

            lastProgressTime = now;


            // Re-parsed from time so a clamped value stores the total rather than the overshoot.
            currentProcess.position = (int) parseTimeToMillis(time);

            TaskPayload copy = TaskPayload.copyOf(currentProcess);

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = copy;
            // Truncated toward zero, so 24.9 is sent as 24.
            msg.arg1 = (int) percent;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Turns "H:M:S" into milliseconds: "01:02:03.5" gives (3600 + 120 + 3.5) * 1000 = 3723500.
     * Fewer than three parts or a non-number gives -1; parts beyond the third are ignored.
     */
    private double parseTimeToMillis(String time) {
        String[] parts = (time == null ? "" : time).split(":");
        if (parts.length < 3) {
            return -1;
        }
        double hours;
        double minutes;
        double seconds;
        try {
            hours = Double.parseDouble(parts[0]) * 60 * 60;
            minutes = Double.parseDouble(parts[1]) * 60;
            seconds = Double.parseDouble(parts[2]);
        } catch (NumberFormatException e) {
            return -1;
        }
        return (hours + minutes + seconds) * 1000;
    }

    /**
     * Cap on allProcesses for a whole run, tasks added mid-run included.
     */
    private static final int MAX_PROCESSES = 10;

    /**
     * Runs on the main thread for each start intent; all queue and state changes happen under
     * lock.
     */
    private void handleIntent(Intent intent) {


        if (launcherIconId == 0) {
            // Resolved again here when onCreate found no launcher icon.
            launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());
        }

        // On O and later the service goes foreground for every intent before anything else, even
        // one that only stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !foreground) {
            showForegroundNotification();
        }

        synchronized (lock) {
            // With no intent and no run going, the service drops its wake lock and foreground
            // state and stops.
            if (intent == null) {
                if (!serviceRunning) {
                    releaseWakeLock();
                    mainHandler.removeCallbacks(foregroundRunnable);
                    stopForeground(true);
                    foreground = false;
                    stopSelf();
                }
                return;
            }

            if (savedExtras == null) {
                savedExtras = new Bundle();
            }

            String action = intent.getAction();
            if (ACTION_CONVERT.equals(action)) { /* add new commands */
                Parcelable[] commands = intent.getParcelableArrayExtra(ARG_MULTI_PROCESS_LIST);

                // With no run going, message 5 ends with an error and stops the service; during a
                // run a toast is shown and the run goes on.
                if (commands == null || commands.length == 0) {
                    if (!serviceRunning) {
                        Message msg = Message.obtain();
                        msg.what = 5;
                        msg.obj = new IllegalArgumentException("Invalid command list");
                        uiHandler.sendMessage(msg);
                    } else {
                        showToast(getString(R.string.fmc_multi_error_adding_new_processes));
                    }
                    return;
                }

                if (savedExtras == null) {
                    savedExtras = new Bundle();
                }

                // Counts continue from the last task: with counts 1 to 3 already present, new
                // tasks get 4, 5 and so on.
                int counter = 1;
                int oldSize = 0;

                if (serviceRunning) {
                    oldSize = allProcesses.size();
                    if (oldSize > 0) {
                        counter = allProcesses.get(oldSize - 1).count + 1;
                    }
                } else {
                    // A new run merges in the intent's extras and clears the previous run's lists.
                    savedExtras.putAll(intent.getExtras());
                    allProcesses.clear();
                    pendingProcesses.clear();
                    finishedProcesses.clear();
                }


                for (int i = 0; i < commands.length; i++) {
                    try {
                        TaskPayload payload = (TaskPayload) commands[i];
                        // Items that are not TaskPayload, or have no positive duration, are skipped
                        // because the duration is the divisor for progress.
                        if (payload != null && payload.durationMs > 0) {

                            // count is the id a cancel intent uses to pick this task.
                            payload.count = counter++;
                            payload.state = TaskPayload.Status.PENDING;
                            payload.position = 0;

                            // With 8 tasks already present and 5 sent, 2 are accepted, then a
                            // toast is shown and the rest are dropped.
                            if (allProcesses.size() == MAX_PROCESSES) {
                                showToast(getString(R.string.fmc_multi_max_processing_msg, MAX_PROCESSES));
                                break;
                            }

                            allProcesses.add(payload);
                            pendingProcesses.add(payload);
                        }
                    } catch (ClassCastException e) {
                    }
                }

                // Reached when a new run accepts no task; message 5 ends it with an error.
                if (allProcesses.isEmpty()) {
                    Message msg = Message.obtain();
                    msg.what = 5;
                    msg.obj = new IllegalArgumentException("Invalid command list");
                    uiHandler.sendMessage(msg);
                    return;
                }

                if (launcherIconId == 0) {
                    launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());
                    // Stored so showFinishedNotification can read it back from savedExtras.
                    savedExtras.putInt(ARG_LAUNCHER_ICON, launcherIconId);
                }

                if (parentClass == null) {
                    parentClass = (Class<?>) intent.getSerializableExtra(ARG_MULTI_PARENT_CLASS);
                    savedExtras.putSerializable(ARG_MULTI_PARENT_CLASS, parentClass);
                }

                if (notifIconId == 0) {
                    notifIconId = intent.getIntExtra(ARG_MULTI_NOTIF_ICON_ID, 0);
                    savedExtras.putInt(ARG_MULTI_NOTIF_ICON_ID, notifIconId);
                }

                // startProcessing blocks this main thread until the worker has loaded the runner.
                if (!serviceRunning) {
                    currentProcess = null;
                    startProcessing();
                } else {
                    for (ConvertListener l : listeners) {
                        if (l != null) {
                            // Listeners get only the newly added tasks, as a view of allProcesses.
                            l.onProcessesAdded(allProcesses.subList(oldSize, allProcesses.size()));
                        }
                    }
                }
            } else if (ACTION_CANCEL_PROCESS.equals(action)) {
                if (!serviceRunning) {
                    releaseWakeLock();
                    mainHandler.removeCallbacks(foregroundRunnable);
                    stopForeground(true);
                    foreground = false;
                    stopSelf();
                    return;
                }

                // Single cancels are ignored once cancel-all has been issued.
                if (cancelled) {
                    return;
                }


                // The extra is the task's count. The running task is cancelled only if
                // it has not reached 100% and has no finish message queued, so a finished task is
                // not deleted.
                int counter = intent.getIntExtra(ARG_MULTI_PROCESS_ID, -1);
                if (counter != -1) {
                    if (currentProcess != null && currentProcess.count == counter) {
                        if (progress != 100 && !uiHandler.hasMessages(4)) {
                            // Pending progress for the task is dropped before it is cancelled.
                            uiHandler.removeMessages(2);

                            cancelCurrent();
                        }
                    } else {
                        // A queued task is cancelled by moving it to finished; its command never
                        // started, so no output is deleted.
                        for (Iterator<TaskPayload> i = pendingProcesses.iterator(); i.hasNext(); ) {
                            TaskPayload payload = i.next();
                            if (payload == null) {
                                continue;
                            }
                            if (payload.count == counter) {
                                payload.state = TaskPayload.Status.CANCEL;
                                i.remove();
                                finishedProcesses.add(payload);
                                notifyProcessChanged(payload);
                                break;
                            }
                        }
                    }
                }
            } else if (ACTION_CANCEL_ALL.equals(action)) {
                // Set first so callbacks and worker steps stop reporting while the run is torn
                // down.
                cancelled = true;
                if (!serviceRunning) {
                    releaseWakeLock();
                    mainHandler.removeCallbacks(foregroundRunnable);
                    stopForeground(true);
                    foreground = false;
                    stopSelf();
                    return;
                }

                if (workerHandler != null) {
                    workerHandler.removeMessages(1);
                }

                uiHandler.removeMessages(2);
                uiHandler.removeMessages(1);
                uiHandler.removeMessages(3);
                uiHandler.removeMessages(4);


                // Every queued task is marked CANCEL and moved to finished, with a change report
                // for each.
                for (Iterator<TaskPayload> i = pendingProcesses.iterator(); i.hasNext(); ) {
                    TaskPayload payload = i.next();
                    if (payload == null) {
                        continue;
                    }
                    payload.state = TaskPayload.Status.CANCEL;
                    i.remove();
                    finishedProcesses.add(payload);
                    notifyProcessChanged(payload);
                }

                // Between two tasks no task runs, so cancelCurrent would end nothing; the run is
                // ended here instead.
                if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                    // Skipped when an end message is already queued, so the run does not end
                    // twice.
                    if (!uiHandler.hasMessages(5)) {
                        releaseResources();
                        uiHandler.sendEmptyMessage(5);
                    }
                } else {
                    // cancelCurrent kills the running task and, with the queue now empty, ends the
                    // run.
                    cancelCurrent();
                }
            } else {
                // An unknown action stops the service only when no run is going.
                if (!serviceRunning) {
                    releaseWakeLock();
                    mainHandler.removeCallbacks(foregroundRunnable);
                    stopForeground(true);
                    foreground = false;
                    stopSelf();
                }
            }
        }
    }

    /**
     * Marks the running task cancelled, kills its process and deletes its output, then after 200
     * ms either starts the next task or ends the run. It returns at once when no task is RUNNING.
     */
    private void cancelCurrent() {
        synchronized (lock) {
            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            currentProcess.state = TaskPayload.Status.CANCEL;

            if (workerHandler != null) {
                workerHandler.removeMessages(1);
            }

            uiHandler.removeMessages(2);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(4);

            // The snapshot keeps the task's data after currentProcess is cleared below.
            TaskPayload copy = TaskPayload.copyOf(currentProcess);
            copy.state = TaskPayload.Status.CANCEL;
            currentProcess = null;
            finishedProcesses.add(copy);

            // Calls destroy repeatedly until exitValue stops throwing, meaning the process has
            // ended.
            while (isProcessAlive(process)) { // terminates the FFmpeg process
                process.destroy();
            }

            process = null;

            // The partial output of the cancelled task is removed.
            MediaFileUtils.deleteFile(copy.path);
            notifyProcessChanged(copy);
        }

        if (workerHandler != null) {
            workerHandler.removeMessages(1);
        }
        currentProcess = null;
        // Without a worker or with nothing queued, the run ends; otherwise the worker takes the
        // next task.
        if (workerHandler == null || pendingProcesses.isEmpty()) {
            releaseResources();            /* clean up resources used for all processes */
            uiHandler.sendEmptyMessageDelayed(5, 200);
        } else {
            workerHandler.sendEmptyMessageDelayed(1, 200);            /* start next process */
        }
    }

    private void showToast(String msg) {
        Toast toast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Called only from message 5 on the main thread; tears down the worker, the foreground state
     * and the wake lock, then reports to listeners and stops the service.
     */
    private void finishRun(Exception exception) {
        synchronized (lock) {
            if (workerHandler != null) {
                if (pendingProcesses != null) {
                    pendingProcesses.clear();
                }
                if (isProcessAlive(process)) {
                    process.destroy();
                }
                process = null;
                // Quitting the looper lets Looper.loop in PrepareRunnable return, so the worker
                // thread ends.
                Looper looper = workerHandler.getLooper();
                if (looper != null) {
                    looper.quit();
                }
            }

            if (workerThread != null) {
                try {
                    // Waits at most 300 ms for the worker thread; the run ends even if it has not
                    // stopped.
                    workerThread.join(300);
                } catch (InterruptedException ie) {
                    ie.printStackTrace();
                }
            }
            serviceRunning = false;
            releaseWakeLock();
            mainHandler.removeCallbacks(foregroundRunnable);
            stopForeground(true);
            foreground = false;
            // Shown after stopForeground so it stays as a normal notification.
            showFinishedNotification();

            for (ConvertListener l : listeners) {
                // Each listener receives its own copy of allProcesses.
                ArrayList<TaskPayload> copy = new ArrayList<>(allProcesses);
                if (l != null) {
                    l.onFinished(exception, copy);
                }
            }
            serviceRunning = false;
            foreground = false;
            workerHandler = null;
            workerThread = null;
            // Listeners and the queue lists are cleared, while allProcesses is kept for
            // getAllProcesses.
            listeners.clear();
            pendingProcesses.clear();
            finishedProcesses.clear();
            stopSelf();
        }
    }

    /**
     * On the main looper it calls onProcessFinished at once; from another thread it posts message
     * 4, which also moves the queue on.
     */
    private void dispatchProcessUpdate(TaskPayload process) {
        lastProgressTime = -1;
        if (Looper.myLooper() == uiHandler.getLooper()) {
            for (ConvertListener l : listeners) {
                if (l != null) {
                    l.onProcessFinished(process);
                }
            }
        } else {
            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = process;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Records the running task as failed, deletes its partial output and posts message 4 so the
     * next task starts or the run ends.
     */
    private void onConvertFailure() {

        if (cancelled) {
            return;
        }

        synchronized (lock) {
            if (currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            // noSpaceError was set by onOutput if any line of this task reported a full device.
            currentProcess.state = noSpaceError ? TaskPayload.Status.NO_LEFT_SPACE_ERROR : TaskPayload.Status.FAIL;
            MediaFileUtils.deleteFile(currentProcess.path);
            TaskPayload copy = TaskPayload.copyOf(currentProcess);
            copy.state = noSpaceError ? TaskPayload.Status.NO_LEFT_SPACE_ERROR : TaskPayload.Status.FAIL;
            finishedProcesses.add(copy);

            uiHandler.removeMessages(2);
            Message msg = uiHandler.obtainMessage();
            msg.what = 4;
            msg.obj = copy;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Removes from the head, skipping null entries; returns null once the queue is empty.
     */
    private TaskPayload pollNextProcess() {
        synchronized (lock) {
            while (!pendingProcesses.isEmpty()) {
                TaskPayload payload = pendingProcesses.remove(0);
                if (payload != null) {
                    return payload;
                }
            }
        }

        return null;
    }

    /**
     * exitValue throws IllegalThreadStateException while the process is still running, which is
     * read as alive; null counts as not alive.
     */
    private boolean isProcessAlive(Process process) {
        if (process == null) {
            return false;
        }

        try {
            process.exitValue();
        } catch (IllegalThreadStateException itse) {
            return true;
        }
        return false;
    }


    /**
     * Tells the FFmpeg environment to abort, delete on exit, clear its cache, stop all and
     * release; does nothing when cleanup is disabled.
     */
    private void releaseResources() {

        if (!cleanupEnabled) {
            return;
        }

        initEnvironment();
        ffmpegEnvironment.setAborted(true);
        ffmpegEnvironment.setDeleteOnExit(true);
        ffmpegEnvironment.setClearCache(true);
        ffmpegEnvironment.stopAll();
        ffmpegEnvironment.release();
    }

    private FFmpegEnvironment ffmpegEnvironment;

    /**
     * Created lazily and kept for this instance.
     */
    private void initEnvironment() {
        if (ffmpegEnvironment == null) {
            ffmpegEnvironment = new FFmpegEnvironment(this);
        }
    }

    /**
     * Called on the main thread; starts the worker thread and blocks until it is ready, then sends
     * the first step.
     */
    private void startProcessing() {
        acquireWakeLock();
        serviceRunning = true;
        // Reset so cancel-all from a previous run does not block this one.
        cancelled = false;

        preparing = true;
        workerThread = new Thread(prepareRunnable);
        workerThread.start();
        synchronized (lock) {
            // Looping on preparing handles spurious wake-ups, and the wait is skipped when
            // preparation finished before this check.
            while (preparing) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {

                }
            }
        }

        for (ConvertListener l : listeners) {
            if (l != null) {
                // Listeners get the live list, not a copy.
                l.onQueued(allProcesses);
            }
        }

        Handler wh = workerHandler;
        if (wh != null) {
            // The worker's first step takes the first pending task.
            wh.sendEmptyMessage(1);
        } else {
            // No worker means the runner failed to load; the run ends with an error.
            postPrepareError();
        }
    }

    private void postPrepareError() {
        synchronized (lock) {
            Message msg = Message.obtain();
            msg.obj = new RuntimeException("Preparing ffmpeg error");
            msg.what = 5;
            uiHandler.sendMessage(msg);
        }
    }

    /**
     * Partial wake lock with no timeout, kept until releaseWakeLock; a lock already held is not
     * taken twice.
     */
    private void acquireWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            return;
        }
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        if (powerManager == null) {
            return;
        }
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKE_LOCK_TAG);
        wakeLock.acquire();
    }

    /**
     * Shows the preparing notification and calls startForeground; on failure foreground stays
     * false and the error is swallowed.
     */
    public void showForegroundNotification() {

        if (contentView == null) {
            contentView = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(NOT_CHANNEL_ID);
        }

        // A new builder is made only when not yet foreground or none exists, so a working
        // foreground builder is reused.
        if (!foreground || builder == null) {
            NotificationCompat.Builder progressBuilder = new NotificationCompat.Builder(this, NOT_CHANNEL_ID);

            progressBuilder.setCustomContentView(contentView);
            progressBuilder.setStyle(new NotificationCompat.BigTextStyle());
            progressBuilder.setSmallIcon(launcherIconId);

            progressBuilder.setTicker(getString(R.string.fmc_converting));
            progressBuilder.setOngoing(true);
            builder = progressBuilder;
            foreground = false;
        }

        // The preparing state uses the finishing area of the layout, with converting and preparing
        // texts.
        contentView.setViewVisibility(R.id.progress_content, View.INVISIBLE);
        contentView.setViewVisibility(R.id.finishing_content, View.VISIBLE);

        contentView.setImageViewResource(R.id.small_icon_container, launcherIconId);
        contentView.setTextViewText(R.id.title, getString(R.string.fmc_converting));
        contentView.setTextViewText(R.id.summary, getString(R.string.fmc_preparing));

        try {
            startForeground(ID_NOT, builder.build());
            foreground = true;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Called from message 2 on the main thread; redraws the progress notification for the running
     * task.
     */
    private void updateProgressNotification(int percent) {
        if (!serviceRunning) {
            return;
        }

        synchronized (lock) {
            // A repeated percent is skipped: two messages both at 25 redraw only once.
            if (progress == percent || currentProcess == null || currentProcess.state != TaskPayload.Status.RUNNING) {
                return;
            }

            String processTitle = currentProcess.title;
            progress = percent;

            if (contentView == null) {
                contentView = new RemoteViews(getPackageName(), R.layout.fmc_notification_progress);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createChannel(NOT_CHANNEL_ID);
            }

            if (!foreground || builder == null) {
                NotificationCompat.Builder progressBuilder = new NotificationCompat.Builder(this, NOT_CHANNEL_ID);
                progressBuilder.setCustomContentView(contentView);
                progressBuilder.setStyle(new NotificationCompat.BigTextStyle());
                progressBuilder.setOngoing(true);
                progressBuilder.setTicker(processTitle);
                builder = progressBuilder;
                foreground = false;
            }

            // The small icon comes from the intent's notification icon extra, unlike the preparing
            // notification, which uses the launcher icon.
            builder.setSmallIcon(notifIconId);

            Intent intent = new Intent(this, MultiConvertActivity.class);
            intent.putExtra("fromNotification", true);
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
            stackBuilder.addParentStack(MultiConvertActivity.class);
            stackBuilder.addNextIntent(intent);
            // Request code 1 keeps this PendingIntent apart from the finished notification's
            // request code 0.
            PendingIntent contentIntent = stackBuilder.getPendingIntent(1, PendingIntent.FLAG_UPDATE_CURRENT);

            contentView.setViewVisibility(R.id.progress_content, View.VISIBLE);
            contentView.setViewVisibility(R.id.finishing_content, View.INVISIBLE);

            builder.setContentIntent(contentIntent);
            builder.setOnlyAlertOnce(true);

            contentView.setTextViewText(R.id.timestamp, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
            contentView.setTextViewText(R.id.timestamp2, DateUtils.formatDateTime(this, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME));
            contentView.setTextViewText(R.id.title, processTitle);
            contentView.setTextViewText(R.id.summary, getString(R.string.fmc_notif_summary_progress));
            contentView.setImageViewResource(R.id.small_icon_container, launcherIconId);
            contentView.setTextViewText(R.id.tv_convert_current, percent + "%");
            contentView.setProgressBar(R.id.progress_bar, 100, percent, false);
            contentView.setTextViewText(R.id.tv_convert_total, "100%");
            contentView.setTextViewText(R.id.process_title, processTitle);

            try {
                Notification notification = builder.build();
                // The first progress update calls startForeground if the service is not yet
                // foreground; later ones only re-post with notify.
                if (!foreground) {
                    startForeground(ID_NOT, notification);
                    foreground = true;
                } else {
                    getNotificationManager().notify(ID_NOT, notification);
                }
                // Counts a drawn notification as a progress emission for the throttle in
                // parseProgress.
                lastProgressTime = now();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Creates the channel only when none with this id exists; the progress channel gets high
     * importance, all others default.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createChannel(String id) {

        boolean channelExists = getNotificationManager().getNotificationChannel(id) != null;
        if (!channelExists) {
            boolean mainNotification = NOT_CHANNEL_ID.equals(id);
            String name = getString(mainNotification ? R.string.fmc_main_channel_name : R.string.fmc_secondary_channel_name);

            NotificationChannel channel = new NotificationChannel(id, name, mainNotification ?
                    NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT);

            channel.enableLights(false);
            channel.enableVibration(true);

            // manager is set here because getNotificationManager filled it above.
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Releases only a held lock and then drops the reference, so acquireWakeLock makes a new one
     * next time.
     */
    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * On the main looper listeners are called at once; from another thread the message goes to the
     * front of the queue, ahead of queued progress and finish messages.
     */
    private void notifyProcessChanged(TaskPayload process) {
        if (Looper.myLooper() == uiHandler.getLooper()) {
            for (ConvertListener l : listeners) {
                if (l != null) {
                    l.onProcessNotified(process);
                }
            }
        } else {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = process;
            uiHandler.sendMessageAtFrontOfQueue(msg);
        }
    }

    /**
     * Checks whether the current service instance is running or not.
     */
    public static boolean isServiceRunning() {
        // Reads the static flag, which spans service instances.
        return serviceRunning;
    }

    /**
     * Gets all tasks including the current process.
     */
    public static List<TaskPayload> getAllProcesses() {
        // Returns the live list, not a copy.
        return allProcesses;
    }

    /**
     * Builds the intent for startService; a null context gives null.
     */
    public static Intent runCancelAllIntent(Context context) {
        if (context == null) {
            return null;
        }
        return new Intent(context, MultiConvertService.class).setAction(ACTION_CANCEL_ALL);
    }

    /**
     * count must match a task's count as numbered by handleIntent.
     */
    public static Intent runCancelProcessIntent(Context context, int count) {
        if (context == null) {
            return null;
        }
        return new Intent(context, MultiConvertService.class).setAction(ACTION_CANCEL_PROCESS)
                .putExtra(ARG_MULTI_PROCESS_ID, count);
    }

    /**
     * A null bundle becomes an empty one, which handleIntent rejects as an invalid command list.
     */
    public static Intent runConvertIntent(Context context, Bundle extras) {
        if (context == null) {
            return null;
        }
        return new Intent(context, MultiConvertService.class).setAction(ACTION_CONVERT)
                .putExtras(extras == null ? new Bundle() : extras);
    }

    /**
     * Static, so the setting applies to every instance and run.
     */
    public static void setCleanupEnabled(boolean enabled) {
        cleanupEnabled = enabled;
    }

    /**
     * Returns null when no run has stored extras yet.
     */
    public static Object getSavedExtra(String key) {
        return savedExtras == null ? null : savedExtras.get(key);
    }

    /**
     * Compares by identity, not equals.
     */
    public static boolean hasListener(ConvertListener l) {
        Iterator<ConvertListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == l) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes every occurrence of the same instance.
     */
    public static void removeListener(ConvertListener l) {
        Iterator<ConvertListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            if (iterator.next() == l) {
                iterator.remove();
            }
        }
    }

    /**
     * Adding the same instance twice has no effect.
     */
    public static void addListener(ConvertListener l) {
        if (hasListener(l)) return;
        listeners.add(l);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Resolved early so the delayed foreground notification has an icon.
        launcherIconId = getResources().getIdentifier("ic_launcher", "mipmap", getPackageName());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The delayed promotion is removed whenever the service stops itself before it fires.
            mainHandler.postDelayed(foregroundRunnable, 4000);
        }
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        handleIntent(intent);
        // START_NOT_STICKY: the system does not recreate the service just to redeliver nothing
        // after it is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // During a run, queued tasks are cancelled and the running one is killed through
        // cancelCurrent; otherwise the static state, allProcesses included, is reset.
        if (serviceRunning) {
            uiHandler.removeMessages(2);
            uiHandler.removeMessages(1);
            uiHandler.removeMessages(4);
            uiHandler.removeMessages(3);

            Handler wh = workerHandler;
            if (wh != null) {
                wh.removeMessages(1);
            }

            for (Iterator<TaskPayload> i = pendingProcesses.iterator(); i.hasNext(); ) {
                TaskPayload payload = i.next();
                if (payload == null) {
                    continue;
                }
                payload.state = TaskPayload.Status.CANCEL;
                i.remove();
                finishedProcesses.add(payload);
                notifyProcessChanged(payload);
            }

            cancelCurrent();
        } else {
            serviceRunning = false;
            foreground = false;
            workerHandler = null;
            workerThread = null;
            listeners.clear();
            pendingProcesses.clear();
            allProcesses.clear();
            finishedProcesses.clear();
            currentProcess = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
