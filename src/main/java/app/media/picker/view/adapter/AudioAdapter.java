/*
 * Binds audio rows from a media cursor into list items that show title, artist, album and album
 * art, and passes row and play-button taps to the shared selection listener. Each bind reads fixed
 * cursor columns, fills the text views and marks selected rows through the base class selection.
 * It also asks Glide for the album art under a per-id signature string. That string is created
 * once per id and then reused, so rebinds keep the same cache key; when swapCursor finds a path
 * now paired with a different id, it gives that id a fresh string so the art is loaded again.
 */
package app.media.picker.view.adapter;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mediapicker.util.FormatUtils;

import java.util.HashMap;
import java.util.Map;

import app.resources.AttrRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.MediaStrings;
import app.resources.ResourceIds;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import android.graphics.drawable.Drawable;

public class AudioAdapter extends SelectableCursorAdapter<AudioAdapter.AudioViewHolder> {
    /**
     * Base content URI for album art; bind appends the album id from column 4, so an album id of
     * 42 loads .../albumart/42.
     */
    private static final Uri ALBUM_ART_URI = Uri.parse("content://media/external/audio/albumart");
    /**
     * Last id bound for each path; markChangedIds compares each new cursor against it.
     */
    private Map<String, Long> pathToId = new HashMap<>();
    /**
     * Glide signature string per id. It is written once per id at first bind and replaced only by
     * markChangedIds, so an id's cache key stays stable between rebinds.
     */
    private Map<Long, String> idToStamp = new HashMap<>();
    /**
     * Drawable shown while loading, on error or for a null model; 0 means the default audio icon
     * is used instead.
     */
    private int placeholderRes;

    class AudioViewHolder extends RecyclerView.ViewHolder {
        ImageView albumArt;
        View itemView;
        FrameLayout activeOverlay;
        ImageView playIcon;
        FrameLayout playArea;
        TextView artistText;
        TextView albumText;
        TextView titleText;

        AudioViewHolder(View view) {
            super(view);
            this.itemView = view;
            albumArt = view.findViewById(IdRes.photo);
            playIcon = view.findViewById(IdRes.ic_play);
            titleText = view.findViewById(IdRes.tv_audio_title);
            artistText = view.findViewById(IdRes.tv_audio_artist);
            albumText = view.findViewById(IdRes.tv_audio_album);
            playArea = view.findViewById(IdRes.play);
            activeOverlay = view.findViewById(IdRes.mpick_active);
        }

        /**
         * Does nothing for a null cursor; otherwise the cursor must already be on the row to show.
         */
        void bind(Cursor cursor) {
            if (cursor != null) {
                String title = cursor.getString(0);
                String artist = cursor.getString(2);
                String album = cursor.getString(3);
                String path = cursor.getString(1);
                long id = cursor.getLong(9);

                // An empty title falls back to the path's file name without its extension.
                if (TextUtils.isEmpty(title)) {
                    title = FormatUtils.stripExtension(path);
                }
                // The literal "<unknown>" for artist or album is replaced with the localized
                // unknown string.
                if (TextUtils.equals("<unknown>", artist)) {
                    artist = getContext().getString(MediaStrings.mpick_unknown);
                }
                if (TextUtils.equals("<unknown>", album)) {
                    album = getContext().getString(MediaStrings.mpick_unknown);
                }

                titleText.setText(title);
                artistText.setText(artist);
                albumText.setText(album);

                long albumId = cursor.getLong(4);
                // The signature is created only the first time an id is bound, so later binds
                // reuse the same key instead of forcing a new load each time.
                if (!idToStamp.containsKey(id)) {
                    idToStamp.put(id, String.valueOf(System.nanoTime()));
                }
                // INVISIBLE rather than GONE keeps the overlay's space in the layout.
                if (isSelected(id)) {
                    activeOverlay.setVisibility(View.VISIBLE);
                } else {
                    activeOverlay.setVisibility(View.INVISIBLE);
                }

                // Art is requested only for rows with a path, and only those rows are recorded in
                // pathToId.
                if (!TextUtils.isEmpty(path)) {
                    int resId = placeholderRes != 0 ? placeholderRes : ResourceIds.mpick_audio_icon;
                    RequestBuilder<Drawable> request = Glide.with(getContext())
                            .load(ContentUris.withAppendedId(ALBUM_ART_URI, albumId));
                    request.placeholder(resId);
                    request.error(resId);
                    request.fallback(resId);
                    // With the disk cache off, the signature alone decides whether a copy held in
                    // memory is reused.
                    request.diskCacheStrategy(DiskCacheStrategy.NONE);
                    request.signature(new ObjectKey(idToStamp.get(id)));
                    request.into(albumArt);

                    pathToId.put(path, id);
                }

                playIcon.setColorFilter(androidx.core.content.ContextCompat.getColor(getContext(), AttrRes.mpick_ic_play_color_filter), PorterDuff.Mode.SRC_ATOP);
                // Listeners are set again on every bind and read the position at tap time with
                // getAdapterPosition, so a row that moved since binding reports its current
                // position; with no listener set, a tap does nothing.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectionListener listener = getSelectionListener();
                        if (listener != null) {
                            listener.onItemClick(itemView, getAdapterPosition());
                        }
                    }
                });
                // Returning false when there is no listener leaves the long press unconsumed.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        SelectionListener listener = getSelectionListener();
                        if (listener != null) {
                            return listener.onItemLongClick(itemView, getAdapterPosition());
                        }
                        return false;
                    }
                });
                playArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SelectionListener listener = getSelectionListener();
                        if (listener != null) {
                            listener.onPlayClick(itemView, getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    public AudioAdapter(Context context, Cursor cursor, int placeholderRes) {
        super(context, cursor);
        this.placeholderRes = placeholderRes;
    }

    // Gives a new album art signature to rows whose path now belongs to another id
    private boolean markChangedIds(Cursor cursor) {
        boolean hasChanged = false;
        // Walks every row of the new cursor and leaves it past the last row; super.swapCursor and
        // onBindViewHolder move it again before use. Example: path p was bound as id 5 and the new
        // cursor has p as id 8, so id 8 gets a new stamp and true is returned.
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
            do {
                long id = cursor.getLong(9);
                String path = cursor.getString(1);
                if (pathToId.containsKey(path) && pathToId.get(path) != id) {
                    idToStamp.put(id, String.valueOf(System.nanoTime()));
                    hasChanged = true;
                }
            } while (cursor.moveToNext());
        }
        return hasChanged;
    }

    @Override
    public void bindItem(AudioViewHolder viewHolder, Cursor cursor) {
        // Binding is skipped while the context is an Activity that is finishing, which also skips
        // the Glide request for it; any other context always binds.
        if (!(getContext() instanceof Activity) || !((Activity) getContext()).isFinishing()) {
            viewHolder.bind(cursor);
        }
    }

    @Override
    public Cursor swapCursor(Cursor cursor) {
        // Stamps are refreshed before the swap, so rows bound from the new cursor already use the
        // new signatures.
        if (markChangedIds(cursor)) {
            notifyDataSetChanged();
        }
        return super.swapCursor(cursor);
    }

    @Override
    public AudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.mpick_audio_item,
                parent, false);
        AudioViewHolder holder = new AudioViewHolder(view);
        // The holder is also stored as the view's tag.
        view.setTag(holder);
        return holder;
    }
}
