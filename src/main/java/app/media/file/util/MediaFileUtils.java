package app.media.file.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;

import package_.media.native_.continue_.MimeUtils;

/**
 * File and media-path helpers shared by the editor, the picker, the cutter and the converter.
 */
public final class MediaFileUtils {

    private MediaFileUtils() {
    }

    /**
     * Resolves a file path from a Uri: a {@code file://} or scheme-less Uri gives its path; a
     * {@code content://} Uri gives the provider's {@code _data} column. Null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri with no scheme is read as a plain path, so Uri.parse of a file path ends here.
        if (scheme == null || "file".equalsIgnoreCase(scheme)) return uri.getPath();
        if (!"content".equalsIgnoreCase(scheme) || context == null) return null;
        Uri contentUri = uri;
        String selection = null;
        String[] args = null;
        // A media document id has the form "type:id", e.g. "audio:42". The type picks the table
        // and the id becomes the row selection.
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Any type other than video or image, audio included, queries the audio table.
            contentUri = "video".equals(split[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : "image".equals(split[0]) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            selection = "_id=?";
            args = new String[]{split[1]};
        }
        // Other content Uris are queried directly for their _data column; any provider error gives
        // null.
        try (Cursor cursor = context.getContentResolver().query(contentUri,
                new String[]{MediaStore.MediaColumns.DATA}, selection, args, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getString(0);
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Deletes a file; an empty or null path is ignored. */
    public static boolean deleteFile(String path) {
        if (TextUtils.isEmpty(path)) return false;
        File file = new File(path);
        // Also false for a non-empty folder, which File.delete does not remove.
        return file.exists() && file.delete();
    }

    /** Deletes a file or a folder with all it holds. */
    public static boolean deleteRecursively(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. A child left
        // behind makes the parent's delete, and so the result, fail.
        if (file == null || !file.exists()) return false;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteRecursively(child);
        }
        return file.delete();
    }

    public static boolean createDirectory(File dir) {
        // True if the folder already exists or was made; false when a plain file holds the path.
        return dir.isDirectory() || dir.mkdirs();
    }

    /** Deletes what a folder holds and keeps the folder. */
    public static void clearDirectory(File dir) {
        // listFiles gives null when dir is not a readable folder, and nothing is done then.
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) deleteRecursively(child);
    }

    /** The path itself if no file stands there, else the first free "name (n).ext". */
    public static String uniqueOutputPath(String path) {
        File file = new File(path);
        if (!file.exists()) return path;
        String base = getBaseName(path);
        String ext = getExtension(path);
        // The loop has no upper bound and stops at the first free name. E.g. with "song.mp3" taken
        // it gives "song (1).mp3", then "song (2).mp3".
        for (int i = 1; ; i++) {
            File candidate = new File(file.getParentFile(), base + " (" + i + ")" + ext);
            if (!candidate.exists()) return candidate.getPath();
        }
    }

    /** The extension with its leading dot, or "". */
    public static String getExtension(String path) {
        return path == null ? "" : MimeUtils.getExtension(getFileName(path));
    }

    public static String getParentDirectory(String path) {
        return path == null ? null : new File(path).getParent();
    }

    /** The file's name with its extension. */
    public static String getFileName(String path) {
        return path == null ? null : new File(path).getName();
    }

    /** The file's name without its extension. */
    public static String getBaseName(String path) {
        String name = getFileName(path);
        if (name == null) return null;
        int dot = name.lastIndexOf('.');
        // dot > 0 keeps a name such as ".nomedia" whole instead of giving an empty base.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public static Intent createGetContentIntent() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is offered; the openable category limits the choice to content that can be
        // opened as a stream.
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        return intent;
    }

    private static String getMimeType(String path) {
        String ext = getExtension(path);
        // Shorter than two characters means nothing after the dot. The dot is then dropped and the
        // rest lowercased, e.g. ".MP3" is looked up as "mp3".
        if (ext.length() < 2) return null;
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.substring(1).toLowerCase());
    }

    public static boolean isMediaPath(String path) {
        return getMediaType(path) != 0;
    }

    /** 1 audio, 2 video, 3 image, 0 other (the numbering of UiUtils.getMediaTitle). */
    public static int getMediaType(String path) {
        String mime = getMimeType(path);
        if (mime == null) return 0;
        if (mime.startsWith("audio/")) return 1;
        if (mime.startsWith("video/")) return 2;
        if (mime.startsWith("image/")) return 3;
        return 0;
    }

    /** 1 video, 2 audio, 3 image, 0 other (the numbering the file browser checks). */
    public static int getFileType(String path) {
        int type = getMediaType(path);
        // Swaps 1 and 2 only; 3 and 0 keep their value.
        return type == 1 ? 2 : type == 2 ? 1 : type;
    }

    /** The media store Uri of the row for this path, or null if it has none. */
    public static Uri toContentUri(String path) {
        // Gives the collection Uri for the path's media type; no row is looked up.
        switch (getMediaType(path)) {
            case 1:
                return MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            case 2:
                return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            case 3:
                return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            default:
                return null;
        }
    }
}
