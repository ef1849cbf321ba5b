/*
 * Test helpers for the media picker tests under Robolectric. They register the media provider,
 * make real media files by running ffmpeg on the host, enter those files into the provider, open
 * the picker activity and run the main looper until asynchronous results arrive. The tests call
 * registerMediaProvider first, then make and register files, then open the picker or player.
 * Everything runs against the single Robolectric application returned by app(), so provider,
 * permission and file state is shared by all helpers within one test.
 */
package app.media.picker.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;


import com.android.providers.media.MediaProvider;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.concurrent.Callable;

/** Media made at run time with ffmpeg, entered in the media provider stand-in. */
final class PickerFixtures {

    private PickerFixtures() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Passing grantStorage as false leaves READ_EXTERNAL_STORAGE denied, so a test can take the
     * no-permission path and grant storage itself later.
     */
    static void registerMediaProvider(boolean grantStorage) {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        com.galvolix.savefiledialog.ExportFileDialogTest.forgetFileProviderRoots();
        if (grantStorage) {
            shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    /** Makes a media file with ffmpeg from the given lavfi source, dated modifiedSeconds. */
    static File make(String name, String lavfiSource, long modifiedSeconds) throws Exception {
        // Every generated file goes into the external storage "Music" folder, video clips
        // included, so names must differ within one test.
        File dir = new File(Environment.getExternalStorageDirectory(), "Music");
        dir.mkdirs();
        File file = new File(dir, name);
        // "-y" overwrites a file left by an earlier run, and ffmpeg picks the container and codec
        // from the extension of the output name.
        Process process = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                lavfiSource, file.getAbsolutePath()).redirectErrorStream(true).start();
        // A nonzero exit code or a missing output file stops the test here, with the file name,
        // instead of failing later with an empty list.
        if (process.waitFor() != 0 || !file.exists()) throw new IllegalStateException("ffmpeg failed for " + name);
        // setLastModified takes milliseconds, so a modifiedSeconds value of 2000 becomes 2,000,000
        // ms.
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    static File makeAudio(String name, int seconds, long modifiedSeconds, String artist, String album) throws Exception {
        // For seconds = 3 the source is "sine=frequency=440:duration=3", a 440 Hz tone lasting
        // three seconds.
        File file = make(name, "sine=frequency=440:duration=" + seconds, modifiedSeconds);
        // The duration is handed over in milliseconds, and the long literal keeps the product in
        // long, so 3 seconds becomes 3000.
        MediaProvider.addFile(app(), file, artist, album, seconds * 1000L);
        return file;
    }

    static ActivityController<MediaPickActivity> openPicker(int mediaType) {
        // The tests pass 1 to get the audio list and 0 to get the video list.
        Intent intent = MediaPickActivity.createMediaPickIntent(app(), mediaType, 0, Activity.class, null, "banner");
        // setup() drives the activity through create, start and resume, so the list fragment
        // exists as soon as this returns.
        return Robolectric.buildActivity(MediaPickActivity.class, intent).setup();
    }

    /** The activity started last (Robolectric hands out the most recent start first). */
    static Intent lastStarted(Activity activity) {
        // Idling first runs anything posted to the main looper, so a start request that was queued
        // by a click is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Runs the main looper until the condition holds (loaders deliver from their own threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // 500 rounds with a 10 ms sleep allow about five seconds, plus the time spent idling and
        // checking, before the AssertionError.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
