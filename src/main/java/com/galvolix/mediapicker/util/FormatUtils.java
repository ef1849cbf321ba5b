package com.galvolix.mediapicker.util;

import java.io.File;
import java.util.Locale;

/**
 * Text shown in the picker rows: file names, sizes and durations.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    // The file name of the path without its extension.
    public static String stripExtension(String path) {
        // A null path returns null.
        if (path == null) return null;
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        // With dot > 0, a name like ".nomedia" keeps its leading dot, and a name without a dot
        // comes back whole.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    // 1536 gives "1.5 KB".
    public static String formatFileSize(long size) {
        // Below 1024 the exact count is shown with no decimals. Negative sizes also take this
        // branch.
        if (size < 1024) return size + " B";
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size;
        int unit = -1;
        // Division stops at TB, so anything larger shows as more than 1024 TB. Since size >= 1024
        // here, the loop runs at least once and unit is never -1.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.1f %s", value, units[unit]);
    }

    // 65000 ms gives "01:05", 3725000 ms gives "1:02:05".
    public static String formatDuration(long ms) {
        long seconds = (ms / 1000) % 60;
        long minutes = (ms / 60000) % 60;
        // Hours do not wrap, so 360000000 ms gives "100:00:00".
        long hours = ms / 3600000;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
