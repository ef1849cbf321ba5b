/*
 * The constructor installs its own prepared and completion listeners on the base VideoView. They
 * keep the MediaPlayer, attach the buffering listener and forward events to the callback, the
 * caller's prepared listener and the controller. The overridden setOnPreparedListener only stores
 * the caller's listener, so the internal one is never replaced. start and pause keep the
 * controller's views in step with playback.
 */
package com.galvolix.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView that reports preparation, start, buffering and completion to one callback, and drives
 * an inline {@link VideoController}.
 */
public class EnhancedVideoView extends VideoView {

    private VideoViewCallback callback;
    private MediaPlayer mediaPlayer;
    private MediaPlayer.OnPreparedListener preparedListener;
    private VideoController controller;

    public EnhancedVideoView(Context context) {
        this(context, null);
    }

    public EnhancedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // super is called directly because this class's own setOnPreparedListener only stores a
        // listener.
        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Kept for onPlaybackStarted. If start() runs before preparation, the callback
                // receives null.
                mediaPlayer = mp;
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // Returning false leaves the info event unhandled. Events other than
                        // buffering start and end are not forwarded.
                        if (callback == null) return false;
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            callback.onBufferingChanged(true);
                            callback.onBufferingStart(mp);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            callback.onBufferingChanged(false);
                            callback.onBufferingEnd(mp);
                        }
                        return false;
                    }
                });
                if (callback != null) callback.onVideoPrepared(mp);
                // The caller's listener runs after the callback and after the buffering listener
                // is attached.
                if (preparedListener != null) preparedListener.onPrepared(mp);
                if (controller != null) controller.updateViews();
            }
        });
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (callback != null) callback.onCompletion(mp);
            }
        });
    }

    public void setVideoViewCallback(VideoViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        preparedListener = listener;
    }

    public void setMediaController(VideoController controller) {
        this.controller = controller;
        // The controller gets this view as its player, so its play and pause go through the
        // overridden start and pause.
        controller.setMediaPlayer(this);
    }

    @Override
    public void start() {
        super.start();
        if (callback != null) callback.onPlaybackStarted(mediaPlayer);
        if (controller != null) controller.updateViews();
    }

    @Override
    public void pause() {
        super.pause();
        if (controller != null) controller.updateViews();
    }

    public interface VideoViewCallback {
        void onPlaybackStarted(MediaPlayer mp);

        void onBufferingChanged(boolean isBuffering);

        void onVideoPrepared(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);

        void onBufferingEnd(MediaPlayer mp);

        void onBufferingStart(MediaPlayer mp);
    }
}
