/*
 * Robolectric tests drive the audio cutter screen on real audio that ffmpeg writes at run time
 * into a per-test temporary folder. Each test opens the activity through its createIntent, or
 * through the AudioEffects chooser. It then polls for the waveform to load while idling the main
 * looper, and checks markers, time fields, playback, saving and the conversion dialog. Playback
 * runs on Robolectric's media player shadow, so the duration registered for a path is what the
 * player reports. The tests need ffmpeg on the path.
 */
package com.galvolix.audiocutter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvolix.audioeffects.TestAudio;
import com.galvolix.audioeffects.effects.activity.AudioEffects;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.audio.effect.AudioEffect;
import app.audio.effect.TrimEffect;
import package_.audcut_ids.AudioCutIds;

@RunWith(RobolectricTestRunner.class)
public class AudioTrimActivityTest {
    /**
     * Gives each test its own root folder. The generated audio, the ffmpeg log and the "trim" save
     * folder all live under it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes a 3-second 440 Hz tone under the given name. ffmpeg picks container and codec from
     * the extension, so "tone.mp3" and "tone.ogg" come out in different formats.
     */
    private File makeAudio(String name) throws Exception {
        File file = new File(tmp.getRoot(), name);
        // "-y" lets ffmpeg overwrite an existing file, and all of its output goes to one "log"
        // file in the temporary root.
        Process process = new ProcessBuilder("ffmpeg", "-y", "-f", "lavfi", "-i", "sine=frequency=440:duration=3",
                file.getPath()).redirectErrorStream(true).redirectOutput(new File(tmp.getRoot(), "log")).start();
        // A non-zero exit code fails the test here, before any activity is opened.
        assertEquals(0, process.waitFor());
        return file;
    }

    /** Opens the cutter with the intent that TrimEffect's settings build. */
    private ActivityController<AudioTrimActivity> create(File input, int start, int end) {
        // Start and end of -1 mean no span is given; opensMp3WithWaveformAndMarkers shows the
        // markers then sit at 0 and at the full duration. Saved cuts go to the "trim" folder.
        Intent intent = AudioTrimActivity.createIntent(RuntimeEnvironment.getApplication(), input.getPath(),
                new File(tmp.getRoot(), "trim").getPath(), start, end, true);
        // Only onCreate runs here, so a caller can look at what creation set up (such as the
        // converter dialog) before the rest of the lifecycle.
        return Robolectric.buildActivity(AudioTrimActivity.class, intent).create();
    }

    private AudioTrimActivity open(File input, int start, int end) {
        // Takes the activity through start, resume and visible so its views are attached before
        // the test touches or reads them.
        return create(input, start, end).start().resume().visible().get();
    }

    /**
     * Polls the condition for up to 60 s. Each round idles the main looper so work posted back
     * from background threads runs, then sleeps 20 ms to let those threads progress.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            // The deadline is checked before each idle, so a condition that never turns true fails
            // with "timed out" instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensMp3WithWaveformAndMarkers() throws Exception {
        File mp3 = makeAudio("tone.mp3");
        AudioTrimActivity whole = open(mp3, -1, -1);
        waitFor(whole.waveform::hasLevels);
        // The encoded MP3 need not be exactly 3 s long, hence the 100 ms tolerance.
        assertEquals(3000, whole.waveform.getDuration(), 100);
        assertEquals(0, whole.startMs);
        assertEquals(whole.waveform.getDuration(), whole.endMs);
        // Times show seconds with two decimals: 0 ms gives "0.00", 500 ms gives "0.50".
        assertEquals("0.00", text(whole, AudioCutIds.audcut_starttext));

        AudioTrimActivity given = open(mp3, 500, 2000);
        waitFor(given.waveform::hasLevels);
        assertEquals("0.50", text(given, AudioCutIds.audcut_starttext));
        assertEquals("2.00", text(given, AudioCutIds.audcut_endtext));
        View end = given.findViewById(AudioCutIds.endmarker);
        // The end marker's offset must equal the waveform's own pixel position for 2000 ms
        // exactly, with a tolerance of 0.
        assertEquals(given.waveform.msToPixels(2000), end.getTranslationX(), 0);
    }

    @Test
    public void movesMarkersAndPlaysTheSpan() throws Exception {
        File mp3 = makeAudio("tone.mp3");
        // Registers a 3000 ms duration with no preparation delay for this path, so the shadow
        // media player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        AudioTrimActivity activity = open(mp3, -1, -1);
        waitFor(activity.waveform::hasLevels);

        View start = activity.findViewById(AudioCutIds.startmarker);
        // dx is the pixel distance for 1000 ms, so dragging the start marker right by dx should
        // land it near 1000 ms.
        float dx = activity.waveform.msToPixels(1000);
        long now = SystemClock.uptimeMillis();
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50 + dx, 5, 0));
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 50 + dx, 5, 0));
        // One pixel covers 1000 / dx ms, so pixel rounding allows that much error plus 1. For
        // example, with dx = 100 px the tolerance is 11 ms.
        assertEquals(1000, activity.startMs, 1000 / dx + 1);
        TextView endText = activity.findViewById(AudioCutIds.audcut_endtext);
        // The field is focused as when a user types; the text "2.5" in seconds then shows up as
        // endMs 2500.
        endText.requestFocus();
        endText.setText("2.5");
        assertEquals(2500, activity.endMs);

        activity.findViewById(AudioCutIds.audcut_play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.player.isPlaying());
        // Playback starts at the start marker, within 10 ms.
        assertEquals(activity.startMs, activity.player.getCurrentPosition(), 10);
        // The span 1000..2500 ms lasts 1500 ms: after 1300 ms it is still playing, and after 1700
        // ms the player has been released, nulled and the button reads "Play" again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(activity.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull("stopped at the end marker", activity.player);
        assertEquals("Play", text(activity, AudioCutIds.audcut_play));

        // a marker stops at the other one
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 5, 0));
        // A drag of about 10 s would pass the end marker at 2500 ms, so the start marker stops
        // exactly there.
        start.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 50 + 10 * dx, 5, 0));
        assertEquals(2500, activity.startMs);
    }

    @Test
    public void savesTheSpanAndReturnsItThroughTheEffectChooser() throws Exception {
        File mp3 = makeAudio("tone.mp3");
        File saveDir = new File(tmp.getRoot(), "trim");
        // Effect type 1 is Trim in the chooser's list, so the chooser opens the cutter at once
        // with the span 500..2000 ms.
        AudioEffects chooser = Robolectric.buildActivity(AudioEffects.class,
                AudioEffects.IntentBuilder.create(RuntimeEnvironment.getApplication(), mp3.getPath(), 3000)
                        .withTrim(500, 2000, mp3.getPath(), saveDir.getPath()).setEffectType(1).build()).setup().get();
        Intent opened = shadowOf(chooser).getNextStartedActivityForResult().intent;
        AudioTrimActivity activity = Robolectric.buildActivity(AudioTrimActivity.class, opened).setup().get();
        waitFor(activity.waveform::hasLevels);
        activity.findViewById(AudioCutIds.audcut_btn_save).performClick();
        // Saving runs in the background; the activity finishes once the file is written.
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(500, data.getLongExtra("EXTRA_START_POS", -1));
        // The duration extra is end minus start: 2000 - 500 = 1500.
        assertEquals(1500, data.getLongExtra("EXTRA_DURATION", -1));
        File saved = new File(data.getData().getPath());
        assertEquals(saveDir, saved.getParentFile());
        // ffprobe reads the saved file's real length, which must be near 1500 ms.
        assertEquals(1500, TestAudio.probeMs(saved), 100);

        // The cutter's reply goes back to the chooser, which returns the trim as JSON. Its end is
        // rebuilt as 500 + 1500 = 2000.
        shadowOf(chooser).receiveResult(opened, Activity.RESULT_OK, data);
        JSONObject json = new JSONObject(shadowOf(chooser).getResultIntent().getDataString());
        TrimEffect trim = (TrimEffect) AudioEffect.create(json.getString("effect"), json);
        assertEquals(500, trim.getStart());
        assertEquals(2000, trim.getEnd());
        assertEquals(saved.getPath(), trim.getTrimPath());
    }

    @Test
    public void convertsAnUnreadInputThenOpensIt() throws Exception {
        ActivityController<AudioTrimActivity> controller = create(makeAudio("tone.ogg"), -1, -1);
        AudioTrimActivity activity = controller.get();
        // the conversion has only started: the dialog's view is there until it answers
        View dialogView = activity.getFragmentManager().findFragmentByTag("AudioConverter").getView();
        ProgressBar progress = dialogView.findViewById(AudioCutIds.audcut_progress_bar);
        controller.start().resume().visible();
        waitFor(activity.waveform::hasLevels);
        // Once the waveform has loaded, the conversion has run to a full 100.
        assertEquals(100, progress.getProgress());
        // The converted copy is an MP3 in a "cuttertmp" folder, and the cutter now works on it.
        assertTrue(activity.inputPath.endsWith("cuttertmp/tone.mp3"));
        assertEquals(3000, activity.waveform.getDuration(), 100);
    }

    @Test
    public void failedConversionShowsFailureAndClose() throws Exception {
        File broken = new File(tmp.getRoot(), "broken.ogg");
        // Plain text under an .ogg name, so the conversion cannot succeed.
        Files.write(broken.toPath(), "not audio".getBytes());
        AudioTrimActivity activity = open(broken, -1, -1);
        shadowOf(Looper.getMainLooper()).idle();
        View dialogView = activity.getFragmentManager().findFragmentByTag("AudioConverter").getView();
        View close = dialogView.findViewById(AudioCutIds.audcut_btn_close);
        // The failure is reported from the background, so the test waits for the close button to
        // appear.
        waitFor(() -> close.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, dialogView.findViewById(AudioCutIds.audcut_tv_process_failed).getVisibility());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing close ends the cutter.
        assertTrue(activity.isFinishing());
    }
}
