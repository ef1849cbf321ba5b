package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissTouchListener;
import com.nhaarman.listviewanimations.util.ListViewWrapper;

/**
 * Swipe handler with undo. The first swipe on a row marks it pending and shows its undo view. A
 * second swipe on a pending row dismisses it.
 */
public class SwipeUndoTouchListener extends SwipeDismissTouchListener {

    private final UndoCallback callback;

    /**
     * Positions waiting for undo, and their row views keyed by position.
     */
    private final Collection<Integer> undoPositions = new LinkedList<>();
    private final Map<Integer, View> undoViews = new HashMap<>();

    /**
     * Positions and views dismissed since the last flush. finalizeDismiss clears both together.
     */
    private final List<Integer> dismissedPositions = new LinkedList<>();
    private final Collection<View> dismissedViews = new LinkedList<>();

    public SwipeUndoTouchListener(ListViewWrapper lv,
                                  UndoCallback callbacks) {
        super(lv, callbacks);
        this.callback = callbacks;
    }

    /**
     * Shows the view containing the content, and hides the undo view.
     * @param view The view to show the content, and hide the undo view on.
     */
    private void hideUndoView(View view) {
        callback.getPrimaryView(view).setVisibility(View.VISIBLE);
        callback.getUndoView(view).setVisibility(View.GONE);
    }

    /**
     * Shows the undo view, and hides the view containing the content.
     * @param view The view to hide the content, and show the undo view on.
     */
    private void showUndoView(View view) {
        callback.getPrimaryView(view).setVisibility(View.GONE);
        View undoView = callback.getUndoView(view);
        undoView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(undoView, "alpha", 0.0f, 1.0f).start();
    }

    /**
     * A pending row leaves the data set when flung. The first fling keeps the row in place so its
     * undo view can be shown.
     */
    @Override
    protected boolean willLeaveDataSetOnFling(View view, int position) {
        return undoPositions.contains(position);
    }

    /**
     * Pending positions are not removed here. finalizeDismiss drops them later because they are
     * also in dismissedPositions.
     */
    public void dismissPending() {
        for (Integer position : undoPositions) {
            View view = undoViews.get(position);
            performDismiss(view, position);
        }
    }

    @Override
    protected void afterCancelSwipe(View view, int position) {
        // A cancelled swipe may have been the last active one, so pending dismissals get a chance
        // to flush.
        finalizeDismiss();
    }

    @Override
    protected void restoreViewPresentation(View view) {
        super.restoreViewPresentation(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Set after super, so the row ends at height 0 whatever height the base method set.
        lp.height = 0;
        view.setLayoutParams(lp);
    }

    @Override
    protected void afterViewFling(View view, int position) {
        if (undoPositions.contains(position)) {
            // undoPositions is declared as a Collection, so this removes the Integer by value. On a
            // List, the int overload would remove by index instead.
            undoPositions.remove(position);
            // The map entry is removed with the position so the two stay in step.
            undoViews.remove(position);
            performDismiss(view, position);
            hideUndoView(view);
        } else {
            undoPositions.add(position);
            undoViews.put(position, view);
            // onUndoShown runs before the views switch, so the callback sees the row still showing
            // its content.
            callback.onUndoShown(view, position);
            showUndoView(view);
            restoreViewPresentation(view);
        }
    }

    @Override
    protected void finalizeDismiss() {
        // Flushes only when getActiveDismissCount() and getActiveSwipeCount() both return 0. Until then, dismissals keep
        // accumulating.
        if (getActiveDismissCount() == 0 && getActiveSwipeCount() == 0) {
            restoreViewPresentations(dismissedViews);
            notifyCallback(dismissedPositions);
            // Pending positions behind a dismissed one shift down, so they still name the same
            // rows.
            Collection<Integer> adjustedPendingPositions =
                    Util.processDeletions(undoPositions, dismissedPositions);
            undoPositions.clear();
            undoPositions.addAll(adjustedPendingPositions);
            dismissedViews.clear();
            dismissedPositions.clear();
        }
    }

    @Override
    protected void performDismiss(View view, int position) {
        super.performDismiss(view, position);
        // The view and the position are added together so the two lists grow in step until the
        // flush.
        dismissedViews.add(view);
        dismissedPositions.add(position);
        callback.onDismiss(view, position);
    }

    public boolean hasPendingItems() {
        return !undoPositions.isEmpty();
    }

    @Override
    protected void directDismiss(int position) {
        // There is no view here, so only the position is recorded before a flush is attempted.
        dismissedPositions.add(position);
        finalizeDismiss();
    }
}
