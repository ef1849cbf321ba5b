package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;

/**
 * SwipeUndoTouchListener uses getPrimaryView to get a row's content view and getUndoView to get
 * its undo view.
 */
public interface UndoCallback extends com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback {

    View getPrimaryView(View view);

    /**
     * Called when a row first becomes pending, before its undo view is shown.
     */
    void onUndoShown(View view, int position);

    View getUndoView(View view);

    void onDismiss(View view, int position);
}
