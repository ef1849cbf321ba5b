/*
 * Feeds a RecyclerView from a database Cursor, using the cursor's row count as the item count and
 * its "_id" column as item ids. A DataSetObserver on the current cursor sets dataValid on change
 * or invalidation and refreshes the list, and swapCursor moves that observer to each new cursor.
 * Subclasses supply bindItem, which onBindViewHolder calls after moving the cursor to the bound
 * position. An optional empty view follows the cursor and the loading state.
 */
package app.media.picker.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CursorRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private Context context;
    private Cursor cursor;
    private DataSetObserver observer;
    private int idColumn;
    private View emptyView;
    /**
     * False when there is no cursor or the observer reported invalidation; while false the adapter
     * reports zero items.
     */
    private boolean dataValid;
    private boolean loading;

    public CursorRecyclerAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
        this.dataValid = this.cursor != null;
        // Here a missing "_id" column gives -1, whereas swapCursor throws for it.
        this.idColumn = this.dataValid ? this.cursor.getColumnIndex("_id") : -1;
        this.observer = new CursorObserver();
        if (this.cursor != null) {
            this.cursor.registerDataSetObserver(this.observer);
        }
    }

    @Override
    public int getItemCount() {
        if (this.dataValid && this.cursor != null) {
            return this.cursor.getCount();
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns 0 when the data is invalid or the cursor can't reach the position.
        if (this.dataValid && this.cursor != null && this.cursor.moveToPosition(position)) {
            return this.cursor.getLong(this.idColumn);
        }
        return 0;
    }

    public abstract void bindItem(VH vh, Cursor cursor);

    /**
     * Unlike swapCursor, this closes the cursor it replaces; passing the current cursor closes
     * nothing because swapCursor then returns null.
     */
    public void changeCursor(Cursor cursor) {
        Cursor old = swapCursor(cursor);
        if (old != null) {
            old.close();
        }
    }

    public void setEmptyView(View view) {
        this.emptyView = view;
        if (this.emptyView != null) {
            // A newly set empty view starts hidden until a swap or setLoading decides its
            // visibility.
            this.emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * Example: loading false with 0 items shows the empty view; loading true, or 3 items, hides it
     * with GONE.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        if (this.emptyView != null) {
            // The empty view is shown only when loading has finished and there are
            // no items.
            this.emptyView.setVisibility((this.loading || getItemCount() != 0) ? View.GONE : View.VISIBLE);
        }
    }

    public Cursor swapCursor(Cursor cursor) {
        // Swapping in the same cursor returns null, so changeCursor never closes the cursor still
        // in use.
        if (cursor == this.cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        // The observer leaves the old cursor before joining the new one, so later changes to the
        // old cursor no longer refresh this adapter.
        if (this.cursor != null && this.observer != null) {
            this.cursor.unregisterDataSetObserver(this.observer);
        }
        this.cursor = cursor;
        if (this.cursor != null) {
            if (this.observer != null) {
                this.cursor.registerDataSetObserver(this.observer);
            }
            this.idColumn = cursor.getColumnIndexOrThrow("_id");
            this.dataValid = true;
        } else {
            this.idColumn = -1;
            this.dataValid = false;
        }
        notifyDataSetChanged();
        if (this.emptyView != null) {
            // The empty view is shown for a null or empty cursor; otherwise it is INVISIBLE,
            // which still takes up layout space.
            this.emptyView.setVisibility((cursor == null || cursor.getCount() == 0) ? View.VISIBLE : View.INVISIBLE);
        }
        // The old cursor is returned still open; closing it is left to the caller.
        return oldCursor;
    }

    @Override
    public void onBindViewHolder(VH holder, int i) {
        // Binding with invalid data, or at a position the cursor can't reach, throws instead of
        // showing a wrong row.
        if (!this.dataValid) {
            throw new IllegalStateException("this should only be called when the cursor is valid");
        } else if (this.cursor.moveToPosition(i)) {
            bindItem(holder, this.cursor);
        } else {
            throw new IllegalStateException("couldn't move cursor to position " + i);
        }
    }

    /**
     * Returns the shared cursor itself, whatever the move result, or null when there is none;
     * callers must check the position themselves.
     */
    public Cursor moveCursorTo(int position) {
        if (this.cursor == null) {
            return null;
        }
        this.cursor.moveToPosition(position);
        return this.cursor;
    }

    public boolean isDataValid() {
        return this.dataValid;
    }

    public boolean isLoading() {
        return this.loading;
    }

    public Context getContext() {
        return this.context;
    }

    /**
     * Keeps dataValid in step with the cursor: onChanged marks it valid, onInvalidated marks it
     * invalid, and both rebind the whole list.
     */
    private class CursorObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            super.onChanged();
            CursorRecyclerAdapter.this.dataValid = true;
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            CursorRecyclerAdapter.this.dataValid = false;
            CursorRecyclerAdapter.this.notifyDataSetChanged();
        }
    }
}
