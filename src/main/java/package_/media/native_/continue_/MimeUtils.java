/*
 * Turns a file name's extension into a MIME type by asking the platform MimeTypeMap.
 */
package package_.media.native_.continue_;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class MimeUtils {
    public static String getMimeType(File file) {
        String extension = MimeUtils.getExtension(file.getName());
        if (extension.length() > 0) {
            // For "Song.MP3", the extension ".MP3" becomes "mp3" before the lookup. An unmapped
            // extension gives null rather than "".
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase().substring(1));
        }
        return "";
    }

    // Returns the extension including its leading dot, or an empty string.
    public static String getExtension(String name) {
        if (name == null) return "";
        final int i = name.lastIndexOf(".");
        if (i >= 0) return name.substring(i);
        return "";
    }
}
