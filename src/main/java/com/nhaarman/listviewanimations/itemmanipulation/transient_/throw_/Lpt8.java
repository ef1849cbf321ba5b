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
public class Lpt8 extends SwipeDismissTouchListener {

    private final LpT5 this_;

    /**
     * Positions waiting for undo, and their row views keyed by position.
     */
    private final Collection<Integer> extends_ = new LinkedList<>();
    private final Map<Integer, View> short_ = new HashMap<>();

    /**
     * Positions and views dismissed since the last flush. finalizeDismiss clears both together.
     */
    private final List<Integer> return_ = new LinkedList<>();
    private final Collection<View> static_ = new LinkedList<>();

    public Lpt8(ListViewWrapper lv,
                LpT5 callbacks) {
        super(lv, callbacks);
        this.this_ = callbacks;
    }

    /**
     * Shows the view containing the content, and hides the undo view.
     * @param view The view to show the content, and hide the undo view on.
     */
    private void package__2(View view) {
        this_.final__3(view).setVisibility(View.VISIBLE);
        this_.if__2(view).setVisibility(View.GONE);
    }

    /**
     * Shows the undo view, and hides the view containing the content.
     * @param view The view to hide the content, and show the undo view on.
     */
    private void transient__3(View view) {
        this_.final__3(view).setVisibility(View.GONE);
        View undoView = this_.if__2(view);
        undoView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(undoView, "alpha", 0.0f, 1.0f).start();
    }

    @Override
    protected boolean willLeaveDataSetOnFling(View view, int position) {
        return extends_.contains(position);
    }

    public void else_() {
        for (Integer position : extends_) {
            View view = short_.get(position);
            performDismiss(view, position);
        }
    }

    @Override
    protected void afterCancelSwipe(View view, int position) {
        finalizeDismiss();
    }

    @Override
    protected void restoreViewPresentation(View view) {
        super.restoreViewPresentation(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = 0;
        view.setLayoutParams(lp);
    }

    @Override
    protected void afterViewFling(View view, int position) {
        if (extends_.contains(position)) {
            // extends_ is declared as a Collection, so this removes the Integer by value. On a
            // List, the int overload would remove by index instead.
            extends_.remove(position);
            short_.remove(position);
            performDismiss(view, position);
            package__2(view);
        } else {
            extends_.add(position);
            short_.put(position, view);
            this_.final__4(view, position);
            transient__3(view);
            restoreViewPresentation(view);
        }
    }

    @Override
    protected void finalizeDismiss() {
        // Flushes only when getActiveDismissCount() and getActiveSwipeCount() both return 0. Until then, dismissals keep
        // accumulating.
        if (getActiveDismissCount() == 0 && getActiveSwipeCount() == 0) {
            restoreViewPresentations(static_);
            notifyCallback(return_);
            // Pending positions behind a dismissed one shift down, so they still name the same
            // rows.
            Collection<Integer> adjustedPendingPositions =
                    AUX.final__2(extends_, return_);
            extends_.clear();
            extends_.addAll(adjustedPendingPositions);
            static_.clear();
            return_.clear();
        }
    }

    @Override
    protected void performDismiss(View view, int position) {
        super.performDismiss(view, position);
        static_.add(view);
        return_.add(position);
        this_.if__3(view, position);
    }

    public boolean protected_() {
        return !extends_.isEmpty();
    }

    @Override
    protected void directDismiss(int position) {
        return_.add(position);
        finalizeDismiss();
    }
}
