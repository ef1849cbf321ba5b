/*
 * Builds a bottom bar of a play/pause button, the elapsed time, a seek bar scaled to 0–1000 and
 * the total time, and drives it from a MediaPlayerControl. updateViews reads the player and
 * redraws every part. While the player plays, updateViews reposts progressUpdater every 500 ms.
 * Clicks and the end of a drag also call updateViews. The seek bar listener turns user moves into
 * player positions, sets dragging so refreshes leave the thumb under the finger, and forwards each
 * event to the optional SeekBarListener. Detaching from the window drops any pending refresh.
 */
package com.galvolix.videoplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Inline player controls: play/pause, the current time, a seek bar and the duration. It is placed
 * in the player's layout rather than in a floating window.
 */
public class VideoController extends FrameLayout {

    private MediaController.MediaPlayerControl player;
    private SeekBarListener seekBarListener;
    private View anchorView;
    private final ImageButton pauseButton;
    private final SeekBar seekBar;
    private final TextView currentTime;
    private final TextView endTime;
    /**
     * True from the start to the end of a touch on the seek bar; while it is set, updateViews
     * leaves the bar's progress alone.
     */
    private boolean dragging;

    /**
     * Redraws, then reposts itself only while the player is playing, so the loop ends by itself
     * once playback pauses or stops.
     */
    private final Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            updateViews();
            if (player != null && player.isPlaying()) postDelayed(this, 500);
        }
    };

    public VideoController(Context context) {
        super(context);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        // ARGB value: black with alpha 0xAA, so the video shows through the bar.
        row.setBackgroundColor(0xAA000000);
        pauseButton = new ImageButton(context);
        pauseButton.setBackgroundColor(Color.TRANSPARENT);
        pauseButton.setImageResource(android.R.drawable.ic_media_play);
        pauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks before setMediaPlayer do nothing.
                if (player == null) return;
                if (player.isPlaying()) player.pause();
                else player.start();
                // Redraws at once so the icon flips and the refresh loop starts or stops with
                // playback.
                updateViews();
            }
        });
        currentTime = newTimeLabel(context);
        endTime = newTimeLabel(context);
        seekBar = new SeekBar(context);
        // Progress is in thousandths of the duration, whatever the clip's length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && player != null) {
                    // The long product keeps long clips from overflowing int, since three hours is
                    // 10,800,000 ms times 1000; progress 250 of a 200000 ms clip seeks to 50000
                    // ms.
                    player.seekTo((int) ((long) player.getDuration() * progress / 1000L));
                    // Only the time label changes here; the bar already shows where the finger is.
                    currentTime.setText(formatTime(player.getCurrentPosition()));
                }
                // Every change is forwarded, including the ones updateViews makes with fromUser
                // false.
                if (seekBarListener != null) seekBarListener.onProgressChanged(bar, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                dragging = true;
                if (seekBarListener != null) seekBarListener.onStartTrackingTouch(bar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                dragging = false;
                // Once the finger lifts, the bar is set back in line with the player's real
                // position.
                updateViews();
                if (seekBarListener != null) seekBarListener.onStopTrackingTouch(bar);
            }
        });
        row.addView(pauseButton);
        row.addView(currentTime);
        // Width 0 with weight 1 gives the seek bar all the space left between the two labels.
        row.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        row.addView(endTime);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView newTimeLabel(Context context) {
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        label.setPadding(8, 0, 8, 0);
        return label;
    }

    public void setAnchorView(View view) {
        anchorView = view;
    }

    public void setSeekBarListener(SeekBarListener listener) {
        seekBarListener = listener;
    }

    public void setMediaPlayer(MediaController.MediaPlayerControl player) {
        this.player = player;
        updateViews();
    }

    // Shows the play state and position of the player, and keeps updating them while it plays.
    public void updateViews() {
        // Until a player is set nothing is drawn and no refresh is scheduled.
        if (player == null) return;
        boolean playing = player.isPlaying();
        pauseButton.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        int duration = player.getDuration();
        int position = player.getCurrentPosition();
        // Skipped while the duration is unknown (0 or less), which also avoids dividing by zero;
        // position 30000 of 120000 ms gives 250.
        if (!dragging && duration > 0) seekBar.setProgress((int) (1000L * position / duration));
        currentTime.setText(formatTime(position));
        // A negative duration shows as 00:00.
        endTime.setText(formatTime(Math.max(duration, 0)));
        // Clearing before posting keeps at most one refresh pending, even though clicks, drags and
        // the runnable itself all call this method.
        removeCallbacks(progressUpdater);
        if (playing) postDelayed(progressUpdater, 500);
    }

    private static String formatTime(int ms) {
        // Minutes are not wrapped at 60 and fractions are cut off: 3725900 ms gives 3725 s and
        // "62:05".
        int seconds = ms / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this the refresh loop could keep posting to a view that has left the window.
        removeCallbacks(progressUpdater);
        super.onDetachedFromWindow();
    }

    /**
     * Gets the same three seek bar events after the controller has handled each one.
     */
    public interface SeekBarListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(SeekBar seekBar);

        void onStopTrackingTouch(SeekBar seekBar);
    }
}
