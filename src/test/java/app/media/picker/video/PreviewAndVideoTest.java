package app.media.picker.video;

import static app.media.picker.video.PickerFixtures.app;
import static app.media.picker.video.PickerFixtures.lastStarted;
import static app.media.picker.video.PickerFixtures.make;
import static app.media.picker.video.PickerFixtures.makeAudio;
import static app.media.picker.video.PickerFixtures.openPicker;
import static app.media.picker.video.PickerFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.providers.media.MediaProvider;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.videoplayer.player.VideoPlayer;
import com.lannoza.smartaudioeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileWriter;

@RunWith(RobolectricTestRunner.class)
public class PreviewAndVideoTest {

    private static void longPress(AudioPickFragment page, String title) {
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            if (title.equals(page.adapter.moveCursorTo(i).getString(0)))
                page.recyclerView.findViewHolderForAdapterPosition(i).itemView.performLongClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(View dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.play_icon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void previewPlaysPausesSeeksAndReportsAnUnplayableFile() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        File song = makeAudio("song.mp3", 3, 2000, "Ann", "First");
        File broken = new File(song.getParent(), "broken.mp3");
        try (FileWriter writer = new FileWriter(broken)) {
            writer.write("not audio");
        }
        MediaProvider.addFile(app(), broken, null, null, 2000);
        // the host's media engine (Robolectric's) is told what the real file holds
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), Uri.fromFile(song)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        MediaPickActivity activity = openPicker(1).get();
        AudioPickFragment page = (AudioPickFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> page.adapter.getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();

        longPress(page, "song");
        View dialog = activity.getFragmentManager().findFragmentByTag("MusicPlayer").getView();
        assertEquals("song", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.mp_ic_pause, iconOf(dialog));
        dialog.findViewById(R.id.play).performClick();
        assertEquals(R.drawable.mp_ic_play, iconOf(dialog));
        SeekBar seekBar = dialog.findViewById(R.id.seek_bar);
        assertEquals(3000, seekBar.getMax());
        seekBar.setProgress(2000);
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2000, true);
        dialog.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.mp_ic_pause, iconOf(dialog));
        assertEquals("00:02", ((TextView) dialog.findViewById(R.id.time_progress)).getText().toString());

        longPress(page, "broken");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(activity.getString(R.string.mp_error_playing_music_message), shadowOf(error).getMessage().toString());
    }

    @Test
    public void videoListOpensTheVideoPlayer() throws Exception {
        PickerFixtures.registerMediaProvider(true);
        File clip = make("clip.mp4", "testsrc=duration=1:size=64x48:rate=10", 1000);
        MediaProvider.addFile(app(), clip, null, null, 1000);
        MediaPickActivity activity = openPicker(0).get();
        VideoPickFragment page = (VideoPickFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        waitFor(() -> page.adapter.getItemCount() == 1);
        shadowOf(Looper.getMainLooper()).idle();
        View row = page.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("clip", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        assertEquals("00:01", ((TextView) row.findViewById(R.id.video_duration)).getText().toString());

        row.performLongClick();
        Intent play = lastStarted(activity);
        assertEquals(VideoPlayer.class.getName(), play.getComponent().getClassName());
        VideoPlayer player = Robolectric.buildActivity(VideoPlayer.class, play).setup().get();
        assertEquals("clip", player.getToolbar().getTitle().toString());
        assertEquals(Uri.fromFile(clip).toString(), shadowOf((android.widget.VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
