/*
 * Holds the text fields parsed from ffmpeg's probe output for one input path. Each field stays
 * null until a matching line is seen, and durationMs is -1 when a duration line can't be parsed.
 */
package app.ffmpeg.command;

public class MediaInfo {
    public String inputPath;

    public String duration;
    public long durationMs;

    public String videoCodec;
    public String resolution;
    public String videoBitrate;
    public String fps;

    public String audioCodec;
    public String sampleRate;
    public String channels;
    public String audioBitrate;


    public String rotation;



    public MediaInfo(String inputPath) {
        this.inputPath = inputPath;
    }


    public boolean hasAudio() {
        return audioCodec != null || audioBitrate != null || sampleRate != null || channels != null;
    }


    public boolean hasVideo() {
        return videoCodec != null || resolution != null || videoBitrate != null;
    }



}
