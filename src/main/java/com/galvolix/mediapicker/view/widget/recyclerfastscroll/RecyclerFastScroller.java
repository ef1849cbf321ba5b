/*
 * Adds a small grey handle in the constructor, and attachRecyclerView hooks the list's scroll
 * events to updateHandle, which places the handle by scroll offset. Touch moves on the handle go
 * the other way, through scrollListTo, which maps the finger's height in this view to an adapter
 * position. updateHandle needs attachRecyclerView to have been called first, and it only runs from
 * the scroll listener registered there.
 */
package com.galvolix.mediapicker.view.widget.recyclerfastscroll;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A thin handle along the side of a RecyclerView that follows its scroll position; dragging the
 * handle scrolls the list to the matching row.
 */
public class RecyclerFastScroller extends FrameLayout {

    private final View handle;
    private RecyclerView recyclerView;
    private OnTouchListener handleTouchListener;

    public RecyclerFastScroller(Context context) {
        this(context, null);
    }

    public RecyclerFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        handle = new View(context);
        handle.setBackgroundColor(Color.GRAY);
        // The handle is 6 by 48 dp, placed at the top end corner and moved later only by
        // translation.
        addView(handle, new LayoutParams(dp(6), dp(48), Gravity.END | Gravity.TOP));
        handle.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The extra listener sees every event first, but its return value is ignored.
                // Returning true keeps the whole gesture on the handle.
                if (handleTouchListener != null) handleTouchListener.onTouch(v, event);
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // Raw screen Y minus this view's top on screen gives the finger's height
                    // inside the scroller.
                    scrollListTo(event.getRawY() - getLocationOnScreenY());
                }
                return true;
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private int getLocationOnScreenY() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1];
    }

    public void setOnHandleTouchListener(OnTouchListener listener) {
        handleTouchListener = listener;
    }

    public void attachRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                updateHandle();
            }
        });
    }

    private void scrollListTo(float y) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        // The fraction is clamped to 0..1, and height 0 before layout is treated as 1. For
        // example, y 250 in a height of 1000 with 101 items gives 0.25 and position 25.
        float fraction = Math.max(0f, Math.min(1f, y / Math.max(1, getHeight())));
        if (count > 0) recyclerView.scrollToPosition(Math.round(fraction * (count - 1)));
    }

    private void updateHandle() {
        // Scrollable distance is the content length minus the visible part, for example 3000 -
        // 1000 = 2000.
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        // The scroller hides itself when the whole list fits on screen.
        setVisibility(range > 0 ? VISIBLE : INVISIBLE);
        if (range <= 0) return;
        float fraction = recyclerView.computeVerticalScrollOffset() / (float) range;
        // An offset of 500 out of 2000 puts the handle a quarter of the way down the free track,
        // which is the height minus the handle's height.
        handle.setTranslationY(fraction * (getHeight() - handle.getHeight()));
    }
}
