/*
 * Robolectric tests of the AudioPreview widget inside an effect editor opened through
 * EffectEditorsTest.openEditor, on sine files from TestAudio. Each test installs a media info
 * provider and a create listener on the media player shadow that record every data source prepared
 * and every player made. The last entries then tell what is being played. The tests cover the
 * 30-second range limit, dragging the range thumbs, rendering the chosen range with the effect
 * into a WAV file, falling back to the original file when rendering fails, and a resized range
 * bar.
 */
package com.galvolix.audioeffects.audiopreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galvolix.audioeffects.TestAudio;
import com.galvolix.audioeffects.effects.activity.EffectEditorsTest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ffmpeg.command.Command;
import app.view.ids.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class AudioPreviewTest {

    /**
     * Feeds the event straight to onTouchEvent at a fixed y of 10, then recycles it back into
     * MotionEvent's pool.
     */
    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void movedRangeIsRenderedWithTheEffectAndPlayed() throws Exception {
        // A 40-second track is longer than the 30-second range, so the range can move inside it.
        File input = TestAudio.sine(40);
        final List<DataSource> sources = new ArrayList<>();
        final List<MediaPlayer> players = new ArrayList<>();
        // Replaces the provider that TestAudio.sine set; every prepared source is recorded and
        // reported as 40000 ms long.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(40000, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Effect 8 is Bass, and element 2 of openEditor's array is the editor activity.
        Activity editor = (Activity) EffectEditorsTest.openEditor(input.getPath(), 40000, 8)[2];
        shadowOf(Looper.getMainLooper()).idle();
        AudioPreview preview = editor.findViewById(ViewIds.audio_preview);
        // The first range is the first 30 seconds.
        assertEquals(0, preview.getStartSeek());
        assertEquals(30000, preview.getEndSeek());

        View bar = editor.findViewById(ViewIds.audpreview_range_seek_bar);
        // The test uses this dimension as the track's inset at each end of the bar, so x = half +
        // f * span lies at fraction f of the track.
        float half = editor.getResources().getDimensionPixelOffset(app.view.ids.DimenIds.audpreview_range_seek_pressed_thumb_height_width);
        float span = bar.getWidth() - 2 * half;
        // Dragging the end thumb to the track's end takes the start along: the range stays 30 s.
        touch(bar, MotionEvent.ACTION_DOWN, half + 0.75f * span);
        touch(bar, MotionEvent.ACTION_MOVE, half + span);
        touch(bar, MotionEvent.ACTION_UP, half + span);
        // With the end at 40000 and the range held at 30 s, the start moves to 10000; 50 ms covers
        // pixel rounding.
        assertEquals(10000, preview.getStartSeek(), 50);
        assertEquals(40000, preview.getEndSeek(), 50);
        // Then the end thumb is dragged back to the middle.
        touch(bar, MotionEvent.ACTION_DOWN, half + span);
        touch(bar, MotionEvent.ACTION_MOVE, half + 0.5f * span);
        touch(bar, MotionEvent.ACTION_UP, half + 0.5f * span);
        // Half the track is 20000 ms, giving a 10-second range from 10000.
        assertEquals(20000, preview.getEndSeek(), 50);

        editor.findViewById(ViewIds.audpreview_play_frame_layout).performClick();
        // Pressing play renders the range with the effect to this WAV file before playing it.
        File rendered = new File(editor.getFilesDir(), ".effects/test_effect.wav");
        DataSource renderedSource = DataSource.toDataSource(Uri.fromFile(rendered).toString());
        // Polls for up to 300 × 100 ms = 30 s until the last prepared source is the rendered file,
        // idling the looper so the render's callback runs.
        for (int i = 0; i < 300 && !sources.get(sources.size() - 1).equals(renderedSource); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(renderedSource, sources.get(sources.size() - 1));
        // The rendered file lasts as long as the chosen range, here 20000 - 10000 = 10000 ms
        // within 100 ms.
        assertEquals(preview.getEndSeek() - preview.getStartSeek(), TestAudio.probeMs(rendered), 100);
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void failedRenderingFallsBackToTheOriginal() throws Exception {
        // Effect 10 is Earwax; the editor's own preview is replaced below.
        String path = TestAudio.sine(5).getPath();
        final List<DataSource> sources = new ArrayList<>();
        final List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(5000, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Activity editor = (Activity) EffectEditorsTest.openEditor(path, 5000, 10)[2];
        shadowOf(Looper.getMainLooper()).idle();
        AudioPreview preview = editor.findViewById(ViewIds.audio_preview);
        File output = new File(editor.getFilesDir(), "failed.wav");
        // The count before the new output file lets the loop below wait for the next prepared
        // source.
        int loaded = sources.size();
        // Gives the preview an ffmpeg command with a filter name ffmpeg rejects. The preview must
        // then play the original path and leave no output file behind.
        preview.setOutputFile(new Command.CommandBuilder().addDefaults().addOption("-i", path)
                .addOption("-filter:a", "nosuchfilter").addOutput(output.getPath(), true).build(), output.getPath(), true);
        for (int i = 0; i < 300 && sources.size() == loaded; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(DataSource.toDataSource(path), sources.get(sources.size() - 1));
        assertTrue(players.get(players.size() - 1).isPlaying());
        assertTrue(!output.exists());
    }

    @Test
    public void setRangeTakesTheRangeUpToThirtySecondsAndTellsTheEditor() throws Exception {
        Activity editor = (Activity) EffectEditorsTest.openEditor(TestAudio.sine(40).getPath(), 40000, 10)[2];
        shadowOf(Looper.getMainLooper()).idle();
        AudioPreview preview = editor.findViewById(ViewIds.audio_preview);
        final float[] told = new float[2];
        preview.setOnRangeSeekChangeListner((start, end) -> {
            told[0] = start;
            told[1] = end;
        });
        // The range is cut to 30 s: 5000 + 30000 = 35000. The listener gets percents of the 40 s
        // track: 5000 / 40000 = 12.5 and 35000 / 40000 = 87.5.
        preview.setRange(5000, 50000);
        assertEquals(5000, preview.getStartSeek());
        assertEquals(35000, preview.getEndSeek());
        assertEquals(12.5f, told[0], 0.01f);
        assertEquals(87.5f, told[1], 0.01f);
    }

    @Test
    public void resizedRangeBarKeepsItsThumbsAndLimitAtTheirPercents() throws Exception {
        Activity editor = (Activity) EffectEditorsTest.openEditor(TestAudio.sine(40).getPath(), 40000, 10)[2];
        shadowOf(Looper.getMainLooper()).idle();
        AudioPreview preview = editor.findViewById(ViewIds.audio_preview);
        View bar = editor.findViewById(ViewIds.audpreview_range_seek_bar);
        // Measures the bar at half its laid-out width; the thumbs must keep their positions as
        // fractions of the track.
        int width = bar.getWidth() / 2;
        bar.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(bar.getHeight(), View.MeasureSpec.EXACTLY));
        float half = editor.getResources().getDimensionPixelOffset(app.view.ids.DimenIds.audpreview_range_seek_pressed_thumb_height_width);
        float span = width - 2 * half;
        // At half the width the end thumb is still at 75 %, and dragging it to the end still
        // takes the start along to keep the range at 30 s.
        touch(bar, MotionEvent.ACTION_DOWN, half + 0.75f * span);
        touch(bar, MotionEvent.ACTION_MOVE, half + span);
        touch(bar, MotionEvent.ACTION_UP, half + span);
        // Half the pixels per millisecond doubles the rounding error, hence 100 ms here against 50
        // in the full-width test.
        assertEquals(10000, preview.getStartSeek(), 100);
        assertEquals(40000, preview.getEndSeek(), 100);
    }
}
