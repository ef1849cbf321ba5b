/*
 * Gathers static Android helpers for toasts, opening a URL, checking connectivity and looking up a
 * media file's title. getMediaTitle queries the content resolver for the file's title column.
 * Whenever that lookup gives nothing, it falls back to the plain file name.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import app.media.file.util.MediaFileUtils;

public class UiUtils {

    // 提示消息
    public static void showToast(Context context, int strRes, boolean center) {
        // getString throws if strRes is not a string resource. The message goes through
        // showToastMessage, so both overloads share the centering logic.
        String msg = context.getString(strRes);
        showToastMessage(context, msg, center);


    }

    public static void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // NEW_DOCUMENT needs API 21; older versions use NEW_TASK alone. NEW_TASK is set on
            // both so a non-activity context can still start the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as no app handling the URI, are printed and swallowed, so callers get
            // no signal.
            e.printStackTrace();
        }
    }

    public static void showToastMessage(Context context, String message, boolean center) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // A network that is still connecting counts as connected, and null active info means no
        // network.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * 获取文件的名称
     */
    public static String getMediaTitle(Context context, String path) {
        // An empty path gives an empty string, and a null context returns the path itself rather
        // than a title.
        if (TextUtils.isEmpty(path)) return "";
        if (context == null) return path;
        String[] projection = {MediaStore.Video.Media.TITLE};
        int type = 0;
        if (MediaFileUtils.isMediaPath(path)) {
            type = MediaFileUtils.getMediaType(path);
        }
        // Type codes 1, 2 and 3 pick the audio, video and image title columns. Any other code
        // keeps the video column set above.
        switch (type) {
            case 1:
                projection = new String[]{MediaStore.Audio.Media.TITLE};
                break;
            case 2:
                projection = new String[]{MediaStore.Video.Media.TITLE};
                break;
            case 3:
                projection = new String[]{MediaStore.Images.Media.TITLE};
                break;

        }
        Uri uri = MediaFileUtils.toContentUri(path);
        // Without a content URI there is no query, and the file name is taken from the path.
        if (uri == null) return MediaFileUtils.getFileName(path);

        Cursor cursor = null;
        String fileName = null;
        try {
            // Rows are matched by the DATA column equalling the full path, and only the first
            // row's title is read.
            cursor =
                    context.getContentResolver()
                            .query(
                                    uri,
                                    projection,
                                    MediaStore.Audio.Media.DATA + "=?",
                                    new String[]{path},
                                    null);
            if (cursor != null && cursor.moveToFirst()) {
                fileName = cursor.getString(0);
            }
        } catch (Exception ignored) {
        } finally {
            // The cursor is closed in finally even when the query throws.
            if (cursor != null) {
                cursor.close();
            }
        }
        // An empty or missing title, including one from a failed query, falls back to the file
        // name.
        return TextUtils.isEmpty(fileName) ? MediaFileUtils.getFileName(path) : fileName;
    }
}
