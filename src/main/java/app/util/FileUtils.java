package app.util;

import android.text.TextUtils;

import java.io.File;

import app.media.file.util.MediaFileUtils;

public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes a file or a folder with all it holds; an empty or missing path is ignored. */
    public static boolean delete(String path) {
        // False when the path is empty, missing, or any part of the tree could not be deleted.
        return !TextUtils.isEmpty(path) && MediaFileUtils.deleteRecursively(new File(path));
    }
}
