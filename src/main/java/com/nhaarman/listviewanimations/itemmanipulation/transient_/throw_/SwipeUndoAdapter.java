/*
 * Decorates a BaseAdapter so list rows can be swiped away with an undo step. When the list view
 * wrapper is set, the adapter builds a SwipeUndoTouchListener from that wrapper and the
 * UndoCallback given to the constructor. The wrapper must therefore be set before the list asks
 * for views, which getView checks.
 */
package com.nhaarman.listviewanimations.itemmanipulation.transient_.throw_;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nhaarman.listviewanimations.itemmanipulation.DynamicListView;

public abstract class SwipeUndoAdapter extends com.nhaarman.listviewanimations.BaseAdapterDecorator
{
    private SwipeUndoTouchListener swipeUndoTouchListener;
    private UndoCallback undoCallback;


    @Override
    public void setListViewWrapper(com.nhaarman.listviewanimations.util.ListViewWrapper wrapper) {
        super.setListViewWrapper(wrapper);
        swipeUndoTouchListener = new SwipeUndoTouchListener(wrapper, undoCallback);
        // A DynamicListView is not given the listener here; other list views get it as their touch
        // listener.
        if (!(wrapper.getListView() instanceof DynamicListView)) {
            wrapper.getListView().setOnTouchListener(swipeUndoTouchListener);
        }
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getListViewWrapper() == null) {
            throw new IllegalArgumentException("Call setAbsListView() on this SwipeUndoAdapter before setAdapter()!");
        }
        return super.getView(position, convertView, parent);
    }

    protected SwipeUndoAdapter(BaseAdapter adapter, UndoCallback callbacks) {
        super(adapter);
        undoCallback = callbacks;
    }
}
