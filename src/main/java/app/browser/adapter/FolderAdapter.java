/*
 * Shows each File of a list as one row holding its name. The base adapter calls newView only when
 * it has no recycled row to reuse, and newView stores a holder in the row's tag. bindView then
 * reads that holder back and fills in the name.
 */
package app.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.util.List;

import app.browser.LayoutIds;
import app.browser.ViewIds;

public class FolderAdapter extends ItemListAdapter<File> {

    public FolderAdapter(Context context, List<File> items) {
        super(context, items);
    }

    @Override
    public View newView(Context context, int position, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(
                LayoutIds.dsd_folder_item, parent, false);

        // bindView casts the tag straight back to a holder, so every row it receives must have
        // been built by newView.
        root.setTag(new FolderViewHolder(root));

        return root;
    }

    @Override
    public void bindView(View root, Context context, File item) {
        FolderViewHolder viewHolder = (FolderViewHolder) root.getTag();

        viewHolder.bindName(item);
    }

    private class FolderViewHolder {
        TextView nameView;

        FolderViewHolder(View root) {
            nameView = (TextView) root.findViewById(
                    ViewIds.folder_name);
        }

        // Only visible directories get their name shown.
        void bindName(File file) {
            if (file != null
                    && !file.isHidden()
                    && file.isDirectory()) {
                nameView.setText(file.getName());
            } else {
                // Clearing the text instead of leaving it keeps a recycled row from still showing
                // the previous file's name.
                nameView.setText(null);
            }
        }
    }
}
