/*
 * Robolectric test that swipes the first row of a ListView across the list's full width. It then
 * checks that SwipeUndoAdapter reports position 0 to onUndoShown and hides the row's content view
 * in favour of its undo view. Each row is built in code as a FrameLayout holding a content view
 * and a hidden undo view, and the callback maps those two children to the primary and undo views.
 */
package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeUndoAdapterTest {

    /**
     * All events of one gesture share the down time, while the event time is the current uptime.
     * The event is recycled once it has been dispatched.
     */
    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void firstSwipeOnARowShowsItsUndoView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Resource id 0 is never inflated because getView is overridden and builds every row
        // itself.
        ArrayAdapter<String> rows = new ArrayAdapter<String>(activity, 0, new String[]{"a", "b", "c"}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout row = new FrameLayout(activity);
                TextView content = new TextView(activity);
                content.setText(getItem(position));
                TextView undo = new TextView(activity);
                undo.setText("undo");
                undo.setVisibility(View.GONE);
                row.addView(content);
                row.addView(undo);
                return row;
            }
        };
        final List<Integer> shown = new ArrayList<>();
        SwipeUndoAdapter adapter = new SwipeUndoAdapter(rows, new UndoCallback() {
            public View getPrimaryView(View view) { return ((ViewGroup) view).getChildAt(0); }
            public View getUndoView(View view) { return ((ViewGroup) view).getChildAt(1); }
            public void onUndoShown(View view, int position) { shown.add(position); }
            public void onDismiss(View view, int position) { }
            public void onDismiss(ViewGroup listView, int[] positions) { }
        }) { };
        ListView list = new ListView(activity);
        adapter.setAbsListView(list);
        list.setAdapter(adapter);
        activity.setContentView(list);
        // Idling lets the list lay out, so getChildAt(0), getHeight and getWidth return a real row
        // and real sizes.
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        float y = row.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        touch(list, down, MotionEvent.ACTION_DOWN, 10, y);
        // Moves go right in 50-pixel steps from x=60 up to the list width, with 10 ms of clock
        // between them. On a list 480 pixels wide that is nine moves, from 60 to 460.
        for (int x = 60; x <= list.getWidth(); x += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            touch(list, down, MotionEvent.ACTION_MOVE, x, y);
        }
        touch(list, down, MotionEvent.ACTION_UP, list.getWidth(), y);
        // Two seconds of looper time let animations and posted work finish before the views are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of(0), shown);
        row = (ViewGroup) list.getChildAt(0);
        assertEquals(View.GONE, row.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, row.getChildAt(1).getVisibility());
        // A positive height shows the undo view was laid out, not only marked visible.
        assertTrue(row.getChildAt(1).getHeight() > 0);
    }
}
