/*
 * Backs a list view with a List that can be replaced, leaving row creation and filling to
 * subclasses. getView asks newView for a row only when no recycled view is passed in, then calls
 * bindView with the item at that position. setItems swaps the list and notifies observers so the
 * view redraws.
 */
package app.browser.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class ItemListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> items;

    ItemListAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    // Returns a new View.
    public abstract View newView(Context context, int position, ViewGroup parent);

    // Binds the data to the view.
    public abstract void bindView(View root, Context context, T item);

    public void setItems(List<T> items) {
        this.items = items;

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public T getItem(int position) {
        // A null list, or a position at or past the end, gives null instead of throwing; with 3
        // items, position 3 returns null, so bindView must accept a null item.
        if (items != null
                && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when setItems supplies a
        // list in another order.
        return position;
    }

    @Override
    public View getView(int position, View root, ViewGroup parent) {
        if (root == null) {
            root = newView(context, position, parent);
        }

        bindView(root, context, getItem(position));

        return root;
    }
}
