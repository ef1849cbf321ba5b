/*
 * Lets the user select a span of one audio file and cuts it out with ffmpeg. onCreate either loads
 * a readable input or first sends it through AudioConverterDialog; load decodes it to mono 16-bit
 * PCM on a worker thread, readLevels turns that into per-frame peaks, and onLoaded sets the first
 * selection. Every change to startMs, endMs or offset, whether from drags, key steps, typed times
 * or buttons, ends in updateDisplay, which redraws the waveform, markers and time fields. Playback
 * is polled every 50 ms, and save runs a second ffmpeg pass and returns the span as the result.
 */
package com.galvolix.audiocutter.activity;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.galvolix.audiocutter.view.MarkerView;
import com.galvolix.audiocutter.view.WaveformView;
import com.lannoza.smartaudioeditor.R;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.ffmpeg.command.Command;
import app.ffmpeg.command.ShellCallback;
import app.media.file.util.MediaFileUtils;
import app.view.ffmpeg.exec.ConversionExecutor;
import package_.audcut_ids.AudioCutIds;

/**
 * The audio cutter: shows the input's waveform with a start and an end marker, plays the span
 * between them and saves it as a file in the save folder. The result carries the span's start and
 * duration in ms and the saved file as data. Inputs it does not read are converted to MP3 first.
 */
public class AudioTrimActivity extends AppCompatActivity implements MarkerView.MarkerListener, View.OnClickListener {
    /**
     * EXTRA_START_POS and EXTRA_DURATION hold longs in ms; EXTRA_ENABLED echoes the ARG_ENABLED
     * flag, which is true when absent.
     */
    public static final String EXTRA_START_POS = "EXTRA_START_POS";
    public static final String EXTRA_DURATION = "EXTRA_DURATION";
    public static final String EXTRA_ENABLED = "EXTRA_ENABLED";
    /**
     * The argument keys are private, so callers build the Intent through createIntent.
     */
    private static final String ARG_PATH = "ARG_PATH";
    private static final String ARG_SAVE_DIR = "ARG_TRIM_SAVE_DIR";
    private static final String ARG_START_OFFSET = "ARG_START_OFFSET";
    private static final String ARG_END_OFFSET = "ARG_END_OFFSET";
    private static final String ARG_ENABLED = "ARG_TRIM_ENABLED";
    /** Formats that the cutter decodes and writes back; other inputs go through the converter. */
    private static final List<String> READABLE = Arrays.asList(".mp3", ".wav", ".m4a");
    /** Levels are read from mono 16-bit PCM at this rate. */
    private static final int LEVEL_RATE = 8000;

    /**
     * A main-thread handler: worker threads post their results through it, and playbackTracker
     * reschedules itself on it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    WaveformView waveform;
    private MarkerView startMarker, endMarker;
    private EditText startText, endText;
    private TextView info;
    private View playButton, saveButton, zoomInButton, zoomOutButton;
    String inputPath;
    /**
     * The selection in ms; onLoaded, setMarker and the reset button keep 0 <= startMs <= endMs <=
     * duration.
     */
    long startMs, endMs;
    /**
     * Horizontal scroll in waveform pixels; only scrollTo changes it, and it never goes below 0.
     */
    private int offset;
    MediaPlayer player;
    /**
     * Records where a marker drag began, both in screen x and in ms, so onDrag moves by the total
     * distance from the press instead of adding up small steps.
     */
    private float touchStartX;
    private long touchStartMs;
    /**
     * True while updateDisplay writes the time fields, so TimeWatcher ignores those writes;
     * otherwise each write would call setMarker again from inside updateDisplay and snap the
     * marker to the 10 ms that the text shows.
     */
    private boolean updating;

    /** Offsets are in ms; -1 for both opens the whole file. The enabled state is handed back. */
    public static Intent createIntent(Context context, String inputPath, String saveDir, int startOffset,
                                      int endOffset, boolean enabled) {
        // Example: offsets 2000 and 7000 open with 2 s to 7 s selected, after onLoaded clamps both
        // to the file's length.
        return new Intent(context, AudioTrimActivity.class)
                .putExtra(ARG_PATH, inputPath)
                .putExtra(ARG_SAVE_DIR, saveDir)
                .putExtra(ARG_START_OFFSET, startOffset)
                .putExtra(ARG_END_OFFSET, endOffset)
                .putExtra(ARG_ENABLED, enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aud_cut_activity_audio_trim);
        waveform = findViewById(AudioCutIds.waveform);
        startMarker = findViewById(AudioCutIds.startmarker);
        endMarker = findViewById(AudioCutIds.endmarker);
        startText = findViewById(AudioCutIds.audcut_starttext);
        endText = findViewById(AudioCutIds.audcut_endtext);
        info = findViewById(AudioCutIds.audcut_info);
        playButton = findViewById(AudioCutIds.audcut_play);
        saveButton = findViewById(AudioCutIds.audcut_btn_save);
        zoomInButton = findViewById(AudioCutIds.audcut_zoomin);
        zoomOutButton = findViewById(AudioCutIds.audcut_zoomout);
        // Both markers report presses, drags and key steps to this activity.
        startMarker.setListener(this);
        endMarker.setListener(this);
        startText.addTextChangedListener(new TimeWatcher(startMarker));
        endText.addTextChangedListener(new TimeWatcher(endMarker));
        // All seven buttons share onClick, which tells them apart by view id.
        for (View button : new View[]{playButton, saveButton, zoomInButton, zoomOutButton,
                findViewById(AudioCutIds.audcut_rew), findViewById(AudioCutIds.audcut_ffwd),
                findViewById(AudioCutIds.audcut_btn_reset)}) {
            button.setOnClickListener(this);
        }

        String path = getIntent().getStringExtra(ARG_PATH);
        // A missing or absent path shows a toast and closes without a result.
        if (path == null || !new File(path).exists()) {
            Toast.makeText(this, R.string.audcut_file_not_exist, Toast.LENGTH_SHORT).show();
            finish();
        } else if (READABLE.contains(MediaFileUtils.getExtension(path).toLowerCase(Locale.US))) {
            // getExtension keeps the dot and the case, so the value is lowercased first;
            // "Song.WAV" gives ".wav" and loads directly.
            load(path);
        } else {
            // The dialog answers with what == 120 and the MP3's path; any other answer is a cancel.
            AudioConverterDialog.show(getFragmentManager(), path, Message.obtain(new Handler(Looper.getMainLooper(), msg -> {
                // From here on, inputPath is the converted MP3, so playback and the saved file
                // both use it.
                if (msg.what == 120) load((String) msg.obj);
                else finish();
                return true;
            })));
        }
    }

    private void load(String path) {
        inputPath = path;
        info.setText(R.string.audcut_progress_dialog_loading);
        // A scratch file for the decoded samples; it is deleted once its length has been read.
        final File pcm = new File(getCacheDir(), "audcut_levels.pcm");
        // ffmpeg writes only the audio (-vn), as one channel at LEVEL_RATE in raw signed 16-bit
        // little-endian samples, so each sample takes two bytes.
        final Command command = new Command.CommandBuilder().addDefaults().addOption("-i", path).addFlag("-vn")
                .addOption("-ac", "1").addOption("-ar", String.valueOf(LEVEL_RATE))
                .addOption("-f", "s16le").addRaw(pcm.getPath()).build();
        new Thread(() -> {
            // A non-zero exit code gives null levels, which onLoaded reports as a read error.
            int[] levels = ConversionExecutor.execute(this, command, new QuietCallback()) == 0 ? readLevels(pcm) : null;
            // Two bytes per sample at LEVEL_RATE samples per second: 160000 bytes give 80000
            // samples, which is 10000 ms. This must run before the delete, because length()
            // returns 0 afterwards.
            long duration = pcm.length() / 2 * 1000 / LEVEL_RATE;
            pcm.delete();
            handler.post(() -> onLoaded(levels, duration));
        }).start();
    }

    /** The peak of each FRAME_MS of the PCM file. */
    private static int[] readLevels(File pcm) {
        // Samples per level; a FRAME_MS of 20 would give 160.
        int perLevel = LEVEL_RATE * WaveformView.FRAME_MS / 1000;
        int samples = (int) (pcm.length() / 2);
        // Rounds up so a short tail still gets a level: 1000 samples at 160 per level give 7
        // levels.
        int[] levels = new int[(samples + perLevel - 1) / perLevel];
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(pcm)))) {
            for (int i = 0; i < samples; i++) {
                // DataInputStream reads big-endian, so the bytes are swapped back to the
                // little-endian order that ffmpeg wrote; abs turns the sample into a magnitude
                // from 0 to 32768.
                int sample = Math.abs(Short.reverseBytes(in.readShort()));
                if (sample > levels[i / perLevel]) levels[i / perLevel] = sample;
            }
        } catch (IOException e) {
            return null;
        }
        return levels;
    }

    private void onLoaded(int[] levels, long duration) {
        // The worker may finish after the user has left, and a finishing activity drops the
        // result.
        if (isFinishing()) return;
        // With no levels, setLevels is never called and the read error stays on screen.
        if (levels == null || levels.length == 0) {
            info.setText(R.string.audcut_read_error);
            return;
        }
        waveform.setLevels(levels, duration);
        // Stored offsets are clamped into the audio: with an end of 20000, a start of 5000 and a
        // 10000 ms file, the span is 5000 to 10000; a start past the end snaps to the end.
        int start = getIntent().getIntExtra(ARG_START_OFFSET, -1);
        int end = getIntent().getIntExtra(ARG_END_OFFSET, -1);
        endMs = end < 0 ? duration : Math.min(end, duration);
        startMs = start < 0 ? 0 : Math.min(start, endMs);
        info.setText(MediaFileUtils.getFileName(inputPath));
        updateDisplay();
    }

    private void updateDisplay() {
        // Times become absolute waveform pixels; subtracting offset turns them into positions
        // within the view.
        int startPx = waveform.msToPixels(startMs);
        int endPx = waveform.msToPixels(endMs);
        waveform.setParameters(startPx, endPx, offset);
        // The start marker is shifted left by its own width so that its right edge meets the start
        // line, while the end marker's left edge sits on the end line.
        startMarker.setTranslationX(startPx - offset - startMarker.getWidth());
        endMarker.setTranslationX(endPx - offset);
        zoomInButton.setEnabled(waveform.canZoomIn());
        zoomOutButton.setEnabled(waveform.canZoomOut());
        updating = true;
        // A field that has focus is not rewritten, so text the user is typing is not replaced.
        if (!startText.hasFocus()) startText.setText(formatTime(startMs));
        if (!endText.hasFocus()) endText.setText(formatTime(endMs));
        updating = false;
    }

    private static String formatTime(long ms) {
        // Shows seconds with two decimals: 1234 ms becomes "1.23".
        return String.format(Locale.US, "%.2f", ms / 1000.0);
    }

    /** Moves a marker to a time, kept between the start of the audio, the other marker and the end. */
    private void setMarker(View marker, long ms) {
        // Example: with endMs at 4000, typing 6 into the start field leaves startMs at 4000, so
        // both markers share one time.
        if (marker == startMarker) startMs = Math.max(0, Math.min(ms, endMs));
        else endMs = Math.max(startMs, Math.min(ms, waveform.getDuration()));
        updateDisplay();
    }

    /** Scrolls the waveform so that a time is in the middle, as far as the audio reaches. */
    private void scrollTo(long ms) {
        int width = waveform.getWidth();
        // Offset is the time's pixel minus half the view width, capped at the last full view; max
        // is applied last, so audio narrower than the view gives 0.
        offset = Math.max(0, Math.min(waveform.msToPixels(ms) - width / 2,
                waveform.msToPixels(waveform.getDuration()) - width));
        updateDisplay();
    }

    @Override
    public void onClick(View view) {
        if (!waveform.hasLevels()) return;
        int id = view.getId();
        if (id == AudioCutIds.audcut_play) {
            if (player == null) play();
            else stopPlayback();
        } else if (id == AudioCutIds.audcut_rew || id == AudioCutIds.audcut_ffwd) {
            boolean back = id == AudioCutIds.audcut_rew;
            if (player != null) {
                // During playback, rewind and fast-forward step 5 s, held inside the selection.
                int position = player.getCurrentPosition() + (back ? -5000 : 5000);
                player.seekTo((int) Math.max(startMs, Math.min(position, endMs)));
            } else {
                // Without playback, the same buttons scroll to the start or end marker.
                scrollTo(back ? startMs : endMs);
            }
        } else if (id == AudioCutIds.audcut_zoomin || id == AudioCutIds.audcut_zoomout) {
            // The centre time is taken before zooming, so scrollTo can keep it in the middle at
            // the new scale.
            long center = waveform.pixelsToMs(offset + waveform.getWidth() / 2);
            if (id == AudioCutIds.audcut_zoomin) waveform.zoomIn();
            else waveform.zoomOut();
            scrollTo(center);
        } else if (id == AudioCutIds.audcut_btn_reset) {
            startMs = 0;
            endMs = waveform.getDuration();
            updateDisplay();
        } else if (id == AudioCutIds.audcut_btn_save) {
            save();
        }
    }

    private void play() {
        player = new MediaPlayer();
        try {
            player.setDataSource(inputPath);
            // prepare blocks the main thread until the file is ready.
            player.prepare();
        } catch (Exception e) {
            // A failed player is released and the field is cleared, so the next tap tries again.
            player.release();
            player = null;
            Toast.makeText(this, R.string.audcut_play_error, Toast.LENGTH_SHORT).show();
            return;
        }
        // Reaching the end of the file also runs stopPlayback.
        player.setOnCompletionListener(mp -> stopPlayback());
        // Playback begins at the start marker, and playbackTracker ends it at the end marker.
        player.seekTo((int) startMs);
        player.start();
        ((TextView) playButton).setText(R.string.audcut_stop);
        handler.post(playbackTracker);
    }

    /** Follows the play position on the waveform and stops at the end marker. */
    private final Runnable playbackTracker = new Runnable() {
        @Override
        public void run() {
            // Returns without rescheduling when no player is left.
            if (player == null) return;
            int position = player.getCurrentPosition();
            if (position >= endMs) {
                stopPlayback();
                return;
            }
            waveform.setPlayback(waveform.msToPixels(position));
            handler.postDelayed(this, 50);
        }
    };

    private void stopPlayback() {
        handler.removeCallbacks(playbackTracker);
        if (player != null) {
            player.release();
            player = null;
        }
        // The waveform receives -1 as the play position whenever playback ends.
        waveform.setPlayback(-1);
        ((TextView) playButton).setText(R.string.audcut_play);
    }

    private void save() {
        // Playback stops before the cut, and the save button stays disabled until onSaved.
        stopPlayback();
        saveButton.setEnabled(false);
        info.setText(R.string.audcut_progress_dialog_saving);
        // The span is copied now, so marker moves during the save do not change the result.
        final long start = startMs;
        final long duration = endMs - startMs;
        File dir = new File(getIntent().getStringExtra(ARG_SAVE_DIR));
        MediaFileUtils.createDirectory(dir);
        // The output keeps the input's name and extension with "_trim" added: song.mp3 becomes
        // song_trim.mp3.
        final File output = new File(dir, MediaFileUtils.getBaseName(inputPath) + "_trim"
                + MediaFileUtils.getExtension(inputPath));
        // -ss before -i seeks within the input, and -t limits the output to the span;
        // formatSeconds turns 1500 ms into "1.500".
        final Command command = new Command.CommandBuilder().addDefaults()
                .addOption("-ss", formatSeconds(start)).addOption("-i", inputPath)
                .addOption("-t", formatSeconds(duration)).addFlag("-vn")
                .addOutput(output.getPath(), true).build();
        new Thread(() -> {
            boolean saved = ConversionExecutor.execute(this, command, new QuietCallback()) == 0;
            handler.post(() -> onSaved(saved ? output : null, start, duration));
        }).start();
    }

    private static String formatSeconds(long ms) {
        return String.format(Locale.US, "%.3f", ms / 1000.0);
    }

    private void onSaved(File output, long start, long duration) {
        saveButton.setEnabled(true);
        // Success also requires the output file to exist; otherwise the write error is shown and
        // the screen stays open.
        if (output == null || !output.exists()) {
            info.setText(R.string.audcut_write_error);
            return;
        }
        // The data is a file Uri of the output, and the extras carry the span in ms and the
        // enabled flag.
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(output))
                .putExtra(EXTRA_START_POS, start)
                .putExtra(EXTRA_DURATION, duration)
                .putExtra(EXTRA_ENABLED, getIntent().getBooleanExtra(ARG_ENABLED, true)));
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops playback and releases the player.
        stopPlayback();
    }

    @Override
    public void onPress(MarkerView marker, float rawX) {
        touchStartX = rawX;
        touchStartMs = marker == startMarker ? startMs : endMs;
    }

    @Override
    public void onDrag(MarkerView marker, float touchX) {
        // Drag distance converts from pixels to ms relative to the press: a 100 px drag puts the
        // marker pixelsToMs(100) away from where it was pressed.
        setMarker(marker, touchStartMs + waveform.pixelsToMs((int) (touchX - touchStartX)));
    }

    @Override
    public void onMoveLeft(MarkerView marker, int steps) {
        // Key steps move the marker by the ms that many pixels cover at the current zoom.
        setMarker(marker, (marker == startMarker ? startMs : endMs) - waveform.pixelsToMs(steps));
    }

    @Override
    public void onMoveRight(MarkerView marker, int steps) {
        setMarker(marker, (marker == startMarker ? startMs : endMs) + waveform.pixelsToMs(steps));
    }

    /**
     * Release, focus, select, key-release and redraw events need no action here.
     */
    @Override
    public void onRelease(MarkerView marker) {
    }

    @Override
    public void onFocused(MarkerView marker) {
    }

    @Override
    public void onSelect(MarkerView marker) {
    }

    @Override
    public void onKeyReleased() {
    }

    @Override
    public void onRedraw() {
    }

    /** Moves its marker to the seconds typed into its time field. */
    private class TimeWatcher implements TextWatcher {
        private final View marker;

        TimeWatcher(View marker) {
            this.marker = marker;
        }

        @Override
        public void afterTextChanged(Editable text) {
            // Ignores writes made by updateDisplay, and any typing before a waveform has loaded.
            if (updating || !waveform.hasLevels()) return;
            try {
                // Seconds become ms: "1.5" moves the marker to 1500, clamped by setMarker.
                setMarker(marker, Math.round(Double.parseDouble(text.toString()) * 1000));
            } catch (NumberFormatException e) {
                // an unfinished number moves nothing
            }
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {
        }
    }

    /** Takes ffmpeg's log lines and drops them. */
    private static class QuietCallback extends ShellCallback {
        /**
         * The load and save threads use only the exit code that ConversionExecutor returns.
         */
        @Override
        public void onOutput(String output) {
        }
    }
}
