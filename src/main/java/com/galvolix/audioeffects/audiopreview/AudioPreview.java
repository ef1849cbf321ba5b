/*
 * Lets a user mark a span of an audio file on a range seek bar and play it with a MediaPlayer. It
 * can also run a conversion command whose output file then plays in place of the source.
 * setMainUri resets all state and posts setPlayUri, which builds and prepares a player. The
 * prepared callback reads the duration and, once per main URI, calls setupRange to lay out an
 * initial span of up to 30 seconds. Thumb moves turn percentages into startSeek and endSeek in
 * milliseconds and mark the range as changed. A later play click can then restart the conversion
 * on a background thread, and ConversionCallback, matched by a nanoTime token, switches playback
 * to the output or back to the main file. The static lock guards the player, the flags and the
 * token; playbackState uses -1 for no player, 0 for preparing, 1 for prepared or paused, 2 for
 * playing and 3 for error.
 */
package com.galvolix.audioeffects.audiopreview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.galvolix.audioeffects.audiopreview.rangeseekbar.AudioPreviewRangeSeekBar;
import com.galvolix.audioeffects.audiopreview.rangeseekbar.RangeSeekBarListener;

import java.io.File;
import java.io.IOException;
import java.util.Formatter;
import java.util.Locale;

import app.media.file.util.MediaFileUtils;
import app.ffmpeg.command.Command;
import app.ffmpeg.command.ShellCallback;
import app.view.ffmpeg.exec.ConversionExecutor;
import app.view.ids.ColorRes;
import app.view.ids.DrawableIds;
import app.view.ids.LayoutRes;
import app.view.ids.StringRes;
import app.view.ids.StyleableRes;
import app.view.ids.ViewIds;
import package_.if_.if_.else_.presets.AppLog;

public class AudioPreview extends LinearLayout {
    // Constants
    private static final int PROGRESS_UPDATE_INTERVAL = 100;
    /**
     * Static, so every AudioPreview instance synchronizes on this one monitor, including the
     * conversion callbacks.
     */
    private static final Object lock = new Object();

    // Interface components
    private FrameLayout playFrameLayout;
    private ProgressBar loadingProgressBar;
    private AudioPreviewRangeSeekBar rangeSeekBar;
    private UntouchableSeekBar playSeekBar;
    private TextView startTimeTextView;
    private TextView intervalTextView;
    private TextView endTimeTextView;
    private ImageView playImageView;

    /**
     * formatTime clears and reuses this builder through formatter, so each result is turned into a
     * String before the next call.
     */
    private StringBuilder formatBuilder;
    private Formatter formatter;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * the view; the progress updater and conversion results run there.
     */
    private Handler handler = new Handler();

    private MediaPlayer mediaPlayer;

    private MediaPlayerInitiatedListener mediaPlayerInitiatedListener;
    private RangeSeekChangeListener rangeSeekChangeListener;
    /**
     * currentUri is what the player has loaded, mainUri the source and outputUri the conversion
     * target; they are compared by reference, so "playing main" means currentUri is the same
     * object as mainUri.
     */
    private Uri currentUri, mainUri, outputUri;
    /**
     * The command that produces outputUri; while it is null, play clicks never start a conversion.
     */
    private Command sourceItem;

    /**
     * Span bounds in milliseconds on the main track's timeline, derived from the thumb
     * percentages.
     */
    private int startSeek, endSeek;
    private int mainUriTotalDuration;
    /**
     * Set on the first prepare of the main URI and reported to MediaPlayerInitiatedListener.
     */
    private boolean durationKnown;

    /**
     * When true, the next play() seeks to the start of the span before starting.
     */
    private boolean seekOnPlay = true;
    /**
     * Set when playback should begin as soon as the player finishes preparing; onPrepared clears
     * it whether or not it plays.
     */
    private boolean playPending = false;
    /**
     * Set when the span has moved since the last conversion, so a play click converts again
     * instead of playing.
     */
    private boolean rangeChanged = false;
    /**
     * Set once setupRange has run for the current main URI; reset, setRange and setOutputFile do
     * nothing until then.
     */
    private boolean rangeReady = false;

    /**
     * nanoTime of the running conversion, or -1 when none runs; it is both the run token and the
     * sign that the loading spinner must stay visible.
     */
    private long conversionStartTime = -1;

    private Thread conversionThread;

    // Play state
    private boolean suspended = false;
    /**
     * -1 no player, 0 preparing, 1 prepared or paused, 2 playing, 3 failed.
     */
    private int playbackState = -1;

    /**
     * Polls the player every PROGRESS_UPDATE_INTERVAL ms while playing; pause() and
     * onPlaybackComplete remove it from the handler.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            // Get the current position
            int currentPosition = mediaPlayer.getCurrentPosition();

            // Set the seek bar
            if (currentUri != mainUri) {
                // The output file's position is moved onto the main timeline: 4000 ms into the
                // output with startSeek 60000 shows as 64000. This branch keeps polling until
                // completion stops it.
                currentPosition += startSeek;
                // The play thumb shows only strictly inside the span, so it hides on either edge.
                playSeekBar.setVisibility(currentPosition > startSeek && currentPosition < endSeek ? View.VISIBLE : View.INVISIBLE);
                playSeekBar.setProgress(currentPosition);
                refreshTimeLabels();

                // Update the handle
                handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
            } else {
                // Clamps overshoot: 30150 with endSeek 30000 becomes 30000, which equals endSeek
                // and stops playback below.
                if (currentPosition > endSeek) {
                    currentPosition = endSeek;
                }

                playSeekBar.setVisibility(currentPosition > startSeek && currentPosition < endSeek ? View.VISIBLE : View.INVISIBLE);
                playSeekBar.setProgress(currentPosition);
                refreshTimeLabels();

                // Update the handle
                if (currentPosition == endSeek) {
                    // Arms seekOnPlay so the next play restarts from startSeek instead of resuming
                    // at the end.
                    seekOnPlay = true;
                    pause();
                } else {
                    handler.postDelayed(this, PROGRESS_UPDATE_INTERVAL);
                }
            }
        }
    };
    private RangeSeekBarListener rangeListener = new RangeSeekBarListener() {
        @Override
        public void onRangeChanged(AudioPreviewRangeSeekBar seekBar, int thumb, float min, float max) {
            // Moving the span makes any running conversion stale, so it is cancelled before the
            // bounds change.
            cancelConversion();
            pause();

            // min and max are percentages from 0 to 100: min 25 with a 200000 ms track gives 50000
            // ms.
            int minSeek = (int) ((min / 100) * mainUriTotalDuration);
            int maxSeek = (int) ((max / 100) * mainUriTotalDuration);

            startSeek = minSeek;
            endSeek = maxSeek;
            playSeekBar.setVisibility(View.INVISIBLE);
            // While dragging, the label shows the start of the span in place of a play position.
            setPlaybackTime(startSeek);
            seekOnPlay = true;
            rangeChanged = true;
        }

        @Override
        public void onRangeReleased(AudioPreviewRangeSeekBar seekBar, float min, float max) {
            pause();

            // The caller gets the percentages only on release, not on every move.
            if (rangeSeekChangeListener != null) {
                rangeSeekChangeListener.onRangeSeek(min, max);
            }
        }

        @Override
        public void onThumbReleased(AudioPreviewRangeSeekBar seekBar, int thumb, float value) {
            pause();

            if (rangeSeekChangeListener != null) {
                // Both thumbs are read back, so the caller always gets the full span whichever
                // thumb was released.
                rangeSeekChangeListener.onRangeSeek(seekBar.getThumbPercent(0), seekBar.getThumbPercent(1));
            }
        }

        @Override
        public void onThumbChanged(AudioPreviewRangeSeekBar seekBar, int thumb, float value) {
            cancelConversion();
            pause();

            // Thumb 0 sets the start and any other thumb sets the end; 40 percent of 150000 ms
            // gives 60000 ms.
            float playback = (value / 100);

            AppLog.info("onSeek", thumb + ": " + mainUriTotalDuration * playback);

            int seek = (int) (playback * mainUriTotalDuration);
            if (thumb == 0) {
                startSeek = seek;
            } else {
                endSeek = seek;
            }

            playSeekBar.setVisibility(View.INVISIBLE);
            // The label shows the moved thumb's time, which for the end thumb is endSeek.
            setPlaybackTime(seek);
            seekOnPlay = true;
            rangeChanged = true;
        }

        @Override
        public void onThumbPressed(AudioPreviewRangeSeekBar seekBar, int thumb, float value) {
            pause();
        }
    };
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            onPlaybackComplete();
        }
    };
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            // A failing main file still yields a duration when none was given and the player knows
            // one.
            if (currentUri == mainUri && mainUriTotalDuration <= 0 && mp.getDuration() > 0) {
                mainUriTotalDuration = mp.getDuration();
            }

            onPlaybackError();
            // Returning true reports the error as handled, so MediaPlayer does not go on to call
            // the completion listener.
            return true;
        }
    };
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            // Marks the player usable, so play() starts it directly.
            playbackState = 1;
            if (currentUri == mainUri) {
                if (!durationKnown) {
                    // A duration passed to setMainUri takes precedence; the player's value is used
                    // only when that was 0 or less.
                    if (mainUriTotalDuration <= 0) {
                        mainUriTotalDuration = mediaPlayer.getDuration();
                    }

                    durationKnown = true;
                }

                // Runs only for the main URI, and rangeReady limits it to once per setMainUri, so
                // loading the output file keeps the user's span.
                setupRange();
            }

            // While a conversion runs, its spinner stays up even though this player is ready.
            if (conversionStartTime == -1) {
                loadingProgressBar.setVisibility(INVISIBLE);
                playFrameLayout.setVisibility(VISIBLE);
            }

            playSeekBar.setProgress(startSeek);
            refreshTimeLabels();
            // A paused view keeps the pending request from auto-starting, and the request is
            // dropped either way.
            if (playPending && !suspended) {
                play();
            }
            playPending = false;
        }
    };

    public AudioPreview(Context context) {
        this(context, null);
    }

    public AudioPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout is always inflated and wired during construction.
     */
    public AudioPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray styledAttrs = getContext().obtainStyledAttributes(attrs, StyleableRes.AudioPreview);

        int textColor = styledAttrs.getColor(StyleableRes.AudioPreview_textColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_text_color));
        int playThumbColor = styledAttrs.getColor(StyleableRes.AudioPreview_playThumbColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_play_thumb_color));

        int playBtnColor = styledAttrs.getColor(StyleableRes.AudioPreview_rangeThumbColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_play_btns_color_tint));
        int convertingSpinnerTint = styledAttrs.getColor(StyleableRes.AudioPreview_spinnerTintColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_converting_spinner_tint));

        int rangeSeekThumbColor = styledAttrs.getColor(StyleableRes.AudioPreview_rangeThumbColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_range_seek_thumb_color));
        int borderColor = styledAttrs.getColor(StyleableRes.AudioPreview_rangeBorderColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_range_seek_box_line_color));
        int inTrackColor = styledAttrs.getColor(StyleableRes.AudioPreview_intrackColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_preview_range_seek_in_track_color));
        int outTrackColor = styledAttrs.getColor(StyleableRes.AudioPreview_outtrackColor, ContextCompat.getColor(getContext(), ColorRes.audpreview_preview_range_seek_out_track_color));

        // Recycled only after every attribute is read, since the TypedArray cannot be read after
        // recycle.
        styledAttrs.recycle();

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Inflates into this view, which then holds the child views found below.
        LayoutInflater.from(getContext()).inflate(LayoutRes.audio_preview_view, this);

        playImageView = findViewById(ViewIds.audpreview_play_imageview);
        playFrameLayout = findViewById(ViewIds.audpreview_play_frame_layout);
        loadingProgressBar = findViewById(ViewIds.audpreview_loading_progress_bar);
        rangeSeekBar = findViewById(ViewIds.audpreview_range_seek_bar);
        playSeekBar = findViewById(ViewIds.audpreview_play_seek_bar);
        startTimeTextView = findViewById(ViewIds.audpreview_start_time_textview);
        intervalTextView = findViewById(ViewIds.audpreview_interval_textview);
        endTimeTextView = findViewById(ViewIds.audpreview_end_time_textview);
        TextView previewHintTextView = findViewById(ViewIds.audpreview_preview_hint);

        rangeSeekBar.setBorderColor(borderColor);
        rangeSeekBar.setInTrackColor(inTrackColor);
        rangeSeekBar.setOutTrackColor(outTrackColor);
        rangeSeekBar.setThumbColor(rangeSeekThumbColor);

        intervalTextView.setTextColor(textColor);
        endTimeTextView.setTextColor(textColor);
        previewHintTextView.setTextColor(textColor);
        startTimeTextView.setTextColor(textColor);

        String previewLabel = getContext().getString(StringRes.audpreview_preview);
        // The hint takes the bold label and 30, the same number of seconds setupRange and setRange
        // use as the span cap; the bold span covers the first previewLabel.length() characters of
        // the formatted text.
        String preview_hint_txt = getContext().getString(StringRes.audpreview_preview_hint, previewLabel, 30);
        Spannable header = new SpannableString(preview_hint_txt);
        header.setSpan(new StyleSpan(Typeface.BOLD), 0, previewLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        previewHintTextView.setText(header);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The spinner tint is applied only on Lollipop and later.
            loadingProgressBar.getIndeterminateDrawable().setColorFilter(convertingSpinnerTint, PorterDuff.Mode.SRC_IN);
        }

        playImageView.setColorFilter(playBtnColor);
        playSeekBar.getThumb().setColorFilter(playThumbColor, PorterDuff.Mode.SRC_IN);

        formatBuilder = new StringBuilder();
        // Locale.US keeps the digits and separators in the time labels the same on every device.
        formatter = new Formatter(formatBuilder, Locale.US);

        playFrameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    // A changed span with a command and an output distinct from main converts
                    // again, and playback follows the conversion.
                    if (rangeChanged && sourceItem != null && outputUri != null && outputUri != mainUri) {
                        setOutputFile(sourceItem, MediaFileUtils.getPath(getContext(), outputUri), true);
                    } else {
                        play();
                    }
                }
            }
        });

        rangeSeekBar.addListener(rangeListener);

        playSeekBar.setVisibility(INVISIBLE);
        playSeekBar.setProgress(0);

        startTimeTextView.setText(formatTime(0));
        endTimeTextView.setText(formatTime(0));
        // startSeek and endSeek are still 0 here, so this shows "00:00 - 00:00" until a URI is
        // set.
        intervalTextView.setText(String.format(Locale.US, "%s - %s", formatTime(startSeek), formatTime(endSeek)));
    }

    private void releasePlayer() {
        synchronized (lock) {
            // Pausing first removes the progress updater, which would otherwise read a released
            // player.
            pause();

            if (mediaPlayer != null) {
                mediaPlayer.release();
            }

            mediaPlayer = null;

            playSeekBar.setProgress(startSeek);
            playSeekBar.setVisibility(INVISIBLE);

            // Set the views
            if (conversionStartTime == -1) {
                loadingProgressBar.setVisibility(INVISIBLE);
                playFrameLayout.setVisibility(VISIBLE);
            }

            // With -1 the next play() prepares currentUri again.
            playbackState = -1;
        }
    }

    /**
     * 3725000 ms is 3725 s, giving "1:02:05"; 65000 ms gives "01:05", with no hour field below one
     * hour.
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        formatBuilder.setLength(0);
        return (hours > 0 ?
                formatter.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds) :
                formatter.format(Locale.US, "%02d:%02d", minutes, seconds)).toString();
    }

    private void startConversion() {
        synchronized (lock) {
            // Any earlier run is cancelled before the new token is taken, so only this run's
            // callbacks are accepted.
            pause();
            cancelConversion();

            conversionStartTime = System.nanoTime();
            final long runToken = conversionStartTime;
            loadingProgressBar.setVisibility(VISIBLE);
            playFrameLayout.setVisibility(INVISIBLE);

            // The target folder is created and an earlier output file deleted, so the command
            // writes a fresh file.
            String outputUriFolder = MediaFileUtils.getParentDirectory(MediaFileUtils.getPath(getContext(), outputUri));
            File output = new File(outputUriFolder);
            output.mkdirs();

            MediaFileUtils.deleteFile(MediaFileUtils.getPath(getContext(), outputUri));

            conversionThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The callback carries this run's token; callbacks from older runs are dropped
                    // by the comparisons in ConversionCallback.
                    ConversionExecutor.execute(getContext(), sourceItem, new ConversionCallback(runToken));
                }
            });

            conversionThread.start();
        }
    }

    private void refreshTimeLabels() {
        // The player is queried only in states 1 and 2; otherwise 0 is shown. The raw position is
        // used, so for the output file it counts from 0.
        int currentPosition = playbackState == 1 || playbackState == 2 ? mediaPlayer.getCurrentPosition() : 0;

        String playbackLabel = formatTime(currentPosition);
        // The second field is the span length: endSeek 80000 and startSeek 50000 show "00:30".
        String intervalTime = formatTime(endSeek - startSeek);
        String timeString = String.format(Locale.US, "%s - %s", playbackLabel, intervalTime);

        intervalTextView.setText(timeString);
    }

    private void setupRange() {
        synchronized (lock) {
            if (rangeReady) {
                return;
            }

            rangeReady = true;
            playSeekBar.setMax(mainUriTotalDuration);
            playSeekBar.setProgress(0);

            startTimeTextView.setText(formatTime(0));
            endTimeTextView.setText(formatTime(mainUriTotalDuration));


            // The initial span is 30 seconds or the whole track if shorter: 120000 ms puts the end
            // thumb at 25 percent, while 10000 ms puts it at 100.
            int iniSeek = 30 * 1000;

            if (iniSeek > mainUriTotalDuration) {
                iniSeek = mainUriTotalDuration;
            }

            rangeSeekBar.setThumbPercent(0, 0);
            rangeSeekBar.setThumbPercent(1, ((float) iniSeek / mainUriTotalDuration) * 100);
            rangeSeekBar.updateMaxWidth();
            AppLog.info("MaxWidth:", "" + ((float) iniSeek / mainUriTotalDuration) * 100);

            startSeek = 0;
            endSeek = iniSeek;

            setPlaybackTime(startSeek);

            if (mediaPlayerInitiatedListener != null) {
                // Tells the listener whether the duration came from a prepared player.
                mediaPlayerInitiatedListener.onPlayerInitiated(durationKnown);
            }
        }
    }

    private void onPlaybackError() {
        if (mainUri == currentUri) {
            // Even a failing main file gets its range laid out, so the controls reflect the
            // duration passed in.
            setupRange();
        }

        releasePlayer();
        // Set after releasePlayer, which writes -1, so play() shows the error toast instead of
        // preparing again.
        playbackState = 3;

        if (conversionStartTime == -1) {
            loadingProgressBar.setVisibility(INVISIBLE);
            playFrameLayout.setVisibility(VISIBLE);
        }

        // The toast appears only if the user asked to play; a failed background prepare stays
        // silent.
        if (playPending) {
            Toast.makeText(getContext().getApplicationContext(), StringRes.audeffect_unable_play_audio, Toast.LENGTH_SHORT).show();
            playPending = false;
        }
    }

    /**
     * Like refreshTimeLabels but with a given time in place of the player position.
     */
    private void setPlaybackTime(int startTime) {
        String playbackLabel = formatTime(startTime);
        String intervalTime = formatTime(endSeek - startSeek);
        String timeString = String.format(Locale.US, "%s - %s", playbackLabel, intervalTime);

        intervalTextView.setText(timeString);
    }

    private void onPlaybackComplete() {
        synchronized (lock) {
            playImageView.setImageResource(DrawableIds.audpreview_ic_play);
            handler.removeCallbacks(progressUpdater);
            playSeekBar.setVisibility(INVISIBLE);

            if (mainUri == currentUri) {
                // For the main file the label shows the end of the span, since playback ran to it.
                intervalTextView.setText(String.format(Locale.US, "%s - %s", formatTime(endSeek), formatTime(endSeek - startSeek)));
            }

            seekOnPlay = true;
            // The player stays prepared, so the next play() seeks and starts without preparing
            // again.
            playbackState = 1;
        }
    }

    private void setPlayUri(Uri uri) {
        synchronized (lock) {
            // Nothing is prepared before setMainUri has given a source; a null uri falls back to
            // the main file.
            if (mainUri == null) {
                return;
            }

            if (uri == null) {
                uri = mainUri;
            }

            loadingProgressBar.setVisibility(INVISIBLE);
            playImageView.setVisibility(VISIBLE);
            prepareMedia(uri);
        }
    }

    private void prepareMedia(Uri uri) {
        synchronized (lock) {
            // Any previous player is released first, so at most one MediaPlayer is held at a time.
            releasePlayer();

            if (uri == null) {
                return;
            }

            try {
                playbackState = 0;

                currentUri = uri;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setOnPreparedListener(preparedListener);
                mediaPlayer.setOnErrorListener(errorListener);
                mediaPlayer.setOnCompletionListener(completionListener);
                mediaPlayer.setDataSource(getContext(), currentUri);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setNextMediaPlayer(null);
                mediaPlayer.setLooping(false);
                mediaPlayer.setScreenOnWhilePlaying(true);
                // prepare() is synchronous, so the calling thread waits under the lock until the
                // file is ready or fails.
                mediaPlayer.prepare();
            } catch (IOException | IllegalArgumentException | SecurityException e) {
                // Load failures go to the same path as playback errors, leaving state 3.
                onPlaybackError();
            }
        }
    }

    private void cancelConversion() {
        synchronized (lock) {
            // Resetting the token makes late callbacks of the old run no-ops: onExit returns early
            // and onStart destroys its process.
            conversionStartTime = -1;

            if (conversionProcess != null) {
                conversionProcess.destroy();
            }

            if (conversionThread != null) {
                conversionThread.interrupt();
            }

            conversionThread = null;
            conversionProcess = null;
        }
    }

    public void reset() {
        synchronized (lock) {
            if (!rangeReady) {
                return;
            }

            // Drops the command and output; if the output file was loaded, the player goes back to
            // the main file.
            cancelConversion();
            pause();

            sourceItem = null;
            outputUri = null;

            if (currentUri != mainUri) {
                seekOnPlay = true;
                setPlayUri(mainUri);
            }
        }
    }

    public void cancelAndRelease() {
        synchronized (lock) {
            cancelConversion();
            releaseResources();
            // Setting suspended after the release stops a later prepare from auto-starting.
            suspended = true;
        }
    }

    /**
     * Times are in ms. Negative or reversed input is ignored, end is clamped to the duration, a
     * start past the end becomes 0, and the span is capped at 30 s. With 200000 ms, start 50000
     * and end 120000 become 50000 to 80000, or 25 and 40 percent.
     */
    public void setRange(long start, long end) {
        synchronized (lock) {
            if (!rangeReady || mainUriTotalDuration <= 0 || start < 0 || end < start) {
                return;
            }

            if (end > mainUriTotalDuration) {
                end = mainUriTotalDuration;
            }

            if (start > mainUriTotalDuration) {
                start = 0;
            }

            if ((end - start) > ((long) 30 * 1000)) {
                end = start + 30 * 1000;
            }

            float rangeStart = (((float) start) / mainUriTotalDuration) * 100;
            float rangeEnd = (((float) end) / mainUriTotalDuration) * 100;

            rangeSeekBar.setThumbPercent(0, rangeStart);
            rangeSeekBar.setThumbPercent(1, rangeEnd);

            // The thumbs move without a listener call, so the range is taken over here and the
            // caller is told, as after a drag.
            pause();
            startSeek = (int) start;
            endSeek = (int) end;
            setPlaybackTime(startSeek);
            seekOnPlay = true;
            rangeChanged = true;
            if (rangeSeekChangeListener != null) {
                rangeSeekChangeListener.onRangeSeek(rangeStart, rangeEnd);
            }
        }
    }

    public void setMainUri(Uri mainUri, int totalDuration) {
        synchronized (lock) {
            releasePlayer();

            this.mainUri = mainUri;
            cancelConversion();

            // Every per-file flag is cleared, so setupRange runs again for the new file.
            playPending = false;
            rangeReady = false;
            durationKnown = false;
            rangeChanged = false;

            startSeek = 0;
            endSeek = totalDuration;
            mainUriTotalDuration = totalDuration;

            seekOnPlay = true;
            // With no known duration the seek bar gets a placeholder max of 100 until the player
            // reports one.
            if (mainUriTotalDuration > 0) {
                playSeekBar.setMax(mainUriTotalDuration);
            } else {
                playSeekBar.setMax(100);
            }

            playSeekBar.setProgress(0);

            currentUri = null;
            outputUri = null;
            sourceItem = null;
            conversionProcess = null;

            startTimeTextView.setText(formatTime(0));
            endTimeTextView.setText(formatTime(playSeekBar.getMax()));

            // Preparing is posted rather than done here; reading this.mainUri when it runs means
            // only the latest URI set is prepared.
            post(new Runnable() {
                @Override
                public void run() {
                    setPlayUri(AudioPreview.this.mainUri);
                }
            });
        }
    }

    /**
     * Ignored before the range is ready. With applyReRange a conversion starts at once; without it
     * the change is only marked, so the next play click converts. A null fileOutput clears the
     * output.
     */
    public void setOutputFile(Command source, String fileOutput, boolean applyReRange) {
        synchronized (lock) {
            if (!rangeReady) {
                return;
            }

            cancelConversion();
            pause();

            playFrameLayout.setVisibility(VISIBLE);
            loadingProgressBar.setVisibility(INVISIBLE);
            playSeekBar.setProgress(startSeek);

            playSeekBar.setVisibility(INVISIBLE);
            sourceItem = source;

            if (fileOutput != null) {
                outputUri = Uri.fromFile(new File(fileOutput));
            } else {
                outputUri = null;
            }

            if (applyReRange && sourceItem != null && outputUri != null) {
                startConversion();
            } else if (sourceItem != null && outputUri != null) {
                rangeChanged = true;
            }

            // If the output file was loaded, the player returns to the main file while the new
            // output is pending.
            if (currentUri != mainUri) {
                playPending = false;
                seekOnPlay = true;

                setPlayUri(mainUri);
            }

        }
    }

    public int getEndSeek() {
        return endSeek;
    }

    public Uri getMainUri() {
        return mainUri;
    }

    public int getMainUriTotalDuration() {
        return mainUriTotalDuration;
    }

    /**
     * The process of the current run, kept so cancelConversion can destroy it.
     */
    private Process conversionProcess;

    /**
     * startTime is the token taken in startConversion; it stays valid only while it equals
     * conversionStartTime.
     */
    private class ConversionCallback extends ShellCallback {
        long startTime;

        ConversionCallback(long conversionStartTime) {
            this.startTime = conversionStartTime;
        }

        @Override
        public void onStart(Process process) {
            // The process is kept only for the current run, so cancelConversion can destroy it. A
            // run cancelled before its process started is stopped here.
            synchronized (lock) {
                // A run cancelled before its process started is stopped here.
                if (startTime == conversionStartTime) {
                    conversionProcess = process;
                } else {
                    process.destroy();
                }
            }
        }

        @Override
        public void onOutput(String output) {
            AppLog.info("audioPreviewFfmpeg::", "" + output);
        }

        @Override
        public void onExit(int exitValue) {
            synchronized (lock) {
                // A cancelled or superseded run ends here without touching the view.
                if (startTime != conversionStartTime) {
                    return;
                }

                conversionStartTime = -1;
                // playPending makes the file prepared next start playing on its own, and clearing
                // rangeChanged lets the next click play instead of convert.
                playPending = true;
                rangeChanged = false;
            }

            final Uri resultUri;

            // Exit code 0 plays the output; any other code deletes the partial output and falls
            // back to the main file.
            if (exitValue == 0) {
                resultUri = outputUri;
            } else {
                if (mainUri != outputUri) {
                    MediaFileUtils.deleteFile(MediaFileUtils.getPath(getContext(), outputUri));
                }

                resultUri = mainUri;
            }

            // View updates and preparing the result are posted to the handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    loadingProgressBar.setVisibility(INVISIBLE);
                    playFrameLayout.setVisibility(VISIBLE);
                    seekOnPlay = true;
                    setPlayUri(resultUri);
                }
            });
        }
    }

    /**
     * Pausing/resuming interfaces
     */

    public void pausePlayback() {
        synchronized (lock) {
            // suspended keeps onPrepared from auto-starting until resumePlayback clears it.
            suspended = true;
            pause();
        }
    }

    public void releaseResources() {
        // Takes the lock inside releasePlayer rather than here.
        releasePlayer();
    }

    public void resumePlayback() {
        synchronized (lock) {
            // Only clears the flag; playback does not restart by itself.
            suspended = false;
        }
    }

    /**
     * Invocation listeners
     */

    public void setOnMediaPlayerInitiated(MediaPlayerInitiatedListener playerInitiatedListener) {
        this.mediaPlayerInitiatedListener = playerInitiatedListener;
    }

    public void setOnRangeSeekChangeListner(RangeSeekChangeListener changeListner) {
        this.rangeSeekChangeListener = changeListner;
    }

    /**
     * Callback listeners
     */

    public interface MediaPlayerInitiatedListener {
        void onPlayerInitiated(boolean mediaDurationKnown);
    }

    public interface RangeSeekChangeListener {
        void onRangeSeek(float rangeStart, float rangeEnd);
    }

    public int getStartSeek() {
        return startSeek;
    }

    public void play() {
        synchronized (lock) {
            // With no player, the current URI is prepared and playback starts when it is ready; if
            // currentUri is null, prepareMedia returns without creating a player.
            if (playbackState == -1) {
                playPending = true;
                loadingProgressBar.setVisibility(VISIBLE);
                playFrameLayout.setVisibility(INVISIBLE);

                prepareMedia(currentUri);
            } else if (playbackState == 0) {
                playPending = true;
                loadingProgressBar.setVisibility(VISIBLE);
                playFrameLayout.setVisibility(INVISIBLE);
            } else if (playbackState == 3) {
                Toast.makeText(getContext().getApplicationContext(), StringRes.audeffect_unable_play_audio, Toast.LENGTH_SHORT).show();
            } else {
                if (seekOnPlay) {
                    // The main file starts at startSeek, and the output file at 0, since
                    // progressUpdater offsets its positions by startSeek.
                    mediaPlayer.seekTo(currentUri == mainUri ? startSeek : 0);
                    playSeekBar.setProgress(startSeek);
                }

                mediaPlayer.start();
                playbackState = 2;
                handler.post(progressUpdater);
                playImageView.setImageResource(DrawableIds.audpreview_ic_pause);
                playSeekBar.setVisibility(VISIBLE);
                // Cleared so that a later play after pause resumes where it stopped.
                seekOnPlay = false;
            }
        }
    }

    public void pause() {
        synchronized (lock) {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                playbackState = 1;
            }

            // The icon and the updater are reset even when nothing was playing, so pause can be
            // called in any state.
            playImageView.setImageResource(DrawableIds.audpreview_ic_play);
            handler.removeCallbacks(progressUpdater);
        }
    }
}
