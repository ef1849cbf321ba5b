/*
 * Runs real ffmpeg conversions through the multi-convert screen and its service under Robolectric.
 * start builds the screen from a process list and drives the service by hand with the intent the
 * screen sent. click forwards any later service intents, and runUntil pumps the main looper, where
 * the service reports, until a condition holds. The tests read outcomes from the queue list, the
 * output files, ffmpeg's metadata dump, the notification and the share chooser. start must run
 * first, since the other helpers read the activity and service it sets.
 */
package com.galvolix.fmpegmediaconverter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.galvolix.savefiledialog.ExportFileDialogTest;
import com.lannoza.smartaudioeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import app.ffmpeg.command.Command;
import app.model.TaskPayload;
import app.view.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MultiConvertActivityTest {

    private File root, input;
    private MultiConvertActivity activity;
    private ServiceController<MultiConvertService> service;

    @Before
    public void setUp() throws Exception {
        // The same storage root the export dialog uses, emptied for each test, so outputs land in
        // "Smart Audio Editor" under it.
        root = ExportFileDialogTest.fixExternalStorage();
        input = new File(root, "in.wav");
        // A 2 s 440 Hz WAV, the input that the fast tasks convert.
        ffmpeg("-f", "lavfi", "-i", "sine=frequency=440:duration=2", input.getPath());
    }

    /**
     * Prefixes "ffmpeg -y" so outputs are overwritten. Stderr is merged into stdout because ffmpeg
     * prints its stream info there. The \A delimiter reads the whole output as one token, or "" if
     * there is none. The output is read before waitFor, so the process cannot block on a full
     * pipe. The exit code is not checked; callers assert on the text.
     */
    private static String ffmpeg(String... args) throws Exception {
        String[] cmd = new String[args.length + 2];
        cmd[0] = "ffmpeg";
        cmd[1] = "-y";
        System.arraycopy(args, 0, cmd, 2, args.length);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (InputStream in = p.getInputStream(); Scanner s = new Scanner(in).useDelimiter("\\A")) {
            String out = s.hasNext() ? s.next() : "";
            p.waitFor();
            return out;
        }
    }

    /** The editor's command shape: input, mp3 encoder, metadata, output; "-re" makes a run last its length. */
    private Command command(String output, String title, boolean slow, int seconds) {
        Command.CommandBuilder b = new Command.CommandBuilder();
        // "-re" reads the generated sine at its own rate, so a task of n seconds takes about n
        // real seconds. That leaves time to watch progress or cancel mid-run.
        if (slow) b.addFlag("-re").addOption("-f", "lavfi").addOption("-i", "sine=duration=" + seconds);
        else b.addOption("-i", input.getPath());
        return b.addFlag("-vn").addOption("-acodec", "libmp3lame").addOption("-b:a", "128k")
                .addMetadata(title, "Artist " + title, "Album").addOutput(output, true).build();
    }

    private String out(String name) {
        // Under the "Smart Audio Editor" folder, which the share test later expects to see inside
        // the FileProvider URI.
        return new File(root, "Smart Audio Editor/" + name + ".mp3").getPath();
    }

    private void start(MultiConvertActivity.ProcessListBuilder builder) {
        Context context = RuntimeEnvironment.getApplication();
        // Activity.class is the screen the finished notification opens, as the first test checks.
        Intent intent = MultiConvertActivity.createIntent(context, Activity.class, R.drawable.current_symbol, "banner", "interstitial", builder);
        activity = Robolectric.buildActivity(MultiConvertActivity.class, intent).setup().get();
        // Robolectric only records startService, so the service is built from the recorded intent
        // and started here with start id 1.
        Intent startService = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        service = Robolectric.buildService(MultiConvertService.class, startService).create().startCommand(0, 1);
    }

    /** Runs the main looper (where the service reports) until the condition holds. */
    private void runUntil(Callable<Boolean> condition) throws Exception {
        // Fails after 60 s. idleFor moves the looper clock so delayed posts run, and the short
        // real sleep lets ffmpeg's threads move on.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    private void runToEnd() throws Exception {
        // After the service says it stopped, 500 ms more of looper time flushes its last posts to
        // the screen before destroy.
        runUntil(() -> !MultiConvertService.isServiceRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        service.destroy();
    }

    private TaskPayload queued(int position) {
        return (TaskPayload) ((ListView) activity.findViewById(R.id.list)).getItemAtPosition(position);
    }

    /** Clicks, then hands what the screen sent with startService to the service, as Android would. */
    private void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Every intent the click produced goes to the same service controller, as Android would
        // deliver it to the running service.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            service.withIntent(intent).startCommand(0, 2);
        }
    }

    @Test
    public void runsQueuedCommandsInServiceWithProgressAndNotifications() throws Exception {
        // The first task is a fast WAV conversion, and the second is a 3 s real-time run, which
        // gives the progress bar time to move.
        start(MultiConvertActivity.ProcessListBuilder.newBuilder()
                .add(command(out("one"), "One", false, 0), out("one"), out("one"), 2000)
                .add(command(out("two"), "Two", true, 3), out("two"), out("two"), 3000));
        assertEquals(2, ((ListView) activity.findViewById(R.id.list)).getCount());
        assertEquals("one.mp3", queued(0).title);
        // the start of "two" names the finished "one" as the task before it
        List<TaskPayload> previous = new ArrayList<>();
        // A dynamic proxy stands in for the listener. It records only onCurrentChanged calls that
        // have a non-null first argument and returns null for every callback.
        MultiConvertService.addListener((MultiConvertService.ConvertListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MultiConvertService.ConvertListener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onCurrentChanged") && args[0] != null) previous.add((TaskPayload) args[0]);
                    return null;
                }));
        ProgressBar progress = activity.findViewById(R.id.ongoing_process_progress);
        // seen holds the highest progress and the highest position of the second item; values are
        // sampled while running because they may reset at the end.
        int[] seen = {0, 0};
        runUntil(() -> {
            seen[0] = Math.max(seen[0], progress.getProgress());
            seen[1] = Math.max(seen[1], queued(1).position);
            return !MultiConvertService.isServiceRunning();
        });
        runToEnd();
        assertTrue(seen[0] > 0 && seen[1] > 0);
        // Only the switch to "two" has a task before it; the start of "one" passes null, so
        // exactly one entry is expected.
        assertEquals(1, previous.size());
        assertEquals("one.mp3", previous.get(0).title);
        assertEquals(TaskPayload.Status.SUCCESS, previous.get(0).state);

        for (String name : new String[]{"one", "two"}) {
            // ffmpeg writes the input's format and tags to its merged output, and the metadata set
            // by command must appear in it.
            String info = ffmpeg("-i", out(name), "-f", "ffmetadata", "-");
            assertTrue(info, info.contains("Input #0, mp3"));
            String title = name.equals("one") ? "One" : "Two";
            assertTrue(info, info.contains("title=" + title) && info.contains("artist=Artist " + title) && info.contains("album=Album"));
        }
        assertEquals(TaskPayload.Status.SUCCESS, queued(0).state);
        assertEquals(TaskPayload.Status.SUCCESS, queued(1).state);
        // Both finished outputs appear in the results list.
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The service's notification uses id 1, and after the run it holds the finished view.
        Notification finished = shadowOf(manager).getNotification(1);
        View content = finished.contentView.apply(RuntimeEnvironment.getApplication(), null);
        String percent = ((TextView) content.findViewById(R.id.tv_convert_current)).getText().toString();
        // The percent shown must be a positive whole number followed by %.
        assertTrue(percent, percent.matches("[1-9]\\d*%"));
        assertEquals(activity.getString(R.string.fmc_multi_notif_title_finished), ((TextView) content.findViewById(R.id.title)).getText().toString());
        Intent opens = shadowOf(finished.contentIntent).getSavedIntents()[0];
        assertEquals(Activity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void cancelOneStopsItsRunAndTheRestGoOn_cancelAllStopsTheRest() throws Exception {
        // The short task sits between two 30 s real-time runs, so cancelling the first must let it
        // run and finish before the third starts.
        start(MultiConvertActivity.ProcessListBuilder.newBuilder()
                .add(command(out("long1"), "L1", true, 30), out("long1"), out("long1"), 30000)
                .add(command(out("short"), "S", false, 0), out("short"), out("short"), 2000)
                .add(command(out("long2"), "L2", true, 30), out("long2"), out("long2"), 30000));
        ListView list = activity.findViewById(R.id.list);
        // Waits until the first task is running and ffmpeg has written some of its output.
        runUntil(() -> queued(0).state == TaskPayload.Status.RUNNING && new File(out("long1")).length() > 0);
        // the progress notification reopens the screen on the running queue, without a new run
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The last intent of the notification's pending intent is the one that opens this screen.
        Intent[] reopen = shadowOf(shadowOf(manager).getNotification(1).contentIntent).getSavedIntents();
        MultiConvertActivity reopened = Robolectric.buildActivity(MultiConvertActivity.class, reopen[reopen.length - 1]).setup().get();
        assertEquals(3, ((ListView) reopened.findViewById(R.id.list)).getCount());
        // Reopening shows the same three tasks without sending the service anything new.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        click(list.getChildAt(0).findViewById(ViewIds.btn_cancel));
        // Waiting for the third task to run proves the short one ran in between.
        runUntil(() -> queued(2).state == TaskPayload.Status.RUNNING && new File(out("long2")).length() > 0);
        assertEquals(TaskPayload.Status.CANCEL, queued(0).state);
        assertEquals(TaskPayload.Status.SUCCESS, queued(1).state);
        click(activity.findViewById(R.id.btn_top_cancel));
        runToEnd();

        // The checks below expect cancelled outputs to be gone, and this pause gives work on other
        // threads time to finish first.
        Thread.sleep(500);
        assertFalse(new File(out("long1")).exists());
        assertTrue(new File(out("short")).exists());
        assertFalse(new File(out("long2")).exists());
        assertEquals(TaskPayload.Status.CANCEL, queued(2).state);
    }

    @Test
    public void cancelAllBetweenTwoTasksEndsTheRun() throws Exception {
        start(MultiConvertActivity.ProcessListBuilder.newBuilder()
                .add(command(out("long1"), "L1", true, 30), out("long1"), out("long1"), 30000)
                .add(command(out("long2"), "L2", true, 30), out("long2"), out("long2"), 30000));
        runUntil(() -> queued(0).state == TaskPayload.Status.RUNNING && new File(out("long1")).length() > 0);
        // The running task is cancelled and then everything else is cancelled, before the second
        // task can start.
        click(((ListView) activity.findViewById(R.id.list)).getChildAt(0).findViewById(ViewIds.btn_cancel));
        click(activity.findViewById(R.id.btn_top_cancel));
        runToEnd();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_process_finished).getVisibility());
        assertFalse(new File(out("long2")).exists());
    }

    @Test
    public void resultOpensInMusicPlayerDialog_isSharedThroughFileProvider() throws Exception {
        start(MultiConvertActivity.ProcessListBuilder.newBuilder()
                .add(command(out("song"), "Song", false, 0), out("song"), out("song"), 2000));
        runToEnd();
        RecyclerView results = activity.findViewById(R.id.recycler_view);
        Uri file = Uri.fromFile(new File(out("song")));
        // ShadowMediaPlayer needs media info registered for this file, here 2000 ms long, before
        // the player dialog can load it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, file), new ShadowMediaPlayer.MediaInfo(2000, 0));
        click(results.getChildAt(0).findViewById(ViewIds.btn_open));
        Fragment player = activity.getFragmentManager().findFragmentByTag("MusicPlayer");
        assertTrue(player instanceof MusicPlayerDialog && player.isAdded());
        // Opening the result must have asked for audio focus.
        assertTrue(shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getLastAudioFocusRequest() != null);
        assertEquals(file, player.getArguments().getParcelable("ARG_FILE_URI"));

        click(results.getChildAt(0).findViewById(ViewIds.btn_share));

        // Sharing starts a chooser that wraps an ACTION_SEND intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is exposed through the app's FileProvider under its "external" root, with the
        // folder's space percent-encoded.
        assertEquals("content://com.lannoza.smartaudioeditor.fileprovider/external/Smart%20Audio%20Editor/song.mp3", uri.toString());
    }
}
