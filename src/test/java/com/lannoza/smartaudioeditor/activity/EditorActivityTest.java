/*
 * Drives the audio editor end to end under Robolectric, using the same Start helpers that launch
 * the app. Songs made with ffmpeg are put on the device, user taps and screen changes are
 * replayed, and results are checked on screen, in the preview and in the exported file. openSong
 * and addEffect chain Start.tap, Start.next and Start.back, so each screen is started, finished
 * and handed its result in the order Android would. Start.waitFor covers work done off the main
 * looper. ffmpeg and ffprobe must be on the path, both to make the songs and to measure the
 * exported MP3.
 */
package com.lannoza.smartaudioeditor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.galvolix.audiocutter.activity.AudioTrimActivity;
import com.galvolix.fmpegmediaconverter.activity.MultiConvertActivity;
import com.galvolix.fmpegmediaconverter.service.MultiConvertService;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.savefiledialog.ExportFileDialog;
import com.lannoza.smartaudioeditor.R;
import com.lannoza.smartaudioeditor.Start;
import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.view.ids.ViewIds;
import package_.audcut_ids.AudioCutIds;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /** Opens the editor on a song picked from the home screen, as a user would. */
    static EditorActivity openSong(File[] songs) throws Exception {
        // The picking path runs from the launcher to an EditorActivity that finishes at once, then
        // the media picker, then a new EditorActivity on the chosen song.
        Activity home = Start.launch();
        assertTrue(Start.tap(home, "Select file"));
        Activity bounce = Start.next(home);
        // This first editor is only a pass-through. It must already be finishing, so Start.next
        // closes it after starting the picker.
        assertTrue(bounce instanceof EditorActivity && bounce.isFinishing());
        final Activity picker = Start.next(bounce);
        assertTrue(picker instanceof MediaPickActivity);
        // The picker's list fills after work off the main looper, so the test waits for the file
        // name; Start.song turns the title Morning Sine into Morning_Sine.mp3.
        Start.waitFor(() -> Start.find(picker.getWindow().getDecorView(), "Morning_Sine") != null);
        assertTrue(Start.tap(picker, "Morning_Sine"));
        final EditorActivity editor = (EditorActivity) Start.next(picker);
        // The editor is returned only once its preview holds a main uri, so callers can use the
        // preview at once.
        Start.waitFor(() -> editor.mAudioPreview.getMainUri() != null);
        return editor;
    }

    /** Job 2: select file, pick a song, and the editor loads it; an unreadable file is refused. */
    @Test
    public void pickedSongIsProbedAndLoadedAndAnUnreadableFileClosesTheEditor() throws Exception {
        File[] songs = Start.addSongs();
        EditorActivity editor = openSong(songs);
        // songs[0] is the 12 s sine, so the probed duration must be 12000 ms within 100 ms.
        assertEquals(Uri.fromFile(songs[0]), editor.mAudioPreview.getMainUri());
        assertEquals(12000, editor.mAudioPreview.getMainUriTotalDuration(), 100);

        File bad = new File(songs[0].getParentFile(), "broken.mp3");
        java.nio.file.Files.write(bad.toPath(), "not audio".getBytes());
        // Starting the editor with a data uri and ARG_RETURN_DATA skips the home and picker
        // screens. The file holds plain text, so reading it must fail.
        Intent intent = new Intent(editor, EditorActivity.class).putExtra("ARG_RETURN_DATA", true).setData(Uri.fromFile(bad));
        final EditorActivity refused = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The failure dialog can appear only after background work, hence the wait until it is
        // showing.
        Start.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Start.find(dialog.getWindow().getDecorView(), editor.getString(R.string.read_file_failed)) != null);
        // Confirming the read_file_failed dialog is what must finish the refused editor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Start.idle();
        assertTrue(refused.isFinishing());
    }

    /** Adds an effect through the chooser: picks its name, lets {@code edit} set it, then returns. */
    static Activity addEffect(EditorActivity editor, String name, EditorStep edit) throws Exception {
        // Each effect takes two screen hops: first the chooser, then that effect's own screen,
        // which edit fills in.
        assertTrue(Start.tap(editor, editor.getString(R.string.add_effect)));
        Activity chooser = Start.next(editor);
        assertTrue(Start.tap(chooser, name));
        final Activity screen = Start.next(chooser);
        edit.run(screen);
        // The effect screen finishes on its own after edit presses its button, possibly after
        // background work, so the test waits before handing results back.
        Start.waitFor(screen::isFinishing);
        // Results go back innermost first: the effect screen's to the chooser, then the chooser's
        // to the editor, each screen closed after handing its result on.
        Start.back(screen, chooser);
        Start.back(chooser, editor);
        return screen;
    }

    /**
     * Declares Exception so lambdas can call trim, which waits through Start.waitFor.
     */
    interface EditorStep {
        void run(Activity screen) throws Exception;
    }

    static void trim(Activity screen, String start, String end) throws Exception {
        final AudioTrimActivity trim = (AudioTrimActivity) screen;
        // The loading text must be gone before the fields are filled, so the audio is loaded by
        // the time save is pressed.
        Start.waitFor(() -> Start.find(trim.getWindow().getDecorView(), trim.getString(R.string.audcut_progress_dialog_loading)) == null);
        for (int id : new int[]{AudioCutIds.audcut_starttext, AudioCutIds.audcut_endtext}) {
            TextView field = trim.findViewById(id);
            field.requestFocus();
            field.setText(id == AudioCutIds.audcut_starttext ? start : end);
        }
        // With 1.0 and 4.0 as start and end, save keeps 3 s of the song, which the effects test
        // sees as a 3000 ms preview.
        trim.findViewById(AudioCutIds.audcut_btn_save).performClick();
    }

    /**
     * The apply test expects progress 260 to make the export about 6 dB louder than the source.
     */
    static void amplify(Activity screen, int progress) {
        ((SeekBar) screen.findViewById(ViewIds.amplify_seek)).setProgress(progress);
        screen.findViewById(ViewIds.done).performClick();
    }

    static List<String> rows(EditorActivity editor) {
        // Runs pending main-looper work first, so the rows reflect the last change. Only list
        // children with an effect_title view are counted, in on-screen order.
        Start.idle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < editor.mListViewEffects.getChildCount(); i++) {
            TextView title = editor.mListViewEffects.getChildAt(i).findViewById(R.id.effect_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /**
     * Climbs from the matched title text to the list's direct child that holds it, then looks up
     * id within that row alone. The title must be visible in the list.
     */
    private static View row(EditorActivity editor, String title, int id) {
        View view = Start.find(editor.mListViewEffects, title);
        while (view.getParent() != editor.mListViewEffects) view = (View) view.getParent();
        return view.findViewById(id);
    }

    /** Job 3: effects added through the chooser, toggled, deleted, reordered; the master switch. */
    @Test
    @Config(qualifiers = "h1000dp")
    public void effectsAreAddedToggledDeletedReorderedAndSwitchedOff() throws Exception {
        File[] songs = Start.addSongs();
        final EditorActivity editor = openSong(songs);
        addEffect(editor, "Amplify", screen -> amplify(screen, 260));
        addEffect(editor, "Echo", screen -> screen.findViewById(ViewIds.done).performClick());
        addEffect(editor, "Trim", screen -> trim(screen, "1.0", "4.0"));
        assertEquals(Arrays.asList("Amplify", "Echo", "Trim"), rows(editor));
        // Trimming 1.0 to 4.0 leaves 3 s, so the preview duration settles at 3000 ms once the trim
        // is rendered.
        Start.waitFor(() -> editor.mAudioPreview.getMainUriTotalDuration() == 3000);
        // The preview now points at the trimmed file, whose name ends in _trim.mp3.
        assertTrue(editor.mAudioPreview.getMainUri().getPath().endsWith("_trim.mp3"));

        // Toggling twice checks both directions: the Echo row's check icon must come from
        // ic_unchecked, then from ic_checked again.
        row(editor, "Echo", R.id.toggle_enable_effect).performClick();
        Start.idle();
        assertEquals(R.drawable.ic_unchecked, shadowOf(((ImageView) row(editor, "Echo", R.id.iv_effect_enable_check)).getDrawable()).getCreatedFromResId());
        row(editor, "Echo", R.id.toggle_enable_effect).performClick();
        Start.idle();
        assertEquals(R.drawable.ic_checked, shadowOf(((ImageView) row(editor, "Echo", R.id.iv_effect_enable_check)).getDrawable()).getCreatedFromResId());

        // The master switch: off, the preview plays the source; on, it renders the chain first.
        File preview = new File(editor.getFilesDir(), ".smartaudtest/test_effect.wav");
        // Tapping the Enable effects text switches the master switch off.
        assertTrue(Start.tap(editor, "Enable effects"));
        assertFalse(editor.mSwToggleEnableEffects.isChecked());
        editor.findViewById(ViewIds.audpreview_play_frame_layout).performClick();
        Start.idle();
        // With effects off, playing must not render the chain, so the preview wav under
        // .smartaudtest is never created.
        assertFalse(preview.exists());
        editor.findViewById(ViewIds.audpreview_play_frame_layout).performClick();
        assertTrue(Start.tap(editor, "Enable effects"));
        editor.findViewById(ViewIds.audpreview_play_frame_layout).performClick();
        // Switched back on, playing renders the chain into that wav off the main looper, hence the
        // wait.
        Start.waitFor(preview::exists);

        // Drag the first row below the second.
        DynamicListView list = editor.mListViewEffects;
        View first = list.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        float x = first.getWidth() / 2f, y = first.getTop() + first.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The long click after ACTION_DOWN starts the drag, so the moves that follow carry the
        // row.
        assertTrue(first.performLongClick());
        // Six moves of a quarter row each take the finger 1.5 rows down. For a 100 px row, y goes
        // 25, 50 and on up to 150 px below the start, past the middle of the second row.
        for (int step = 1; step <= 6; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y + step * first.getHeight() / 4f, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y + 1.5f * first.getHeight(), 0));
        // After the drop, the first two rows have swapped places.
        assertEquals(Arrays.asList("Echo", "Amplify", "Trim"), rows(editor));

        // Delete asks first; deleting the trim puts the original back in the preview.
        row(editor, "Amplify", R.id.delete_effect).performClick();
        // Delete first asks in a dialog that names the effect; only the positive button removes
        // the effect.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Start.find(dialog.getWindow().getDecorView(), "Amplify") != null);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("Echo", "Trim"), rows(editor));
        row(editor, "Trim", R.id.delete_effect).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Arrays.asList("Echo"), rows(editor));
        // With the trim deleted, the preview goes back to the original song file.
        assertEquals(Uri.fromFile(songs[0]), editor.mAudioPreview.getMainUri());
    }

    /** Job 4: apply needs an enabled effect; then export, conversion, and an MP3 with the chain. */
    @Test
    public void applyExportsTheChainToMp3() throws Exception {
        File[] songs = Start.addSongs();
        EditorActivity editor = openSong(songs);
        // With no effects added, Apply must refuse with the no_effects_apply toast instead of
        // opening the export dialog.
        assertTrue(Start.tap(editor, "Apply"));
        assertEquals(editor.getString(R.string.no_effects_apply), ShadowToast.getTextOfLatestToast());

        addEffect(editor, "Trim", screen -> trim(screen, "1.0", "4.0"));
        addEffect(editor, "Amplify", screen -> amplify(screen, 260));
        // The duration check below shows that speed progress 100 plays the audio at 1.5 times.
        addEffect(editor, "Speed", screen -> {
            ((SeekBar) screen.findViewById(ViewIds.speed_seek)).setProgress(100);
            screen.findViewById(ViewIds.done).performClick();
        });
        assertTrue(Start.tap(editor, "Apply"));
        // Apply with enabled effects opens the export dialog, read as the latest dialog. The name
        // edited becomes the output file name.
        Dialog export = ShadowDialog.getLatestDialog();
        ((TextView) export.findViewById(R.id.file_name)).setText("edited");
        export.findViewById(R.id.done_action).performClick();
        // Start.next starts the conversion screen and then closes the editor, which is finishing;
        // that is why it is destroyed.
        Activity conversion = Start.next(editor);
        assertTrue(conversion instanceof MultiConvertActivity);
        assertTrue(editor.isDestroyed());
        final File output = new File(ExportFileDialog.externalStorageDir, "Smart Audio Editor/edited.mp3");
        // The wait needs both the output file and MultiConvertService no longer running before the
        // file is measured.
        Start.waitFor(() -> output.exists() && !MultiConvertService.isServiceRunning());
        // 3 s trimmed, played at 150 %
        assertEquals(2.0, Double.parseDouble(ffmpeg("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", output.getPath())), 0.1);
        // +6 dB, less about 1 dB that the encoder's silent padding takes from a short clip's mean
        assertEquals(meanVolume(songs[0]) + 6, meanVolume(output), 1.5);
    }

    /** The chorus editor reopens with the chain's own decay and rate, not swapped. */
    @Test
    public void editingAChorusReopensItWithItsDecayAndRate() throws Exception {
        // This test and the next make their own 3 s song in external storage and open the editor
        // on it directly.
        File song = Start.song(Environment.getExternalStorageDirectory(), "Chorus Song", 440, 3);
        Intent picked = new Intent(Intent.ACTION_VIEW).putExtra("ARG_RETURN_DATA", true).setData(Uri.fromFile(song));
        picked.setClassName(RuntimeEnvironment.getApplication(), EditorActivity.class.getName());
        final EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, picked).setup().get();
        Start.waitFor(() -> editor.mAudioPreview.getMainUri() != null);
        // The chorus arrives as the chooser's result: request code 101 with its settings as JSON
        // in the data uri. Decay 0.4 and rate 0.5 differ, so a swap would show.
        editor.onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("{\"effect\":\"chorus\","
                + "\"enabled\":true,\"delay_unit\":\"ms\",\"rate_unit\":\"Hz\",\"delay\":40,\"decay\":0.4,\"depth\":2,\"rate\":0.5}")));
        Start.idle();
        row(editor, "Chorus", R.id.edit_effect).performClick();
        // Editing starts the chooser with the current settings as extras; the default -1 makes a
        // missing extra fail the check.
        Intent chooser = shadowOf(editor).getNextStartedActivity();
        assertEquals(0.4f, chooser.getFloatExtra("ARG_CHORUS_DECAY_FACTOR", -1), 0.001);
        assertEquals(0.5f, chooser.getFloatExtra("ARG_CHORUS_RATE", -1), 0.001);
    }

    /** The save dialog, recreated with the editor (as on a rotation), still starts the export. */
    @Test
    public void exportDialogStillExportsAfterTheEditorIsRecreated() throws Exception {
        File song = Start.song(Environment.getExternalStorageDirectory(), "Turned Song", 440, 3);
        Intent picked = new Intent(Intent.ACTION_VIEW).putExtra("ARG_RETURN_DATA", true).setData(Uri.fromFile(song));
        picked.setClassName(RuntimeEnvironment.getApplication(), EditorActivity.class.getName());
        ActivityController<EditorActivity> controller = Robolectric.buildActivity(EditorActivity.class, picked).setup();
        Start.waitFor(() -> controller.get().mAudioPreview.getMainUri() != null);
        // A chorus is added the same way, so Apply has an enabled effect and opens the export
        // dialog.
        controller.get().onActivityResult(101, Activity.RESULT_OK, new Intent().setData(Uri.parse("{\"effect\":\"chorus\","
                + "\"enabled\":true,\"delay_unit\":\"ms\",\"rate_unit\":\"Hz\",\"delay\":40,\"decay\":0.4,\"depth\":2,\"rate\":0.5}")));
        assertTrue(Start.tap(controller.get(), "Apply"));

        // recreate tears the editor down and rebuilds it, as on a rotation. The dialog must return
        // as the fragment tagged ExportFileDialog on the new editor.
        EditorActivity editor = controller.recreate().get();
        Start.waitFor(() -> editor.mAudioPreview.getMainUri() != null);
        Dialog export = ((DialogFragment) editor.getFragmentManager().findFragmentByTag("ExportFileDialog")).getDialog();
        export.findViewById(R.id.done_action).performClick();
        // Pressing done must still start MultiConvertActivity and leave the new editor finishing.
        Intent conversion = shadowOf(editor).getNextStartedActivity();
        assertEquals(MultiConvertActivity.class.getName(), conversion.getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    private static double meanVolume(File file) throws Exception {
        String log = ffmpeg("ffmpeg", "-i", file.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // volumedetect writes a mean_volume line in dB to the log, which the regex reads; if the
        // line is missing, the test fails.
        Matcher m = Pattern.compile("mean_volume: (-?[0-9.]+) dB").matcher(log);
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    private static String ffmpeg(String... command) throws Exception {
        // ffmpeg writes its log to the error stream, so that stream is merged into the output that
        // is read.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot stall the process; the exit
        // code is not checked.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        // Trimming drops the trailing newline, so ffprobe's duration parses as a double.
        return out.trim();
    }
}
