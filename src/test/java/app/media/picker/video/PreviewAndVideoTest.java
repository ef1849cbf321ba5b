/*
 * Robolectric tests for the picker's audio preview dialog, the video list, the video player
 * activity and the video adapter's layout switch. Each test builds its own provider entries and
 * files through PickerFixtures, opens the picker, the dialog or the player, runs the main looper
 * and then checks views, dialogs and the shadows of MediaPlayer, AudioManager and VideoView.
 * ShadowMediaPlayer has to be given a file's duration before the dialog can play that file.
 */
package app.media.picker.video;

import static app.media.picker.video.PickerFixtures.app;
import static app.media.picker.video.PickerFixtures.lastStarted;
import static app.media.picker.video.PickerFixtures.make;
import static app.media.picker.video.PickerFixtures.makeAudio;
import static app.media.picker.video.PickerFixtures.openPicker;
import static app.media.picker.video.PickerFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.media.MediaProvider;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.galvolix.videoplayer.player.VideoPlayer;
import com.lannoza.smartaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;

import app.media.picker.view.adapter.VideoAdapter;

@RunWith(RobolectricTestRunner.class)
public class PreviewAndVideoTest {

    /**
     * Compares column 0 of the cursor with the title at every adapter position and long-presses
     * each matching row. The row's view holder exists only after layout, which is why callers idle
     * the looper first. The final idle lets the dialog that was opened by the press appear.
     */
    private static void longPress(AudioPickFragment page, String title) {
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            if (title.equals(page.adapter.moveCursorTo(i).getString(0)))
                page.recyclerView.findViewHolderForAdapterPosition(i).itemView.performLongClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shadow records which drawable resource the play icon was built from, and that is how the
     * play state is told from the pause state.
     */
    private static int iconOf(View dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.play_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewPlaysPausesSeeksAndReportsAnUnplayableFile() throws Exception {
        // Storage is granted up front so the picker can list files at once.
        PickerFixtures.registerMediaProvider(true);
        File song = makeAudio("song.mp3", 3, 2000, "Ann", "First");
        // broken.mp3 holds plain text under an audio name. It is still entered in the provider,
        // with null artist and album and 2000 ms, so it gets a row but cannot be played.
        File broken = new File(song.getParent(), "broken.mp3");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not audio");
        }
        MediaProvider.addFile(app(), broken, null, null, 2000);
        // the host's media engine (Robolectric's) is told what the real file holds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Media type 1 opens the audio list.
        MediaPickActivity activity = openPicker(1).get();
        AudioPickFragment page = (AudioPickFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        // The loader delivers its rows from its own thread. Two rows means both song and broken
        // have been listed.
        waitFor(() -> page.adapter.getItemCount() == 2);
        // This extra idle lays out the rows, so that longPress can find their view holders.
        shadowOf(Looper.getMainLooper()).idle();

        // Rows are titled by the file name without its extension, as the title assertion below
        // shows.
        longPress(page, "song");
        View dialog = activity.getFragmentManager().findFragmentByTag("MusicPlayer").getView();
        assertEquals("song", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        // Playback starts as the dialog opens, so the pause icon shows. The click that follows
        // pauses playback and turns the icon back to play.
        assertEquals(R.drawable.mp_ic_pause, iconOf(dialog));
        dialog.findViewById(R.id.play).performClick();
        assertEquals(R.drawable.mp_ic_play, iconOf(dialog));
        SeekBar seekBar = dialog.findViewById(R.id.seek_bar);
        // The maximum equals the 3000 ms duration that was given to ShadowMediaPlayer.
        assertEquals(3000, seekBar.getMax());
        seekBar.setProgress(2000);
        // The listener is called directly with fromUser true, so the dialog handles the change as
        // a user seek to 2000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2000, true);
        dialog.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.mp_ic_pause, iconOf(dialog));
        // A position of 2000 ms is shown as minutes and seconds, "00:02".
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.time_progress)).getText().toString());

        longPress(page, "broken");
        // A file that cannot be played gives an AlertDialog with the error message, not a player
        // dialog.
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(activity.getString(R.string.mp_error_playing_music_message), shadowOf(error).getMessage().toString());
    }

    @Test
    public void videoListOpensTheVideoPlayer() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        // The testsrc source makes a one-second 64x48 clip at 10 frames per second, so the clip
        // has ten frames.
        File clip = make("clip.mp4", "testsrc=duration=1:size=64x48:rate=10", 1000);
        MediaProvider.addFile(app(), clip, null, null, 1000);
        // Media type 0 opens the video list.
        MediaPickActivity activity = openPicker(0).get();
        VideoPickFragment page = (VideoPickFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> page.adapter.getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("clip", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        // "00:01" comes from the 1000 ms duration that was entered with addFile.
        assertEquals("00:01", ((TextView) row.findViewById(R.id.video_duration)).getText().toString());

        row.performLongClick();
        // Robolectric records the start request but does not launch the player, so the test builds
        // the player itself from the recorded intent.
        Intent play = lastStarted(activity);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        assertEquals("clip", player.getToolbar().getTitle().toString());
        assertEquals(Uri.fromFile(clip).toString(), shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // No dialog appeared, so the player accepted the video it was given.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void playerDialogAsksFocusAgainReleasesItsPlayerAndIsReplacedAfterTheStateIsSaved() throws Exception {
        // Storage is left denied here, so that granting it later makes the dialog rebuild its
        // player.
        PickerFixtures.registerMediaProvider(false);
        File song = makeAudio("song.mp3", 3, 2000, "Ann", "First");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // A plain Activity hosts the dialog, which shows that showForPath needs no picker.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        MusicPlayerDialog first = MusicPlayerDialog.showForPath(activity, song.getPath());
        shadowOf(Looper.getMainLooper()).idle();

        // another app takes the focus for good: the next play asks for it again
        ShadowAudioManager audio = shadowOf((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE));
        ShadowAudioManager.AudioFocusRequest asked = audio.getLastAudioFocusRequest();
        // The listener of the last focus request is called by hand with a permanent loss.
        asked.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        first.getView().findViewById(R.id.play).performClick();
        // After a permanent loss, pressing play makes a new focus request instead of reusing the
        // old one.
        assertNotSame(asked, audio.getLastAudioFocusRequest());

        // storage granted later: the player made before is released, not left playing
        Field field = MusicPlayerDialog.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer before = (MediaPlayer) field.get(first);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission result is delivered by hand, because Robolectric shows no system
        // permission prompt.
        first.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // END is the state ShadowMediaPlayer reports after release().
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(before).getState());

        // a player opened after the activity saved its state replaces the earlier one
        controller.pause().stop().saveInstanceState(new Bundle());
        MusicPlayerDialog second = MusicPlayerDialog.showForPath(activity, song.getPath());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, activity.getFragmentManager().findFragmentByTag("MusicPlayer"));
        assertFalse(first.isAdded());
    }

    @Test
    public void videoPlayerLoadsANewVideoWhileShownAndExplainsAMissingOne() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        File clip = make("clip.mp4", "testsrc=duration=1:size=64x48:rate=10", 1000);
        File next = make("next.mp4", "testsrc=duration=1:size=64x48:rate=10", 1000);
        ActivityController<VideoPlayer> controller = Robolectric.buildActivity(VideoPlayer.class,
                new Intent(app(), VideoPlayer.class).setData(Uri.fromFile(clip))).setup();
        // newIntent delivers a second intent to the player that is already running. The new data
        // and EXTRA_TITLE replace the first clip and the title.
        controller.newIntent(new Intent(app(), VideoPlayer.class).setData(Uri.fromFile(next)).putExtra(Intent.EXTRA_TITLE, "next"));
        VideoPlayer player = controller.get();
        assertEquals("next", player.getToolbar().getTitle().toString());
        assertEquals(Uri.fromFile(next).toString(), shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoURIString());

        // started without a video: it says so, with an OK button alone
        player = Robolectric.buildActivity(VideoPlayer.class, new Intent(app(), VideoPlayer.class)).setup().get();
        androidx.appcompat.app.AlertDialog note = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(player.getString(R.string.vp_unable_playing_video), ((TextView) note.findViewById(android.R.id.message)).getText().toString());
        // A hidden negative button leaves OK as the only choice.
        assertEquals(View.GONE, note.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void videoListTakesTheRequestedLayout() {
        VideoAdapter adapter = new VideoAdapter(app(), null);
        RecyclerView list = new RecyclerView(app());
        // Layout mode 1 installs a GridLayoutManager, and mode 0 installs a non-grid manager on
        // the same list.
        adapter.setLayoutMode(list, 1);
        assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
        adapter.setLayoutMode(list, 0);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    }
}
