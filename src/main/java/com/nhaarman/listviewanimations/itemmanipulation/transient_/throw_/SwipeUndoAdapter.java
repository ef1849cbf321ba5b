package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;
import android.view.ViewGroup;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

public abstract class SwipeUndoAdapter extends package_.throw_.final_.PrN
{
    private Lpt8 transient_;
    private LpT5 throw_;


    @Override
    public void final__3(package_.throw_.final_.if_.AUX wrapper) {
        super.final__3(wrapper);
        transient_ = new Lpt8(wrapper, throw_);
        // A DynamicListView does not get this handler as its touch listener here; any other list
        // does.
        if (!(wrapper.final__2() instanceof DynamicListView)) {
            wrapper.final__2().setOnTouchListener(transient_);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows may only be built after a list has been attached.
        if (if__2() == null) {
            throw new IllegalArgumentException("Call setAbsListView() on this SwipeUndoAdapter before setAdapter()!");
        }
        return super.getView(position, convertView, parent);
    }

    protected SwipeUndoAdapter() {
        super(null);
    }
}
