/*
 * Exercises the browse and record tabs of MediaPickActivity and its storage permission request.
 * openPage clicks a tab, then a button on that tab's fragment, and returns the intent the click
 * started for a result. The tests feed results back with receiveResult. answerRequest runs
 * PermissionsRequestActivity on the picker's request, answers the permission prompt with a grant
 * or a refusal, and returns the result code that screen set. The test then passes that code back
 * to the picker.
 */
package app.media.picker.video;

import static app.media.picker.video.PickerFixtures.app;
import static app.media.picker.video.PickerFixtures.lastStarted;
import static app.media.picker.video.PickerFixtures.make;
import static app.media.picker.video.PickerFixtures.makeAudio;
import static app.media.picker.video.PickerFixtures.openPicker;
import static app.media.picker.video.PickerFixtures.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.providers.media.MediaProvider;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;
import com.lannoza.smartaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class MediaPickPagesTest {

    private static Intent openPage(MediaPickActivity activity, int tab, String tag, int button) {
        // The fragment is looked up by tag only after the tab click has shown that page.
        activity.findViewById(tab).performClick();
        activity.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(button).performClick();
        // Each call takes the oldest start-for-result intent not yet taken.
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    @Test
    public void browseDeliversAFileOrNotesAWrongType() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        File song = make("picked.mp3", "sine=frequency=440:duration=1", 1000);
        // The text file sits in the same folder as the song.
        File text = new File(song.getParent(), "notes.txt");
        try (FileWriter writer = new FileWriter(text)) {
            writer.write("not audio");
        }
        MediaPickActivity activity = openPicker(1).get();

        Intent chooser = openPage(activity, R.id.mpick_tab_browse, "browse", R.id.select_file);
        // Browse opens a chooser that wraps GET_CONTENT for any type.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent getContent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, getContent.getAction());
        assertEquals("*/*", getContent.getType());

        // Returns the text file first, which is not audio.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertEquals(activity.getString(R.string.mpick_invalid_audio_type_message),
                ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        // After the note the picker stays open, so another file can be picked.
        assertFalse(activity.isFinishing());

        // A second browse on the same activity, this time returning the song.
        chooser = openPage(activity, R.id.mpick_tab_browse, "browse", R.id.select_file);
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(song)));
        // The song's file Uri is delivered onward.
        assertEquals(Uri.fromFile(song), lastStarted(activity).getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recordSendsTheRecorderAndDeliversItsResult() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        File memo = make("memo.mp3", "sine=frequency=440:duration=1", 1000);
        // Registers the memo with the provider and keeps its content row Uri, which the recorder's
        // result returns below.
        Uri row = MediaProvider.addFile(app(), memo, null, null, 1000);
        ResolveInfo recorder = new ResolveInfo();
        recorder.activityInfo = new ActivityInfo();
        recorder.activityInfo.name = "Recorder";
        recorder.activityInfo.packageName = "sound.recorder";
        recorder.activityInfo.applicationInfo = new ApplicationInfo();
        recorder.activityInfo.applicationInfo.packageName = "sound.recorder";
        // Registers an activity for RECORD_SOUND_ACTION with the shadow package manager, so the
        // record intent resolves to it.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION), recorder);
        MediaPickActivity activity = openPicker(1).get();

        Intent chooser = openPage(activity, R.id.mpick_tab_record, "record", R.id.record);
        // The chooser wraps the record-sound intent.
        assertEquals(MediaStore.Audio.Media.RECORD_SOUND_ACTION, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(row));
        // The content row Uri that came back is delivered as the memo's file Uri.
        assertEquals(Uri.fromFile(memo), lastStarted(activity).getData());
    }

    // Runs the request screen that the picker started and answers it; returns what it answered.
    private static int answerRequest(Intent request, boolean grant) {
        // Builds the screen from the picker's own request and runs it through setup, which makes
        // the permission request.
        PermissionsRequestActivity screen = Robolectric.buildActivity(PermissionsRequestActivity.class, request).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        // The screen asks for exactly STORAGE_PERMISSIONS.
        assertArrayEquals(PermissionsRequestActivity.STORAGE_PERMISSIONS, asked.requestedPermissions);
        // On a grant, the shadow app also holds the permissions, so the picker's later checks see
        // them.
        if (grant) shadowOf(app()).grantPermissions(asked.requestedPermissions);
        int[] answers = new int[asked.requestedPermissions.length];
        // Every permission gets the same answer.
        java.util.Arrays.fill(answers, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Calls the result handler directly, as the platform would after the prompt.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        if (!grant) {
            // refused for good: the screen says where to allow it before it closes
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling runs the work posted by the button click.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The screen finishes whether the request was granted or refused.
        assertTrue(screen.isFinishing());
        return shadowOf(screen).getResultCode();
    }

    @Test
    public void missingStoragePermissionIsAskedFor() throws Exception {
        // With false the picker first starts the permission request screen.
        PickerFixtures.registerMediaProvider(false);
        makeAudio("tune.mp3", 1, 1000, "Ann", "First");

        MediaPickActivity refused = openPicker(1).get();
        Intent request = shadowOf(refused).getNextStartedActivityForResult().intent;
        assertEquals(PermissionsRequestActivity.class.getName(), request.getComponent().getClassName());
        // A refusal shows a toast and closes the picker.
        shadowOf(refused).receiveResult(request, answerRequest(request, false), null);
        assertEquals(app().getString(R.string.mpick_storage_permission_not_granted), ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());

        // A fresh picker is asked again; this time the request is granted.
        MediaPickActivity granted = openPicker(1).get();
        request = shadowOf(granted).getNextStartedActivityForResult().intent;
        shadowOf(granted).receiveResult(request, answerRequest(request, true), null);
        final AudioPickFragment page = (AudioPickFragment) granted.getSupportFragmentManager().findFragmentByTag("list");
        // Once the request is granted, the list loads the one file.
        waitFor(() -> page.adapter.getItemCount() == 1);
    }
}
