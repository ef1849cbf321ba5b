/*
 * Drives the audio page of MediaPickActivity over three audio files registered with the media
 * provider. It checks the row texts, search filtering, all eight sort orders, pull-to-refresh
 * replacing the loader, and that tapping a row returns that file. setUp opens the picker and waits
 * for all three rows. titles reads cursor column 0 row by row, so the checks see the order the
 * adapter holds.
 */
package app.media.picker.video;

import static app.media.picker.video.PickerFixtures.makeAudio;
import static app.media.picker.video.PickerFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.content.Loader;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.lannoza.smartaudioeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioPickFragmentTest {

    private File alpha;
    private MediaPickActivity activity;
    private AudioPickFragment page;

    @Before
    public void setUp() throws Exception {
        // With true the list loads straight away; MediaPickPagesTest passes false to reach the
        // permission request.
        PickerFixtures.registerMediaProvider(true);
        // dates: bravo oldest, alpha newest; durations (and sizes): alpha 1 s, charlie 2 s, bravo 3 s
        alpha = makeAudio("alpha.mp3", 1, 3000, "Ann", "First");
        makeAudio("bravo.mp3", 3, 1000, "Bob", "Second");
        makeAudio("charlie.mp3", 2, 2000, "Cid", "Third");
        // get() returns the activity that openPicker built.
        activity = PickerFixtures.openPicker(1).get();
        page = (AudioPickFragment) activity.getSupportFragmentManager().findFragmentByTag("list");
        // The list loads in the background, so the test polls until all three rows are there.
        waitFor(() -> page.adapter.getItemCount() == 3);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < page.adapter.getItemCount(); i++) titles.add(page.adapter.moveCursorTo(i).getString(0));
        return titles;
    }

    @Test
    public void listsSearchesSortsAndRefreshes() throws Exception {
        // Idling lets the RecyclerView lay out its rows before getChildAt reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.view.View row = page.recyclerView.getChildAt(0);
        // Before any sort is chosen, alpha, the newest, comes first.
        assertEquals("alpha", ((TextView) row.findViewById(R.id.tv_audio_title)).getText().toString());
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_audio_artist)).getText().toString());
        assertEquals("First", ((TextView) row.findViewById(R.id.tv_audio_album)).getText().toString());

        // "rav" is found inside "bravo", not at its start, and matches nothing else.
        page.searchField.setText("rav");
        waitFor(() -> page.adapter.getItemCount() == 1);
        assertEquals(Arrays.asList("bravo"), titles());
        // Clearing the search brings all three rows back.
        page.searchField.setText("");
        waitFor(() -> page.adapter.getItemCount() == 3);

        // Order 3 is alphabetical and order 2 its reverse. Every other order gives either alpha,
        // charlie, bravo or its reverse, because newest-first date, shortest-first duration and
        // smallest-first size all rank the three files the same way.
        String[][] expected = {
                {"alpha", "charlie", "bravo"}, {"bravo", "charlie", "alpha"},
                {"charlie", "bravo", "alpha"}, {"alpha", "bravo", "charlie"},
                {"bravo", "charlie", "alpha"}, {"alpha", "charlie", "bravo"},
                {"bravo", "charlie", "alpha"}, {"alpha", "charlie", "bravo"}};
        for (int order = 0; order < 8; order++) {
            page.showSortDialog();
            // The latest dialog is the one showSortDialog has just opened.
            ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // The dialog lists eight options, one per row of expected.
            assertEquals(8, options.getCount());
            options.performItemClick(options.getChildAt(order), order, order);
            final List<String> want = Arrays.asList(expected[order]);
            // Waiting for loading to end as well keeps a list that is still being reloaded from
            // passing the check.
            waitFor(() -> titles().equals(want) && !page.adapter.isLoading());
        }

        // Loader 1 is kept so the check after the refresh can tell whether it was replaced.
        Loader<?> before = activity.getSupportLoaderManager().getLoader(1);
        // The refresh listener is private in SwipeRefreshLayout, so reflection reads it and calls
        // onRefresh directly, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(page.refreshLayout)).onRefresh();
        waitFor(() -> !page.adapter.isLoading());
        // The refresh made a new loader instance instead of reusing the old one.
        assertNotSame(before, activity.getSupportLoaderManager().getLoader(1));
        assertEquals(3, page.adapter.getItemCount());
    }

    @Test
    public void tappingARowReturnsTheFileToTheCaller() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Looks up alpha's position, whatever order the list is in now.
        int position = titles().indexOf("alpha");
        page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        // The picker hands the file to an Activity-class component with ARG_RETURN_DATA set and
        // the file's Uri as data.
        assertEquals(Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("ARG_RETURN_DATA", false));
        assertEquals(Uri.fromFile(alpha), started.getData());
        // The picker closes after handing the file over.
        assertTrue(activity.isFinishing());
    }
}
