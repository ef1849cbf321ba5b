// Stand-in for the device's media provider (MediaStore, authority "media"), which is the host's and
// absent under Robolectric. It keeps audio and video rows in SQLite and answers real queries on
// content://media/<volume>/audio/media and content://media/<volume>/video/media (all volumes share
// one store). Register it under "media" (e.g. Robolectric.setupContentProvider(MediaProvider.class,
// "media")) and enter real files with addFile, as a device's media scanner would.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.Locale;

public class MediaProvider extends ContentProvider {

    private static final String COLUMNS = "(_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
            + " title TEXT, artist TEXT, album TEXT, album_id INTEGER, _size INTEGER, date_added INTEGER,"
            + " date_modified INTEGER, mime_type TEXT, duration INTEGER, bucket_id INTEGER, bucket_display_name TEXT)";

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE audio " + COLUMNS);
                db.execSQL("CREATE TABLE video " + COLUMNS);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    /**
     * Enters a real file as a row of the audio or video table (chosen by its MIME type), with its
     * name as title, its size and date, and the given tags and duration. Returns the row's Uri.
     */
    public static Uri addFile(Context context, File file, String artist, String album, long durationMs) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                name.substring(dot + 1).toLowerCase(Locale.ROOT));
        boolean video = mime != null && mime.startsWith("video/");
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.TITLE, dot > 0 ? name.substring(0, dot) : name);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mime);
        values.put("duration", durationMs);
        values.put("artist", artist);
        values.put("album", album);
        values.put("album_id", album == null ? 0 : album.hashCode() & 0x7fffffff);
        File parent = file.getParentFile();
        values.put("bucket_id", parent == null ? 0 : parent.getAbsolutePath().hashCode());
        values.put("bucket_display_name", parent == null ? null : parent.getName());
        return context.getContentResolver().insert(video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    // content://media/<volume>/<audio|video>/media[/<id>]: the table, or null for other paths.
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !"media".equals(segments.get(2))) return null;
        String kind = segments.get(1);
        return "audio".equals(kind) || "video".equals(kind) ? kind : null;
    }

    private static String rowId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 3 ? segments.get(3) : null;
    }

    private static String withId(Uri uri, String selection) {
        if (rowId(uri) == null) return selection;
        return "_id=?" + (selection == null ? "" : " AND (" + selection + ")");
    }

    private static String[] withIdArgs(Uri uri, String[] selectionArgs) {
        if (rowId(uri) == null) return selectionArgs;
        int count = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[count + 1];
        args[0] = rowId(uri);
        if (count > 0) System.arraycopy(selectionArgs, 0, args, 1, count);
        return args;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String table = table(uri);
        if (table == null) return null;
        Cursor cursor = helper.getReadableDatabase().query(table, projection, withId(uri, selection),
                withIdArgs(uri, selectionArgs), null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String table = table(uri);
        if (table == null) return null;
        return (rowId(uri) == null ? "vnd.android.cursor.dir/" : "vnd.android.cursor.item/") + table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        if (table == null) return null;
        long id = helper.getWritableDatabase().insert(table, null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (table == null) return 0;
        int count = helper.getWritableDatabase().delete(table, withId(uri, selection), withIdArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        if (table == null) return 0;
        int count = helper.getWritableDatabase().update(table, values, withId(uri, selection), withIdArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    // A row's Uri opens its file; anything else (such as album art, which is not kept) is not found.
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String table = table(uri);
        if (table != null && rowId(uri) != null) {
            try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return ParcelFileDescriptor.open(new File(cursor.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        throw new FileNotFoundException(uri.toString());
    }
}
