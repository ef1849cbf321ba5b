/*
 * Tests the export dialog, which builds an output path and metadata and hands them to a callback,
 * together with the folder explorer it opens. fixExternalStorage and forgetFileProviderRoots are
 * shared: the convert tests call fixExternalStorage to get the same clean storage root. Each test
 * shows the dialog on a plain activity, fills its fields and reads the callback's result or the
 * views directly.
 */
package com.galvolix.savefiledialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import app.browser.ExplorerDialog;
import app.browser.adapter.FolderAdapter;
import app.media.file.util.MediaFileUtils;

@RunWith(RobolectricTestRunner.class)
public class ExportFileDialogTest {

    private File root;
    private Activity activity;
    private ExportedFileInfo exported;

    /** External storage at one place for all tests, as the dialogs keep its path in statics. */
    public static File fixExternalStorage() {
        // A first value, used only when ExportFileDialog's static has not been set yet.
        ShadowEnvironment.setExternalStorageDirectory(new File("target/external").getAbsoluteFile().toPath());
        // The dialog's static keeps the directory it first saw. Environment is pointed back at
        // that same directory so the dialog and the platform agree in every later test.
        File root = ExportFileDialog.externalStorageDir;
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        // Emptied and recreated so each test starts with no folders or files.
        MediaFileUtils.clearDirectory(root);
        root.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The dialogs need storage permissions; Robolectric grants nothing by default.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        forgetFileProviderRoots();
        return root;
    }

    /** FileProvider keeps the roots it read first for the whole run, and each test has its own storage. */
    public static void forgetFileProviderRoots() {
        try {
            // Reads FileProvider's private static field by reflection; if it is missing, the test
            // fails with an AssertionError rather than running with a stale cache.
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Before
    public void setUp() {
        root = fixExternalStorage();
        // A plain Activity is enough, since the dialogs only need its fragment manager.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private View showExportDialog(String name) {
        return showExportDialog(new File(root, "Smart Audio Editor"), name);
    }

    private View showExportDialog(File folder, String name) {
        // The callback stores what it receives in exported, which the tests then read.
        ExportFileDialog dialog = ExportFileDialog.show(activity.getFragmentManager(),
                folder.getPath(), "audio_editor", name, "mp3", 0,
                new ExportFileDialog.ExportCallback() {
                    @Override
                    public void onFileExported(ExportedFileInfo fileInfo) {
                        exported = fileInfo;
                    }
                });
        // Idling commits the fragment transaction so the dialog's view exists.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    @Test
    public void okHandsNameFolderAndMetadataToCallback_emptyNameFallsBackToTime() {
        View view = showExportDialog("AUD-1");
        assertEquals("AUD-1", ((TextView) view.findViewById(ViewIds.file_name)).getText().toString());
        // Folders inside storage are shown relative to its root, with slashes at both ends.
        assertEquals("/Smart Audio Editor/", ((TextView) view.findViewById(ViewIds.directory)).getText().toString());
        ((EditText) view.findViewById(ViewIds.file_name)).setText("my: song");
        view.findViewById(ViewIds.more_options).performClick();
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.meta_info).getVisibility());
        ((EditText) view.findViewById(ViewIds.ed_title)).setText("Title");
        ((EditText) view.findViewById(ViewIds.ed_artist)).setText("Artist");
        ((EditText) view.findViewById(ViewIds.ed_album)).setText("Album");
        view.findViewById(ViewIds.done_action).performClick();

        // The colon in "my: song" becomes an underscore, and the extension is added.
        assertEquals(new File(root, "Smart Audio Editor/my_ song.mp3").getPath(), exported.filePath);
        assertEquals("my_ song.mp3", exported.fileName);
        assertEquals("Title", exported.title);
        assertEquals("Artist", exported.artist);
        assertEquals("Album", exported.album);

        view = showExportDialog("AUD-2");
        ((EditText) view.findViewById(ViewIds.file_name)).setText("  ");
        view.findViewById(ViewIds.done_action).performClick();
        // A blank name is replaced by digits alone, a time-based name.
        assertTrue(exported.fileName, exported.fileName.matches("\\d+\\.mp3"));
    }

    @Test
    public void folderOutsideStorageIsSavedTo() {
        File outside = new File("target/outside-storage").getAbsoluteFile();
        View view = showExportDialog(outside, "AUD");
        // A folder outside storage is shown as its absolute path with a trailing slash, and saving
        // goes there anyway.
        assertEquals(outside.getPath() + "/", ((TextView) view.findViewById(ViewIds.directory)).getText().toString());
        view.findViewById(ViewIds.done_action).performClick();
        assertEquals(new File(outside, "AUD.mp3").getPath(), exported.filePath);
    }

    /** Robolectric's Toast.makeText fails on null text, which the explorer passes and Android takes. */
    @Implements(Toast.class)
    public static class NullTextToast extends ShadowToast {
        @Implementation
        protected static Toast makeText(Context context, CharSequence text, int duration) {
            Toast toast = new Toast(context);
            toast.setDuration(duration);
            // Null text becomes empty text instead of failing.
            toast.setText(text == null ? "" : text);
            return toast;
        }
    }

    @Test
    @Config(shadows = NullTextToast.class)
    public void explorerEntersLeavesCreatesAndSelectsFolder() {
        new File(root, "Music/Old").mkdirs();
        new File(root, "Podcasts").mkdirs();
        View exportView = showExportDialog("AUD");
        exportView.findViewById(ViewIds.change_folder).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExplorerDialog explorer = (ExplorerDialog) activity.getFragmentManager().findFragmentByTag("ExplorerDialog");
        View view = explorer.getView();
        ListView list = view.findViewById(app.browser.ViewIds.list);
        TextView folderName = view.findViewById(app.browser.ViewIds.folder_name);
        assertEquals(3, list.getCount()); // Music, Podcasts and the dialog's "Smart Audio Editor"

        // The listing order is not assumed: Music is looked for at 0 and 1, and is otherwise taken
        // to be at 2.
        int music = ((File) list.getItemAtPosition(0)).getName().equals("Music") ? 0
                : ((File) list.getItemAtPosition(1)).getName().equals("Music") ? 1 : 2;
        list.performItemClick(null, music, music);
        assertEquals("Music", folderName.getText().toString());
        // Inside Music the only entry is Old.
        assertEquals("Old", ((File) list.getItemAtPosition(0)).getName());
        // Back returns to the root listing with its three folders.
        view.findViewById(app.browser.ViewIds.back).performClick();
        assertEquals(3, list.getCount());

        view.findViewById(app.browser.ViewIds.add_folder).performClick();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        // The new-folder dialog's EditText is found by searching the window's views.
        findEditText(create.getWindow().getDecorView()).setText("New");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The folder is created in the current folder, which is the root after going back, and the
        // explorer moves into it.
        assertTrue(new File(root, "New").isDirectory());
        assertEquals("New", folderName.getText().toString());

        view.findViewById(app.browser.ViewIds.select).performClick();
        // Select writes the chosen folder into the export dialog, in the same relative form.
        assertEquals("/New/", ((TextView) exportView.findViewById(ViewIds.directory)).getText().toString());
    }

    @Test
    public void folderRowReboundToAFolderGoneSinceTheListingShowsNoName() {
        File music = new File(root, "Music");
        File podcasts = new File(root, "Podcasts");
        music.mkdirs();
        podcasts.mkdirs();
        FolderAdapter adapter = new FolderAdapter(activity, java.util.Arrays.asList(music, podcasts));
        ListView parent = new ListView(activity);
        // Binds a fresh row to Music.
        View row = adapter.getView(0, null, parent);
        TextView name = row.findViewById(app.browser.ViewIds.folder_name);
        assertEquals("Music", name.getText().toString());
        podcasts.delete();
        // Rebinding the same row, passed as convertView, to a deleted folder must clear the old
        // name rather than keep "Music".
        adapter.getView(1, row, parent);
        assertEquals("", name.getText().toString());
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
