/*
 * Shows the device's videos in a searchable, pull-to-refresh list and lets the user pick one or
 * several of them. A cursor loader queries videos using the current search text and sort order,
 * and hands the result to the adapter. The stored selection is then checked against the new rows.
 * A tap delivers one path unless an action mode is open, in which case taps toggle selection. With
 * multi-select enabled, a long press starts that action mode, and its done item delivers every
 * selected path. Loading waits for storage permission, which is requested through a separate
 * activity whose result comes back in onActivityResult.
 */
package app.media.picker.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;
import com.galvolix.mediapicker.view.widget.recyclerfastscroll.RecyclerFastScroller;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.AttrRes;
import app.resources.MediaStrings;
import app.resources.MenuIds;
import app.media.picker.view.adapter.SelectableCursorAdapter;
import app.media.picker.view.adapter.VideoAdapter;
import package_.if_.throw_.media.MediaQueryLoader;
import androidx.appcompat.view.ActionMode;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

public class VideoPickFragment extends BaseMediaFragment {
    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout loadingView;
    EditText searchEdit;
    /**
     * Non-null only while the contextual bar is shown, because onDestroyActionMode sets it back to
     * null. The selection listener uses it to choose between toggling selection and delivering
     * media.
     */
    ActionMode actionMode;
    VideoAdapter adapter;

    RecyclerFastScroller fastScroller;
    /**
     * Set by deliverMedia and cleared only in onStop. onPause acts on it but leaves it set, so
     * onStop repeats the same cleanup.
     */
    private boolean needsRefresh;
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // The menu is inflated once here. onPrepareActionMode returns false because nothing in
            // it changes afterwards.
            getActivity().getMenuInflater().inflate(MenuIds.action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // user selected specific medias
            if (item.getItemId() == IdRes.mpick_action_done) {
                deliverMedia(adapter.getSelectedPaths());
                return true;
            }
            // user wants to change sort order
            else if (item.getItemId() == IdRes.mpick_action_sort) {
                showSortDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The cast to the picker activity and the colour reset need an attached fragment. The
            // selection is cleared and actionMode is nulled either way.
            if (isAdded()) {
                ((MediaPickActivity) getActivity()).animateColorBack();
            }

            if (adapter != null) adapter.clearSelection();
            actionMode = null;
        }
    };
    private SelectableCursorAdapter.SelectionListener adapterListener = new SelectableCursorAdapter.SelectionListener() {

        @Override
        public void onItemClick(View view, int position) {
            // A negative position, such as one from a holder that is no longer bound, is ignored.
            if (position < 0) return;
            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return;

            // Column 4 is read as the file path and column 9 as the id that keys the selection.
            String path = cursor.getString(4);
            long id = cursor.getLong(9);

            if (actionMode != null) {
                adapter.toggleSelection(id, path);
                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdRes.mpick_active).setVisibility(
                            selected ? View.VISIBLE : View.INVISIBLE);
                }
                // Example: with two items selected, untoggling one leaves a count of 1 and the
                // title "1". Untoggling the last one finishes the mode, which clears the selection
                // through onDestroyActionMode.
                int counter = adapter.getSelectedCount();
                if (counter == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(counter));
                }
            } else {
                // Outside action mode, a tap delivers this single path at once.
                deliverMedia(path);
            }
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            if (position < 0) return false;
            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return false;

            long id = cursor.getLong(9);
            String path = cursor.getString(4);
            String title = cursor.getString(0);

            // The first long press both selects the item and starts the action mode. Later taps
            // toggle selection through onItemClick.
            if (isMultiSelectEnabled()) {
                // check or uncheck media
                adapter.toggleSelection(id, path);
                int counter = adapter.getSelectedCount();
                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdRes.mpick_active).setVisibility(
                            selected ? View.VISIBLE : View.INVISIBLE);
                }
                if (counter == 0) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    if (actionMode == null) {
                        // Starting the mode runs onCreateActionMode, and the title set right after
                        // shows the count.
                        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
                    }
                    actionMode.setTitle(String.valueOf(counter));
                }
            } else {
                // Without multi-select, a long press closes any open mode and opens the video
                // instead. The result of openMedia becomes the handled flag.
                if (actionMode != null) {
                    actionMode.finish();
                }
                return openMedia(0, path, title);
            }
            return true;
        }

        @Override
        public void onPlayClick(View view, int position) {
            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return;

            String path = cursor.getString(4);
            long id = cursor.getLong(9);

            // While selecting, the play control toggles selection like a tap does. Otherwise it
            // opens the video rather than delivering it.
            if (actionMode != null) {
                adapter.toggleSelection(id, path);
                if (view != null) {
                    boolean selected = adapter.isSelected(id);
                    view.findViewById(IdRes.mpick_active).setVisibility(
                            selected ? View.VISIBLE : View.INVISIBLE);
                }
                int counter = adapter.getSelectedCount();
                if (counter == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(counter));
                }
            } else {
                String title = cursor.getString(0);
                openMedia(0, path, title);
            }
        }

    };

    /**
     * Holds the trimmed search text, and empty means unfiltered. It is passed to the loader as
     * ARG_FILTER and decides how syncSelection checks the selection.
     */
    private String filterText = "";
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // show the loading view only while nothing is listed yet
            if (adapter == null || adapter.getItemCount() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            adapter.setLoading(true);
            // The sort order is read each time a loader is created, so restarting the loader
            // applies a changed order.
            String filter = args != null ? args.getString("ARG_FILTER") : null;
            return MediaQueryLoader.queryVideo(getActivity(), filter, getSortOrder());
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Results that arrive after the fragment has detached are dropped.
            if (!isAdded()) return;
            loadingView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The cursor is swapped before syncSelection runs, so its redraw uses the new rows.
            adapter.changeCursor(data);
            syncSelection(data);
            adapter.setLoading(false);
            Log.i("onLoadFinishedCalled", "true");
            // Stops the spinner that a pull-to-refresh started.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            if (!isAdded()) return;
            adapter.changeCursor(null);
        }
    };

    /**
     * Without a filter, a selected id survives only if the loaded cursor contains it. With a
     * filter the cursor holds only a subset, so a missing row proves nothing, and each selected
     * path is checked on disk instead. Example: selected ids {5, 8} and an unfiltered load
     * returning ids {5, 7} drops 8 and sets the title to "1".
     */
    private void syncSelection(Cursor data) {
        if (adapter == null || adapter.getSelectedCount() == 0) return;

        // remove/update selected medias
        boolean dataChanged = false;
        // if not filtering, collect the ids of all loaded medias and compare them
        if (TextUtils.isEmpty(filterText)) {
            // An empty unfiltered result means every selected video is gone. Finishing the mode
            // clears the selection through onDestroyActionMode; otherwise it is cleared directly.
            if (data == null || !data.moveToFirst()) {
                if (actionMode != null) {
                    actionMode.finish();
                    return;
                } else {
                    adapter.clearSelection();
                }
            } else {
                ArrayList<Long> currentIds = new ArrayList<>();
                do {
                    currentIds.add(data.getLong(9));
                } while (data.moveToNext());
                // check selected ones if they still exist
                Iterator<Long> iterator = adapter.getSelectedIds().iterator();
                while (iterator.hasNext()) {
                    Long mediaId = iterator.next();
                    if (!currentIds.contains(mediaId)) {
                        iterator.remove();
                        dataChanged = true;
                    }
                }
            }
        }
        // while filtering, check that the selected files still exist
        else {
            Iterator<Long> iterator = adapter.getSelectedIds().iterator();
            while (iterator.hasNext()) {
                Long id = iterator.next();
                String selectedPath = adapter.getSelectedPath(id);
                // A selection with an empty path, or one whose file no longer exists, is dropped.
                if (TextUtils.isEmpty(selectedPath) || !new File(selectedPath).exists()) {
                    iterator.remove();
                    dataChanged = true;
                }
            }
        }
        // if something was removed, update the action mode title and the adapter
        if (dataChanged) {
            int selected = adapter.getSelectedCount();
            // If the removals emptied the selection, it is ended the same way: by finishing the
            // mode when one is open, or else by clearing directly.
            if (selected == 0) {
                if (actionMode != null) actionMode.finish();
                else adapter.clearSelection();
            } else {
                if (actionMode != null) {
                    actionMode.setTitle(String.valueOf(selected));
                }
                adapter.notifySelectionChanged();
            }
        }
    }

    /**
     * Returns true when storage access is granted. Otherwise it launches the permission activity,
     * passing rationale and denial texts formatted with the video label, under request code 11,
     * and returns false so that loading waits for onActivityResult.
     */
    private boolean ensureStoragePermission() {
        String rationale = getString(MediaStrings.mpick_permission_storage_relational,
                getString(MediaStrings.mpick_your_video));
        String optionsDenied = getString(MediaStrings.mpick_permission_storage_perm_deny,
                getString(MediaStrings.mpick_your_video));
        if (!PermissionsRequestActivity.hasStoragePermissions(getActivity())) {
            startActivityForResult(PermissionsRequestActivity.createIntent(getActivity(),
                    PermissionsRequestActivity.STORAGE_PERMISSIONS, new String[]{rationale,
                            optionsDenied}), 11);
            return false;
        }
        return true;
    }

    /**
     * Shared entry point for the first load, search, refresh, re-sort and a granted permission.
     * Loader 2 is created with initLoader the first time. After that restartLoader is used,
     * because initLoader would keep the existing loader and ignore the new filter.
     */
    private void loadVideos() {
        if (!ensureStoragePermission() || getActivity() == null) return;

        Bundle args = new Bundle();
        args.putString("ARG_FILTER", filterText);
        LoaderManager loaderManager = getActivity().getSupportLoaderManager();
        Loader<Cursor> loader = loaderManager.getLoader(2);
        if (loader == null)
            loaderManager.initLoader(2, args, loaderCallbacks);
        else loaderManager.restartLoader(2, args, loaderCallbacks);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.mpick_fragment_videos, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(IdRes.recycler_view);
        fastScroller = (RecyclerFastScroller) rootView.findViewById(IdRes.fastscroller);
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(IdRes.refresh_layout);
        loadingView = (RelativeLayout) rootView.findViewById(IdRes.loading);
        searchEdit = (EditText) rootView.findViewById(IdRes.ed_search);

        // The adapter starts with no cursor, and rows arrive only through the loader callbacks.
        adapter = new VideoAdapter(getActivity(), null);
        adapter.setEmptyView(rootView.findViewById(IdRes.no_data));
        adapter.setSelectionListener(adapterListener);
        int colorAccent = ContextCompat.getColor(getActivity(), AttrRes.mpick_colorAccent);
        refreshLayout.setColorSchemeColors(colorAccent);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadVideos();
            }
        });
        recyclerView.setHasFixedSize(true);
        // Applies layout mode 0 while the adapter has no valid data yet, which is when
        // canChangeLayout accepts a change.
        canChangeLayout(0);

        fastScroller.setOnHandleTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // While the fast-scroll handle is held, pull-to-refresh is disabled so a vertical
                // drag cannot start a refresh. Returning false leaves the event to the scroller.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    refreshLayout.setRefreshing(false);
                    refreshLayout.setEnabled(false);
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshLayout.setEnabled(true);
                }
                return false;
            }
        });

        fastScroller.attachRecyclerView(recyclerView);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Compares trimmed text, so whitespace-only edits do not reload. For example, "cat
                // " after "cat" is skipped.
                if (filterText.equals(s.toString().trim())) return;
                filterText = s.toString().trim();
                // Pull-to-refresh is available only while no search is active.
                refreshLayout.setEnabled(TextUtils.isEmpty(filterText));
                loadVideos();
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // storage permission request callback
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                loadVideos();
            } else {
                if (getActivity() == null) return;
                Toast toast = Toast.makeText(getActivity().getApplicationContext(),
                        getString(MediaStrings.mpick_storage_permission_not_granted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                getActivity().finish();
            }
        }
    }

    @Override
    public void deliverMedia(String... paths) {
        // Marks that the next pause or stop should reset search and selection.
        needsRefresh = true;
        super.deliverMedia(paths);
    }

    @Override
    public void onSortChanged() {
        loadVideos();
    }

    @Override
    public int getMediaType() {
        return 0;
    }

    /**
     * The first load happens here because loadVideos needs the activity's loader manager.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadVideos();
        setMultiSelect(true);
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    /**
     * Clearing the search text fires onTextChanged, which reloads the unfiltered list.
     */
    @Override
    public void onDataLoaded() {
        if (searchEdit == null) return;
        // if user is searching, then clear it.
        if (!TextUtils.isEmpty(searchEdit.getText())) {
            searchEdit.setText(null);
        }
        // finish action mode if it is active
        if (actionMode != null) actionMode.finish();
    }

    /**
     * Scrolls back to the top only when the list is visible and has rows.
     */
    @Override
    public void onDataCleared() {
        if (recyclerView != null && adapter != null) {
            if (recyclerView.getVisibility() == View.VISIBLE && adapter.getItemCount() > 0)
                recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Applies the new layout only while the adapter's data is invalid, and returns whether the
     * change was applied.
     */
    @Override
    public boolean canChangeLayout(int newStyle) {
        if (adapter != null && !adapter.isDataValid()) {
            adapter.setLayoutMode(recyclerView, newStyle);
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (needsRefresh) {
            if (actionMode != null) actionMode.finish();
            if (searchEdit != null && !TextUtils.isEmpty(searchEdit.getText())) {
                searchEdit.setText(null);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing needsRefresh here means one delivery triggers one reset, even though onPause
        // also ran the cleanup.
        if (needsRefresh) {
            if (actionMode != null) actionMode.finish();
            if (searchEdit != null && !TextUtils.isEmpty(searchEdit.getText())) {
                searchEdit.setText(null);
            }
            needsRefresh = false;
        }
    }
}
