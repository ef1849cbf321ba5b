package com.galvolix.audioeffects;

import java.io.File;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Audio made at run time with Debian's ffmpeg, and a media player shadow that accepts any source. */
public final class TestAudio {

    /**
     * Writes a 440 Hz sine of the given length as an mp3 in the app's files dir, overwriting any
     * earlier one. It also sets a media info provider that reports this length for every source,
     * replacing any provider set before.
     */
    public static File sine(int seconds) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(), "sine" + seconds + ".mp3");
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "sine=frequency=440:duration=" + seconds, out.getPath()).redirectErrorStream(true).start();
        if (p.waitFor() != 0) throw new IllegalStateException("ffmpeg failed");
        final int durationMs = seconds * 1000;
        // sine(40) makes every source report 40000 ms, whatever is loaded.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs, 0));
        return out;
    }

    /** Duration in ms that ffprobe reads from a file. */
    public static long probeMs(File file) throws Exception {
        Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of",
                "csv=p=0", file.getPath()).start();
        // "csv=p=0" prints the bare duration in seconds, such as "4.000000", which becomes 4000
        // ms. The output is read before waitFor so the pipe is emptied first.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        p.waitFor();
        return Math.round(Double.parseDouble(out) * 1000);
    }
}
