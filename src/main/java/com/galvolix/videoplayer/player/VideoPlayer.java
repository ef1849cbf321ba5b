package com.galvolix.videoplayer.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Lifecycle;

import java.io.File;

import app.media.file.util.MediaFileUtils;
import app.resources.ids.DimenIds;
import app.resources.ids.LayoutIds;
import app.resources.ids.ResourceIds;
import app.resources.ids.StringIds;
import app.resources.ids.StyleIds;
import package_.media.native_.continue_.MimeUtils;
import package_.media.native_.continue_.VideoMimeCheck;

/**
 * Activity used for playing video files using {@link EnhancedVideoView}.
 */
public class VideoPlayer extends PlayerActivity {

    /**
     * Milliseconds the controls stay visible during playback before hiding.
     */
    private static final int HIDE_CONTROL_DELAY = 3000;

    private AlertDialog dialog;

    // VideoView which is responsible for playing actual video
    EnhancedVideoView videoView;

    // Video controller with seekbar
    private VideoController controller;

    // ViewGroup used as container of custom VideoController
    private ViewGroup controllerContainer;

    // Loading spinner visible when video is being buffered
    private ProgressBar progressBar;

    // Gesture detected used to toggle player controls on tap
    private GestureDetector gestureDetector;

    // Toolbar with title of playing video and its controls
    private Toolbar toolbar2;

    private boolean controlsHidden;
    /**
     * Created with the activity, so its runnables run on the main thread, where the views are
     * animated.
     */
    Handler handler = new Handler();

    // Path of the video to be played
    private String videoPath;

    // Resume position for the video to start from
    private int resumePosition;

    // Set when the video was not playing on stop, so playback is not started automatically on next start
    private boolean pausedOnStop;
    private boolean firstPlay = true;
    private long lastBackPressTime;
    private boolean screenOnFlag;

    Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            hideControls(700);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.vp_video_player);

        toolbar2 = getToolbar();
        if (toolbar2 != null) {
            // The toolbar background is kept partly transparent, at 170 of 255, over the video.
            toolbar2.getBackground().setAlpha(170);
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        // Main ViewGroup of the activity
        View rootView = findViewById(ResourceIds.root);

        // Setup gestureDetector to show and hide player controls on single tap
        gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                toggleControls();
                return true;
            }
        });

        videoView = findViewById(ResourceIds.videoView);

        controller = new VideoController(this);
        controller.setAnchorView(rootView);
        controller.setSeekBarListener(new VideoController.SeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {}

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When user start using controller remove delayed runnable to hide it ...
                handler.removeCallbacks(hideControlsRunnable);
                // A zero duration shows the controls without animation while the user drags.
                showControls(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // ... and add it back when user stops doing that while video is playing
                if (videoView != null && videoView.isPlaying()) {
                    handler.postDelayed(hideControlsRunnable, HIDE_CONTROL_DELAY);
                }
            }
        });

        // When user is touching controller keep it shown
        controller.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch on the controller cancels the auto-hide and shows the controls
                // immediately. Returning true consumes the touch.
                handler.removeCallbacks(hideControlsRunnable);
                showControls(0);
                return true;
            }
        });

        controllerContainer = findViewById(ResourceIds.controller_view);
        controllerContainer.addView(controller);

        videoView.setMediaController(controller);
        progressBar = findViewById(ResourceIds.progress_bar);
    }

    private void toggleControls() {
        if (controlsHidden) {
            showControls(700);
        } else {
            hideControls(700);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long timeWhenReleased = SystemClock.elapsedRealtime();
            // Back works as a double press. A first release, or one more than 2000 ms after the
            // previous one, only shows a hint and is consumed. For example, releases at 10000 and
            // 11500 ms are 1500 ms apart, so the second one reaches super and closes the player.
            if (timeWhenReleased - lastBackPressTime > 2000) {
                lastBackPressTime = timeWhenReleased;
                Toast.makeText(getApplicationContext(), StringIds.vp_press_back_again, Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        releasePlayer();
        // Reset start play from position since it's new video
        resumePosition = 0;
        setIntent(intent);
        // A stopped player loads the new video in onStart; one still started gets no onStart.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            loadVideoFromIntent();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading happens on every start because onStop() always releases the player. Each return
        // to the foreground therefore rebuilds playback from the current Intent.
        loadVideoFromIntent();
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideControls(700);
        if (dialog != null) {
            dialog.dismiss();
        }

        // Read the playing state before releasePlayer(), because stopPlayback() ends playback and
        // isPlaying() would then always be false. The next onStart() passes !pausedOnStop to
        // initPlayer(), so playback auto-starts only if it was running when the activity stopped.
        pausedOnStop = !videoView.isPlaying();
        releasePlayer();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Activity-level touches go to the detector, so a confirmed single tap toggles the
        // controls.
        return gestureDetector.onTouchEvent(event);
    }

    private void hideControls(long animationDuration) {
        int toolbarHeight = getResources().getDimensionPixelOffset(DimenIds.toolbar_height);
        int controllerHeight = getResources().getDimensionPixelOffset(DimenIds.toolbar_height);

        // Cancel any pending auto-hide so it does not fire again after the controls are already
        // hidden.
        handler.removeCallbacks(hideControlsRunnable);

        // Shift the toolbar up by its full height so it slides completely off the top edge.
        toolbar2.animate()
                .translationY(-toolbarHeight)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // controlsHidden changes only when the animation ends. A tap during the
                        // animation still sees the previous state and toggles from it.
                        controlsHidden = true;
                    }
                })
                .start();
        controllerContainer.animate()
                .translationY(controllerHeight)
                .setDuration(animationDuration)
                .start();
    }

    /**
     * The orientation value -1 is passed along but not read by buildIntent().
     */
    private static Intent createIntent(Context context, String videoPath, String title) {
        return buildIntent(context, videoPath, title, -1);
    }

    /**
     * Create Intent suitable for running {@link VideoPlayer} with given parameters.
     *
     * @param context      used to create {@link Intent}
     * @param videoPath    absolute path to video file
     * @param title        title that will be displayed in the VideoPlayer's Toolbar
     * @param orientation  not used
     * @return properly configured explicit VideoPlayer Intent
     */
    private static Intent buildIntent(Context context, String videoPath, String title, int orientation) {
        return new Intent(context, VideoPlayer.class)
                .setData(Uri.fromFile(new File(videoPath)))
                .putExtra(Intent.EXTRA_TITLE, title);
    }

    private Intent createOpenWithIntent(PackageManager packageManager, String videoPath) {
        Intent openWithIntent = new Intent();
        openWithIntent.setAction(Intent.ACTION_VIEW);
        final File videoFile = new File(videoPath);

        openWithIntent.setDataAndType(getFileUri(videoFile, this), "video/*");
        if (openWithIntent.resolveActivity(packageManager) == null) {
            // We were unable to resolve intent in more specific way (for video player app ad mime type)
            // let's try to find anything capable of handling this intent.
            openWithIntent.setDataAndType(getFileUri(videoFile, this), "*/*");
        }

        // FLAG_ACTIVITY_NEW_DOCUMENT is only used from Lollipop on. Older releases get
        // FLAG_ACTIVITY_NEW_TASK.
        int flagActivityNewDocument = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                ? Intent.FLAG_ACTIVITY_NEW_DOCUMENT : Intent.FLAG_ACTIVITY_NEW_TASK;
        openWithIntent.setFlags(flagActivityNewDocument);
        // The receiving app needs this grant to read the FileProvider content URI.
        openWithIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return openWithIntent;
    }

    public static Uri getFileUri(File file, Context context) {
        if (file != null) {
            // The authority is the package name plus ".fileprovider". A provider with exactly this
            // authority must be declared, or getUriForFile throws.
            return FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file);
        }
        // A null file gives a null URI.
        return null;
    }

    private void showControls(long animationDuration) {
        // The auto-hide is only scheduled while playing. A paused video keeps its controls on
        // screen until the user taps.
        if (videoView.isPlaying()) {
            // Add delayed action to hide controller only when video is playing.
            // When video is paused, controller stays visible.
            handler.postDelayed(hideControlsRunnable, HIDE_CONTROL_DELAY);
        } else {
            handler.removeCallbacks(hideControlsRunnable);
        }

        toolbar2.animate()
                .translationY(0)
                .setDuration(animationDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // As in hideControls(), the flag follows the end of the animation rather
                        // than its start.
                        controlsHidden = false;
                    }
                })
                .start();
        controllerContainer.animate()
                .translationY(0)
                .setDuration(animationDuration)
                .start();
    }

    /**
     * Open given video file in the player.
     */
    public static void launch(Context context, String filePath, String title) {
        Intent intent = VideoPlayer.createIntent(context, filePath, title);
        context.startActivity(intent);
    }

    private void initPlayer(final boolean autoPlay) {
        if (isPlayableFile(videoPath)) {
            videoView.setVideoViewCallback(videoViewCallback);
            videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Returning true marks the error as handled, so MediaPlayer does not go on to
                    // call the completion listener. The screen may then turn off, and the user is
                    // offered another app.
                    allowScreenOff();
                    hideControls(0);
                    showPlaybackError(videoPath);
                    return true;
                }
            });
            videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Restore the saved position on every preparation except the first one
                    if (!firstPlay) {
                        videoView.seekTo(resumePosition);
                    }
                    firstPlay = false;
                    if (autoPlay) {
                        videoView.start();
                    }
                }
            });
            videoView.requestFocus();
            videoView.setVideoURI(Uri.fromFile(new File(videoPath)));
            // Keep the screen on only once a playable file has been handed to the view.
            keepScreenOn();
        } else {
            allowScreenOff();
            hideControls(0);
            showPlaybackError(videoPath);
        }
    }

    private void loadVideoFromIntent() {
        // Hide all controls on start since we don't know yet what kind of file we will try to open
        hideControls(0);

        Intent intent = getIntent();

        Uri data = intent.getData();
        if (data != null) {
            videoPath = MediaFileUtils.getPath(this, data);
        } else {
            // An Intent without data cannot be played. The dialog's dismissal closes the activity.
            showDialog(this,
                    StringIds.vp_unable_playing_video,
                    android.R.string.ok,
                    null,
                    0,
                    null, new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
            return;
        }

        // Playable means a non-empty path to an existing file whose MIME type is a video type.
        // Anything else shows the error dialog and stops here.
        if (!isPlayableFile(videoPath)) {
            showPlaybackError(videoPath);
            return;
        }

        // Setup toolbar title, either EXTRA_TITLE may be passed, if not we will fallback to default one.
        String title = intent.getStringExtra(Intent.EXTRA_TITLE);
        // An empty or missing EXTRA_TITLE falls back to the default player title.
        setToolbarTitle(TextUtils.isEmpty(title) ? getString(StringIds.vp_default_player_title) : title);

        // Initialize player and start playback, unless the video was not playing when the activity was stopped.
        initPlayer(!pausedOnStop);
    }

    private void showPlaybackError(final String filePath) {
        showDialog(this,
                StringIds.vp_error_playing_video_message,
                android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PackageManager packageManager = getPackageManager();
                        Intent intent = createOpenWithIntent(packageManager, filePath);
                        // Nothing is started when no activity can handle the Intent. The dialog
                        // simply closes.
                        if (intent != null && intent.resolveActivity(packageManager) != null) {
                            startActivity(Intent.createChooser(intent, getString(StringIds.vp_open_with)));
                        }
                    }
                },
                android.R.string.no,
                null,
                new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });

        // Hide the spinner so it does not spin behind the error dialog.
        progressBar.setVisibility(View.INVISIBLE);
    }

    private boolean isPlayableFile(String videoPath) {
        return !TextUtils.isEmpty(videoPath)
                && new File(videoPath).exists()
                && VideoMimeCheck.isVideo(MimeUtils.getMimeType(new File(videoPath)));
    }

    /**
     * The flag guards against adding the window flag twice. allowScreenOff() clears it only when
     * it was set.
     */
    private void keepScreenOn() {
        if (!screenOnFlag) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOnFlag = true;
        }
    }

    private void allowScreenOff() {
        if (screenOnFlag) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            screenOnFlag = false;
        }
    }

    private void releasePlayer() {
        // The position must be captured before stopPlayback(), because the view is no longer
        // playing afterwards. This value is what the next preparation seeks to.
        resumePosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        allowScreenOff();
    }

    public void showDialog(Activity activity,
                           int messageResId,
                           int buttonResId,
                           DialogInterface.OnClickListener positiveButtonListener,
                           int negativeButtonText,
                           DialogInterface.OnClickListener negativeButtonListener,
                           DialogInterface.OnDismissListener dismissListener) {
        // A zero message id, or an activity that is missing or finishing, shows nothing and does
        // not call the dismiss listener.
        if (activity == null || activity.isFinishing() || messageResId == 0) {
            // Do not show dialog when hosting activity is already "dead".
            return;
        }

        // Only one dialog is kept at a time. Any earlier one is dismissed before it is replaced.
        if (dialog != null) {
            dialog.dismiss();
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleIds.Theme_AppCompat_Light_Dialog_MinWidth);
        builder.setMessage(messageResId);

        // A zero id means no positive button.
        if (buttonResId != 0) {
            builder.setPositiveButton(buttonResId, positiveButtonListener);
        }

        if (negativeButtonText != 0) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }

        dialog = builder.create();
        dialog.setOnDismissListener(dismissListener);

        // While finishing, the dialog is not shown, but the dismiss listener still runs so the
        // caller's cleanup happens.
        if (!isFinishing()) {
            dialog.show();
        } else {
            // Activity is finishing, so call directly onDismiss for given dialog.
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
        }
    }

    private EnhancedVideoView.VideoViewCallback videoViewCallback = new EnhancedVideoView.VideoViewCallback() {
        @Override
        public void onPlaybackStarted(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
            showControls(700);
        }

        @Override
        public void onBufferingChanged(boolean isBuffering) {
        }

        @Override
        public void onVideoPrepared(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
            // Restart the delayed hiding of the controls
            handler.removeCallbacks(hideControlsRunnable);
            // Remove first so only one auto-hide is pending, timed from preparation.
            handler.postDelayed(hideControlsRunnable, HIDE_CONTROL_DELAY);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            // Reaching the end of the video closes the player.
            finish();
        }

        @Override
        public void onBufferingEnd(MediaPlayer mp) {
            progressBar.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onBufferingStart(MediaPlayer mp) {
            // The spinner is visible only between buffering start and buffering end, preparation,
            // or playback start.
            progressBar.setVisibility(View.VISIBLE);
        }
    };

}
