package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;
import android.view.ViewGroup;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import package_.do_.final_.AuX;

/**
 * Swipe handler with undo. The first swipe on a row marks it pending and shows its undo view. A
 * second swipe on a pending row dismisses it.
 */
public class Lpt8 extends com.nhaarman.listviewanimations.itemmanipulation.transient_.LpT5 {

    private final LpT5 this_;

    /**
     * Positions waiting for undo, and their row views keyed by position.
     */
    private final Collection<Integer> extends_ = new LinkedList<>();
    private final Map<Integer, View> short_ = new HashMap<>();

    /**
     * Positions and views dismissed since the last flush. native_ clears both together.
     */
    private final List<Integer> return_ = new LinkedList<>();
    private final Collection<View> static_ = new LinkedList<>();

    public Lpt8(package_.throw_.final_.if_.AUX lv,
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
        AuX.final__10(undoView, "alpha", 0.0f, 1.0f).continue_();
    }

    @Override
    protected boolean do__2(View view, int position) {
        return extends_.contains(position);
    }

    public void else_() {
        for (Integer position : extends_) {
            View view = short_.get(position);
            native__2(view, position);
        }
    }

    @Override
    protected void final__12(View view, int position) {
        native_();
    }

    @Override
    protected void if__6(View view) {
        super.if__6(view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = 0;
        view.setLayoutParams(lp);
    }

    @Override
    protected void if__7(View view, int position) {
        if (extends_.contains(position)) {
            // extends_ is declared as a Collection, so this removes the Integer by value. On a
            // List, the int overload would remove by index instead.
            extends_.remove(position);
            short_.remove(position);
            native__2(view, position);
            package__2(view);
        } else {
            extends_.add(position);
            short_.put(position, view);
            this_.final__4(view, position);
            transient__3(view);
            if__6(view);
        }
    }

    @Override
    protected void native_() {
        // Flushes only when continue_() and final__8() both return 0. Until then, dismissals keep
        // accumulating.
        if (continue_() == 0 && final__8() == 0) {
            final__3(static_);
            final__4(return_);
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
    protected void native__2(View view, int position) {
        super.native__2(view, position);
        static_.add(view);
        return_.add(position);
        this_.if__3(view, position);
    }

    public boolean protected_() {
        return !extends_.isEmpty();
    }

    @Override
    protected void transient_(int position) {
        return_.add(position);
        native_();
    }
}
