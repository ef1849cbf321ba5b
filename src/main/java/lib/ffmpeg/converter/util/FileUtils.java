package lib.ffmpeg.converter.util;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * File helpers of the conversion service.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Hands a finished output file to the media scanner so other apps see it.
     */
    public static void scanFile(Context context, String path) {
        // A null context or path skips the scan silently instead of throwing, so the file stays on
        // disk but unlisted.
        if (context == null || path == null) {
            return;
        }
        // The application context keeps the scan from holding on to an activity that may finish
        // before the scan completes.
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * Writes a duration into the pattern: HH hours (not wrapped at 24), mm minutes, ss seconds and
     * SS hundredths, so "HH:mm:ss.SS" gives "01:02:03.50" for 3723500 ms, the form ffmpeg prints
     * after "time=".
     */
    public static String formatDuration(String pattern, long millis) {
        // Hours are divided, not taken modulo 24, so 90000000 ms gives "25". Hundredths are
        // truncated, not rounded: 999 ms gives "99".
        return pattern.replace("HH", two(millis / 3600000)).replace("mm", two(millis / 60000 % 60))
                .replace("ss", two(millis / 1000 % 60)).replace("SS", two(millis % 1000 / 10));
    }

    /**
     * Pads to at least two digits; three-digit hours such as 100 pass through unchanged.
     */
    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }
}
