/*
 * Builds Android CursorLoaders that query MediaStore for video or audio items with a positive
 * duration, optionally filtered by a title substring and sorted by one of eight modes. queryVideo
 * and queryAudio both go through buildQuery. It takes the content URI and column list from the
 * nested VideoQuery or AudioQuery holder and the ORDER BY clause from getSortOrder. The loader
 * keeps the raw search text. Loading checks storage permission through PermissionsRequestActivity
 * when it starts and again in the background, and gives a null cursor when permission is missing
 * or the search text contains a percent sign.
 */
package package_.if_.throw_.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;

import androidx.loader.content.Loader;

import java.util.ArrayList;

public class MediaQueryLoader extends androidx.loader.content.CursorLoader {

    /**
     * Raw search text, unwrapped and possibly null or empty; it is read only by loadInBackground,
     * since the bound pattern already sits in the selection arguments.
     */
    private String searchQuery;

    /**
     * Private, so instances come only from buildQuery.
     */
    private MediaQueryLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs,
                             String sortOrder, String searchQuery) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
        this.searchQuery = searchQuery;
    }

    /**
     * Type 0 selects video and 1 selects audio; any other value throws IllegalArgumentException
     * before a loader is built.
     */
    private static Loader<Cursor> buildQuery(Context context, int mediaType, String searchString, int sortMode) {
        // Only items with a positive duration
        String selection = "(" + MediaStore.Video.Media.DURATION + " > 0)";

        // Stays null when there is no search, so the loader gets null arguments to match a
        // selection with no placeholder.
        ArrayList<String> selectionArgs = null;

        // TextUtils.isEmpty treats null and "" alike, so both skip the title filter.
        if (!TextUtils.isEmpty(searchString)) {
            selectionArgs = new ArrayList<>();
            String where = "TITLE LIKE ?";
            // The text is bound to the ? rather than pasted into the SQL; for example "rock" binds
            // as "%rock%", and the selection becomes "(DURATION > 0) AND (TITLE LIKE ?)".
            selectionArgs.add("%" + searchString + "%");
            selection = selection + " AND (" + where + ")";
        }

        // CursorLoader takes a String array, so the list is converted, keeping null as null.
        String[] selectionArgsArray = selectionArgs == null ? null : selectionArgs.toArray(new String[selectionArgs.size()]);

        String sortOrder = getSortOrder(sortMode);

        Uri uri;
        String[] projection;

        switch (mediaType) {
            case 0: // video
                uri = VideoQuery.contentUri;
                projection = VideoQuery.projection;
                break;
            case 1: // audio
                uri = AudioQuery.contentUri;
                projection = AudioQuery.projection;
                break;
            default:
                throw new IllegalArgumentException(mediaType + " is unknown data type");

        }
        // The original search string is passed unchanged; loadInBackground inspects it later.
        return new MediaQueryLoader(context, uri, projection, selection, selectionArgsArray, sortOrder, searchString);
    }


    public static Loader<Cursor> queryAudio(Context context, String searchString, int sortMode) {
            return buildQuery(context, 1, searchString, sortMode);
    }

    /**
     * Maps modes 1 to 7 to a column plus direction; for example 4 gives DURATION + " DESC". Any
     * other value, including 0 and negatives, falls to the default of newest modification date
     * first.
     */
    private static String getSortOrder(int sortMode) {

        String ascending = " ASC", descending = " DESC";
        // The empty start value is always replaced, because every mode, including the default,
        // assigns a clause.
        String sortOrder = "";
        String dateModified = MediaStore.MediaColumns.DATE_MODIFIED;
        String title = MediaStore.MediaColumns.TITLE;
        String duration = MediaStore.Audio.AudioColumns.DURATION;
        String size = MediaStore.MediaColumns.SIZE;
        switch (sortMode) {
            case 1:
                sortOrder = dateModified + ascending;
                break;
            case 2:
                sortOrder = title + descending;
                break;
            case 3:
                sortOrder = title + ascending;
                break;
            case 4:
                sortOrder = duration + descending;
                break;
            case 5:
                sortOrder = duration + ascending;
                break;
            case 6:
                sortOrder = size + descending;
                break;
            case 7:
                sortOrder = size + ascending;
                break;
            default:
                sortOrder = dateModified + descending;
                break;
        }
        return sortOrder;
    }
    /**
     * Holds the audio URI and columns used by buildQuery for type 1; the column list ends with
     * _ID.
     */
    public static final class AudioQuery {

        static final Uri contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        static final String[] projection = new String[]{MediaStore.Audio.AudioColumns.TITLE,
                MediaStore.Audio.AudioColumns.DATA, MediaStore.Audio.AudioColumns.ARTIST,
                MediaStore.Audio.AudioColumns.ALBUM, MediaStore.Audio.AudioColumns.ALBUM_ID,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                MediaStore.Audio.AudioColumns.MIME_TYPE, MediaStore.Audio.AudioColumns.DURATION,
                MediaStore.Audio.AudioColumns._ID,
        };
    }

    public static Loader<Cursor> queryVideo(Context context, String searchString, int sortMode) {
        return buildQuery(context, 0, searchString, sortMode);
    }

    /**
     * Holds the video URI and columns used by buildQuery for type 0, adding display name and
     * bucket columns that the audio list lacks.
     */
    public static final class VideoQuery {

        static final Uri contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        static final String[] projection = new String[]{MediaStore.Video.VideoColumns.TITLE,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.MIME_TYPE,
                MediaStore.Video.VideoColumns._ID,
        };

    }


    /*  Overrides   */
    @Override
    public void onStartLoading() {
        // Without permission the superclass is not called, so no load begins and no cursor is
        // delivered on this start.
        if (PermissionsRequestActivity.hasStoragePermissions(getContext())) {
            super.onStartLoading();
        }
    }

    @Override
    public Cursor loadInBackground() {
        // Permission is checked again at load time; without it the result is null and no query
        // runs.
        if (!PermissionsRequestActivity.hasStoragePermissions(getContext())) {
            return null;
        }

        // A null search runs the query normally; a search containing '%' falls through to return
        // null instead of a cursor.
        if (searchQuery == null || !searchQuery.contains("%")) {
            return super.loadInBackground();
        }
        return null;
    }

    @Override
    protected Cursor onLoadInBackground() {
        // Routes the background hook through the override above, so the permission and search
        // checks apply on this path too.
        return loadInBackground();
    }
}
