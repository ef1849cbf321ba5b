/*
 * Sets the gap around each RecyclerView grid cell so that every column gives up the same width to
 * spacing, and neighbouring cells together leave one spacing between them. The column is the
 * adapter position modulo the span count, and left and right are swapped when the view's language
 * reads right to left.
 */
package com.galvolix.mediapicker.view.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private Context context;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    // Right-to-left is decided from the locale's language code.
    private boolean isRtl() {
        if (this.context == null) return false;
        String lang = this.context.getResources().getConfiguration().locale.getLanguage();
        return "ar".equals(lang) || "fa".equals(lang) || "iw".equals(lang) || "he".equals(lang);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The context comes from the first decorated view, so isRtl returns false until an item is
        // measured.
        if (this.context == null) {
            this.context = view.getContext();
        }

        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount;

        if (this.includeEdge) {
            if (isRtl()) {
                outRect.right = this.spacing - (column * this.spacing / this.spanCount);
                outRect.left = ((column + 1) * this.spacing / this.spanCount);
            } else {
                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right 30/10, 20/20
                // and 10/30, so every edge and gap is 30.
                outRect.left = this.spacing - (column * this.spacing / this.spanCount);
                outRect.right = ((column + 1) * this.spacing / this.spanCount);
            }

            // Only the first row gets a top edge, and every row gets a bottom gap.
            if (position < spanCount) {
                outRect.top = this.spacing;
            }
            outRect.bottom = this.spacing;
        } else {
            if (isRtl()) {
                outRect.right = column * this.spacing / this.spanCount;
                outRect.left = this.spacing - ((column + 1) * this.spacing / this.spanCount);
            } else {
                // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, so there is
                // no outer edge and each inner gap is 30.
                outRect.left = column * this.spacing / this.spanCount;
                outRect.right = this.spacing - (column + 1) * this.spacing / this.spanCount;
            }

            if (position >= spanCount) {
                outRect.top = this.spacing;
            }
        }
    }
}
