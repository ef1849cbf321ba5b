/*
 * Holds the audio-track properties shown for a media file: path, title, duration, bitrate, sample
 * rate and channel layout. The static factory builds it from a probe result. fromRecord copies
 * MediaInfo fields through the setters, so each setter's normalization applies. Sample rate and
 * channel layout turn null or the text "null" into an empty string, while bitrate turns only a
 * real null into an empty string.
 */
package app.audio.effect;

import android.content.Context;
import android.text.TextUtils;

import app.util.UiUtils;
import app.ffmpeg.command.MediaInfo;

import java.io.File;

import app.media.file.util.MediaFileUtils;

public class TrackInfo {
    private String channelLayout;
    private String sampleRate;
    private String name;
    private String path;
    private String bitrate;
    private long duration;

    /**
     * Returns null, not an empty record, when the probe result is missing or reports no audio
     * stream, so every caller must check for null before use.
     */
    public static TrackInfo fromRecord(Context context, MediaInfo mediaInfo) {
        if (mediaInfo == null || !mediaInfo.hasAudio()) {
            return null;
        }
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.setPath(mediaInfo.inputPath);
        trackInfo.setName(UiUtils.getMediaTitle(context, mediaInfo.inputPath));
        trackInfo.setDuration(mediaInfo.durationMs);
        trackInfo.setBitrate(mediaInfo.audioBitrate);
        trackInfo.setCodec(mediaInfo.audioCodec);
        trackInfo.setDuration(mediaInfo.durationMs);
        trackInfo.setFormat(mediaInfo.duration);
        trackInfo.setSampleRate(mediaInfo.sampleRate);
        trackInfo.setChannelLayout(mediaInfo.channels);
        String extension = MediaFileUtils.getExtension(mediaInfo.inputPath);
        // The first character of the extension is dropped only when there is more than one. If
        // getExtension gave ".mp3", the value passed is "mp3"; an empty or one-character extension
        // is passed unchanged.
        trackInfo.setDisplayName(TextUtils.isEmpty(extension) || extension.length() <= 1 ? extension : extension.substring(1));
        // File.length() yields 0 for a missing or unreadable path instead of throwing, so a
        // vanished file gives size 0.
        trackInfo.setFileSize(new File(mediaInfo.inputPath).length());
        return trackInfo;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSampleRate() {
        return this.sampleRate;
    }

    public void setSampleRate(String sampleRate) {
        // Any letter case of the text "null", such as "NULL", counts here too; after this runs the
        // field is an empty string rather than null.
        if (sampleRate == null || sampleRate.equalsIgnoreCase("null")) {
            sampleRate = "";
        }
        this.sampleRate = sampleRate;
    }

    public String getChannelLayout() {
        return this.channelLayout;
    }

    public void setChannelLayout(String channelLayout) {
        // Same normalization as the sample rate: null or the text "null" becomes an empty string.
        if (channelLayout == null || channelLayout.equalsIgnoreCase("null")) {
            channelLayout = "";
        }
        this.channelLayout = channelLayout;
    }

    public String getBitrate() {
        return this.bitrate;
    }

    public void setBitrate(String bitrate) {
        // Only a real null is replaced here; the text "null" is kept.
        if (bitrate == null) {
            bitrate = "";
        }
        this.bitrate = bitrate;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setFileSize(long fileSize) {
    }

    public void setFormat(String format) {
    }

    public void setCodec(String codec) {
    }

    public void setDisplayName(String displayName) {
        if (displayName != null) {
            displayName.equalsIgnoreCase("null");
        }
    }
}
