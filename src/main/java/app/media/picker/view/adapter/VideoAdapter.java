/*
 * Binds video rows from a media cursor into list or grid items that show title, size, duration and
 * a Glide thumbnail loaded from the file path, and passes row and play-button taps to the shared
 * selection listener. setLayoutMode picks a list manager or a two-column grid manager with a
 * matching decoration and reattaches the adapter. onCreateViewHolder reads the stored mode to
 * inflate the matching item layout. Each id keeps a Glide signature string, and swapCursor renews
 * it when a path turns up under a different id, which forces a fresh thumbnail.
 */
package app.media.picker.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mediapicker.util.FormatUtils;
import com.galvolix.mediapicker.util.LinearLayoutManagerWithSmoothScroller;
import com.galvolix.mediapicker.view.widget.GridSpacingItemDecoration;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import app.resources.AttrRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.ResourceIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public class VideoAdapter extends SelectableCursorAdapter<VideoAdapter.VideoViewHolder> {
    /**
     * Created on first use and kept, so switching modes reuses the same decoration objects.
     */
    private com.galvolix.mediapicker.view.widget.GridSpacingItemDecoration gridDecoration;
    private androidx.recyclerview.widget.DividerItemDecoration linearDecoration;
    /**
     * Stays -1 until setLayoutMode accepts 0 or 1; any value other than 1 inflates the list item
     * layout.
     */
    private int layoutMode = -1;
    /**
     * Last id bound for each path; markChangedIds compares each new cursor against it.
     */
    private Map<String, Long> pathToId = new HashMap<>();
    /**
     * Per-id Glide signature, created at the first bind that has a path and renewed only by
     * markChangedIds.
     */
    private Map<Long, String> idToStamp = new HashMap<>();

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView thumbnail;
        ImageView playIcon;
        TextView sizeText;
        TextView durationText;
        TextView titleText;
        FrameLayout playArea;
        FrameLayout activeOverlay;

        VideoViewHolder(View view) {
            super(view);
            rootView = view;
            sizeText = view.findViewById(IdRes.video_size);
            durationText = view.findViewById(IdRes.video_duration);
            titleText = view.findViewById(IdRes.video_title);
            thumbnail = view.findViewById(IdRes.photo);
            playArea = view.findViewById(IdRes.play);
            playIcon = view.findViewById(IdRes.ic_play);
            activeOverlay = view.findViewById(IdRes.mpick_active);
            // An alpha of 70 out of 255 makes the duration label's background about 27% opaque.
            durationText.getBackground().setAlpha(70);
        }

        /**
         * There is no null check here, so the cursor must be non-null and on the row to show. The
         * path is read from column 4 here, not from column 1.
         */
        void bind(Cursor cursor) {
            long id = cursor.getLong(9);
            long size = cursor.getLong(6);
            long duration = cursor.getLong(7);
            String title = cursor.getString(0);
            String path = cursor.getString(4);
            // An empty title falls back to the path's file name without its extension.
            if (TextUtils.isEmpty(title)) {
                title = FormatUtils.stripExtension(path);
            }

            // Size and duration text come from FormatUtils formatting of the raw column values.
            sizeText.setText(FormatUtils.formatFileSize(size));
            durationText.setText(FormatUtils.formatDuration(duration));
            titleText.setText(title);

            if (isSelected(id)) {
                activeOverlay.setVisibility(View.VISIBLE);
            } else {
                activeOverlay.setVisibility(View.INVISIBLE);
            }

            // Rows without a path get no thumbnail request and no signature, and are left out of
            // pathToId.
            if (!TextUtils.isEmpty(path)) {
                if (!idToStamp.containsKey(id)) {
                    idToStamp.put(id, String.valueOf(System.nanoTime()));
                }

                RequestBuilder<Drawable> request = Glide.with(getContext())
                        .load(Uri.fromFile(new File(path)));
                // Null placeholder, error and fallback drawables leave the thumbnail empty while
                // loading and when the load fails.
                request.placeholder((Drawable) null);
                request.error((Drawable) null);
                request.fallback((Drawable) null);
                // With the disk cache off, the per-id signature alone decides whether a thumbnail
                // held in memory is reused.
                request.diskCacheStrategy(DiskCacheStrategy.NONE);
                request.signature(new ObjectKey(idToStamp.get(id)));
                request.into(thumbnail);

                pathToId.put(path, id);
            }

            // Listeners are replaced on every bind and look up both the listener and the adapter
            // position at tap time, so a listener set later, or a row that has moved, is still
            // handled correctly.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectionListener listener = getSelectionListener();
                    if (listener != null) {
                        listener.onItemClick(rootView, getAdapterPosition());
                    }
                }
            });
            // Without a listener the long press returns false and is not consumed.
            rootView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    SelectionListener listener = getSelectionListener();
                    if (listener != null) {
                        return listener.onItemLongClick(rootView, getAdapterPosition());
                    }
                    return false;
                }
            });
            playArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SelectionListener listener = getSelectionListener();
                    if (listener != null) {
                        listener.onPlayClick(rootView, getAdapterPosition());
                    }
                }
            });

            // SRC_ATOP keeps the icon's shape and replaces its colour with the tint.
            playIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), AttrRes.mpick_ic_play_color_filter), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public VideoAdapter(Context context, Cursor cursor) {
        super(context, cursor);
    }

    // Gives a new thumbnail signature to rows whose path now belongs to another id
    private boolean markChangedIds(Cursor cursor) {
        boolean hasChanged = false;
        // Walks the whole new cursor and leaves it past the last row. Example: a path bound as id
        // 3 that now appears as id 9 gives id 9 a new stamp, and the method returns true.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(9);
                String path = cursor.getString(4);
                if (pathToId.containsKey(path) && pathToId.get(path) != id) {
                    idToStamp.put(id, String.valueOf(System.nanoTime()));
                    hasChanged = true;
                }
            } while (cursor.moveToNext());
        }
        return hasChanged;
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded; 10dp is 20px at density 2.0
     * and 15px at density 1.5.
     */
    private int dpToPx(int dpValue) {
        Resources r = getContext().getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r.getDisplayMetrics());
        return Math.round(px);
    }

    // The new layout manager follows the requested mode: 0 is the list, 1 the grid
    public void setLayoutMode(RecyclerView recyclerView, int layoutMode) {
        RecyclerView.ItemDecoration decoration = null;
        LinearLayoutManager layoutManager = null;
        // Any other mode, or a null RecyclerView, changes nothing, including the stored mode.
        if ((layoutMode == 0 || layoutMode == 1) && recyclerView != null) {
            this.layoutMode = layoutMode;
            if (layoutMode == 0) {
                // The list manager is built on the application context, while the divider uses the
                // RecyclerView's context.
                layoutManager = new LinearLayoutManagerWithSmoothScroller(getContext().getApplicationContext());
                if (linearDecoration == null) {
                    linearDecoration = new androidx.recyclerview.widget.DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
                    Drawable drawable = androidx.core.content.ContextCompat.getDrawable(getContext(), ResourceIds.mpick_inset_video_divider);
                    // If the divider drawable can't be loaded, the decoration keeps its default
                    // drawable.
                    if (drawable != null) {
                        linearDecoration.setDrawable(drawable);
                    }
                }

                // The other mode's decoration is removed first so list dividers and grid spacing
                // don't stack.
                recyclerView.removeItemDecoration(gridDecoration);
                decoration = linearDecoration;
            } else {
                // Two columns, matching the two-column spacing decoration below.
                layoutManager = new GridLayoutManager(getContext(), 2);
                if (gridDecoration == null) {
                    // The 10dp spacing is converted to pixels once, when the decoration is first
                    // created.
                    gridDecoration = new GridSpacingItemDecoration(2, dpToPx(10), true);
                }

                recyclerView.removeItemDecoration(linearDecoration);
                decoration = gridDecoration;
            }

            recyclerView.addItemDecoration(decoration);
            recyclerView.setLayoutManager(layoutManager);
            // The adapter is reattached after the mode is stored, so holders created from here on
            // inflate the layout for that mode.
            recyclerView.setAdapter(this);
        }
    }

    @Override
    public void bindItem(VideoViewHolder viewHolder, Cursor cursor) {
        viewHolder.bind(cursor);
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Signatures are renewed before the swap, so rows bound from the new cursor use them.
        if (markChangedIds(cursor)) {
            notifyDataSetChanged();
        }
        return super.swapCursor(cursor);
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Mode 1 inflates the grid item; the list item is used for mode 0 and for the initial -1.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layoutMode == 1 ? LayoutIds.mpick_grid_video_item : LayoutIds.mpick_video_item,
                        parent, false);
        VideoViewHolder holder = new VideoViewHolder(view);
        view.setTag(holder);
        return holder;
    }
}
