package app.audio.effect;

import android.content.Context;
import android.text.TextUtils;

import app.util.UiUtils;
import app.ffmpeg.command.MediaInfo;

import java.io.File;

import app.media.file.util.MediaFileUtils;

public class TrackInfo {
    private String album;
    private String artist;
    private String cachedPath;
    private String path;
    private String title;
    private long timestamp;

    /**
     * Returns null when there is no media info or it has no audio stream, so callers must check
     * before use.
     */
    public static TrackInfo fromRecord(Context context, MediaInfo mediaInfo) {
        if (mediaInfo == null || !mediaInfo.hasAudio()) {
            return null;
        }
        TrackInfo trackInfo = new TrackInfo();
        trackInfo.setPath(mediaInfo.inputPath);
        trackInfo.setCachedPath(UiUtils.getMediaTitle(context, mediaInfo.inputPath));
        trackInfo.setTimestamp(mediaInfo.durationMs);
        trackInfo.setTitle(mediaInfo.audioBitrate);
        trackInfo.setCodec(mediaInfo.audioCodec);
        trackInfo.setTimestamp(mediaInfo.durationMs);
        trackInfo.setFormat(mediaInfo.duration);
        trackInfo.setArtist(mediaInfo.sampleRate);
        trackInfo.setAlbum(mediaInfo.channels);
        String string = MediaFileUtils.getExtension(mediaInfo.inputPath);
        // Strips the first character of the extension when it has more than one, so an empty or
        // one-character extension passes through unchanged.
        trackInfo.setDisplayName(TextUtils.isEmpty(string) || string.length() <= 1 ? string : string.substring(1));
        trackInfo.setFileSize(new File(mediaInfo.inputPath).length());
        return trackInfo;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getArtist() {
        return this.artist;
    }

    public void setArtist(String artist) {
        // Treats both a real null and the literal text "null" as missing and stores an empty
        // string instead.
        if (artist == null || artist.equalsIgnoreCase("null")) {
            artist = "";
        }
        this.artist = artist;
    }

    public String getAlbum() {
        return this.album;
    }

    public void setAlbum(String album) {
        // Same normalization as the artist: null or the text "null" becomes an empty string.
        if (album == null || album.equalsIgnoreCase("null")) {
            album = "";
        }
        this.album = album;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        // Only a real null is replaced here; the text "null" is kept as a title.
        if (title == null) {
            title = "";
        }
        this.title = title;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCachedPath() {
        return this.cachedPath;
    }

    public void setCachedPath(String cachedPath) {
        this.cachedPath = cachedPath;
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
