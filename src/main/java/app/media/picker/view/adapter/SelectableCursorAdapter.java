/*
 * Adds id-based multi-selection to the cursor adapter: selected ids are kept in the order they
 * were toggled on, each with its path, and rows call isSelected when binding. Row taps go to one
 * SelectionListener, which the view holders look up at tap time.
 */
package app.media.picker.view.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class SelectableCursorAdapter<VH extends RecyclerView.ViewHolder> extends CursorRecyclerAdapter<VH> implements com.galvolix.mediapicker.view.widget.Selectable {
    private SelectionListener selectionListener;
    /**
     * Ids in the order they were selected; getSelectedPaths follows this order.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private Map<Long, String> selectedPaths = new HashMap<>();

    public SelectableCursorAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    public int getSelectedCount() {
        return selectedIds.size();
    }

    public void clearSelection() {
        // With nothing selected there is nothing to rebind, so only the path map is cleared.
        if (selectedIds.isEmpty()) {
            selectedPaths.clear();
            return;
        }
        selectedIds.clear();
        selectedPaths.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so changes made through it change the selection.
     */
    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public String getSelectedPath(long id) {
        return selectedPaths.get(id);
    }

    /**
     * Negative ids and empty paths are ignored. Toggling doesn't rebind rows, so rows show the
     * change only after notifySelectionChanged or another refresh. Example: toggling id 7 twice
     * leaves it unselected.
     */
    public void toggleSelection(long id, String path) {
        if (id >= 0 && !TextUtils.isEmpty(path)) {
            if (selectedIds.contains(id)) {
                // The long id boxes to Long, so this removes by value, not by index.
                selectedIds.remove(id);
                selectedPaths.remove(id);
                return;
            }

            selectedIds.add(id);
            selectedPaths.put(id, path);
        }
    }

    // Rebinds the rows so their selection markers match the selected ids again.
    public void notifySelectionChanged() {
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public boolean isSelected(long id) {
        return selectedIds.contains(id);
    }

    public SelectionListener getSelectionListener() {
        return selectionListener;
    }

    /**
     * Example: selecting 4 and then 2 yields the path of 4 first and the path of 2 second.
     */
    public String[] getSelectedPaths() {
        String[] selectedPathsStrings = new String[selectedIds.size()];
        int index = 0;
        Iterator<Long> it = selectedIds.iterator();
        while (it.hasNext()) {
            selectedPathsStrings[index] = selectedPaths.get(it.next());
            index++;
        }
        return selectedPathsStrings;
    }

    public interface SelectionListener {
        void onItemClick(View view, int position);

        boolean onItemLongClick(View view, int position);

        void onPlayClick(View view, int position);
    }
}
