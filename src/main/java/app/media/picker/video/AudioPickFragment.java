/*
 * Lists the device's audio items from a cursor loader in a searchable list and lets the user pick
 * one by tap or several through a contextual action mode. loadMedia checks the storage permission,
 * then starts loader 1 with the current filter text. The loader callbacks swap the new cursor into
 * the adapter and call syncSelection to drop selections that are no longer present. The item
 * listener delivers, opens or toggles an item depending on whether actionMode is set, so
 * actionMode, the adapter's selection and filterText are shared state that these paths keep in
 * step. needsRefresh, set on delivery, makes onStart and onStop clear the search text and end the
 * action mode.
 */
package app.media.picker.video;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galvolix.mediapicker.util.LinearLayoutManagerWithSmoothScroller;
import com.galvolix.mediapicker.view.activity.MediaPickActivity;
import com.galvolix.mediapicker.view.activity.PermissionsRequestActivity;
import com.galvolix.mediapicker.view.widget.recyclerfastscroll.RecyclerFastScroller;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.resources.AttrRes;
import app.resources.IdRes;
import app.resources.LayoutIds;
import app.resources.MediaStrings;
import app.resources.MenuIds;
import app.resources.ResourceIds;
import package_.if_.throw_.media.MediaQueryLoader;
import app.media.picker.view.adapter.AudioAdapter;
import app.media.picker.view.adapter.SelectableCursorAdapter;

public class AudioPickFragment extends BaseMediaFragment {

    RecyclerView recyclerView;
    RecyclerFastScroller fastScroller;
    SwipeRefreshLayout refreshLayout;
    RelativeLayout loadingView;
    EditText searchField;

    /**
     * Non-null only while multi-select is active; every click handler branches on it, and
     * onDestroyActionMode sets it back to null.
     */
    ActionMode actionMode;
    AudioAdapter adapter;
    /**
     * Set by deliverMedia and cleared only in onStop, so the reset in onStart and onStop runs
     * after a delivery until the fragment next stops.
     */
    private boolean needsRefresh;
    /**
     * Done delivers every selected path at once; destroying the mode clears the selection, so each
     * call to finish() also empties it.
     */
    private ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            getActivity().getMenuInflater().inflate(MenuIds.action_mode_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == IdRes.mpick_action_done) {
                deliverMedia(adapter.getSelectedPaths());
                return true;
            } else if (item.getItemId() == IdRes.mpick_action_sort) {
                showSortDialog();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The cast and colour call need the hosting activity, so they are skipped when the
            // fragment is not attached.
            if (isAdded()) {
                ((MediaPickActivity) getActivity()).animateColorBack();
            }
            if (adapter != null) {
                adapter.clearSelection();
            }
            // Resetting here lets the next long click start a fresh action mode instead of
            // retitling a finished one.
            actionMode = null;
        }
    };
    /**
     * Trimmed search text, empty when there is no filter; onTextChanged compares against it to
     * skip reloads, and syncSelection uses it to choose how to validate selections.
     */
    private String filterText = "";
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // The full-screen loading view appears only when there is nothing to show yet, so a
            // reload over existing rows keeps the list visible.
            if (adapter == null || adapter.getItemCount() == 0) {
                loadingView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            adapter.setLoading(true);
            // The filter comes from the bundle built in loadMedia; it is null when no arguments
            // were passed.
            String filter = (args != null) ? args.getString("ARG_FILTER") : null;
            return MediaQueryLoader.queryAudio(getActivity(), filter, getSortOrder());
        }


        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // Results arriving after the fragment is detached are ignored, since its views and
            // activity are no longer in use.
            if (!isAdded()) return;

            loadingView.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            // The cursor is swapped in before syncSelection, so pruning is done against the same
            // rows the adapter now shows.
            adapter.changeCursor(data);
            syncSelection(data);
            adapter.setLoading(false);
            // Stops the spinner started by a pull-to-refresh gesture.
            refreshLayout.setRefreshing(false);
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            if (!isAdded()) return;

            // A null cursor makes the adapter drop the cursor the loader is about to release.
            adapter.changeCursor(null);
        }
    };
    private SelectableCursorAdapter.SelectionListener itemListener = new SelectableCursorAdapter.SelectionListener() {
        @Override
        public void onItemClick(View view, int position) {
            // Negative positions, such as RecyclerView.NO_POSITION (-1), are ignored.
            if (position < 0) return;

            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return;

            // Column 1 is read as the file path, column 9 as the row id and column 0 as the title;
            // the handlers below and syncSelection all depend on this column order.
            String path = cursor.getString(1);
            long id = cursor.getLong(9);

            // In action mode a tap toggles the row; otherwise the single path is delivered
            // immediately.
            if (actionMode != null) {
                adapter.toggleSelection(id, path);

                if (view != null) {
                    boolean isActive = adapter.isSelected(id);
                    View activeView = view.findViewById(IdRes.mpick_active);
                    // The marker on the tapped row is updated in place rather than by rebinding
                    // the row.
                    activeView.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
                }

                int selected = adapter.getSelectedCount();
                // Deselecting the last item ends the mode, whose destroy callback clears and nulls
                // it. For example, with two items selected, one tap shows the title "1" and a
                // second tap on the other item finishes the mode.
                if (selected == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(selected));
                }
            } else {
                deliverMedia(path);
            }
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            if (position < 0) return false;

            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return false;

            long id = cursor.getLong(9);
            String path = cursor.getString(1);
            String title = cursor.getString(0);


            // A long click starts the action mode on the first selection and afterwards toggles
            // like a tap; the title always shows the current count.
            if (isMultiSelectEnabled()) {
                adapter.toggleSelection(id, path);

                if (view != null) {
                    boolean isActive = adapter.isSelected(id);
                    View activeView = view.findViewById(IdRes.mpick_active);
                    activeView.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
                }

                int selected = adapter.getSelectedCount();
                if (selected == 0) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    if (actionMode == null) {
                        actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(actionModeCallback);
                    }
                    actionMode.setTitle(String.valueOf(selected));
                }
                return true;
            } else {
                // Force cancel any selection
                if (actionMode != null)
                    actionMode.finish();

                // Without multi-select the long click opens the item for playback, using the same
                // media type 1 that getMediaType returns.
                return openMedia(1, path, title);
            }
        }

        @Override
        public void onPlayClick(View view, int position) {
            // Behaves like onItemClick in action mode, but outside it opens the item instead of
            // delivering it.
            if (position < 0) return;

            Cursor cursor = adapter.moveCursorTo(position);
            if (cursor == null) return;

            String path = cursor.getString(1);
            long id = cursor.getLong(9);

            if (actionMode != null) {
                adapter.toggleSelection(id, path);

                if (view != null) {
                    boolean isActive = adapter.isSelected(id);
                    View activeView = view.findViewById(IdRes.mpick_active);
                    activeView.setVisibility(isActive ? View.VISIBLE : View.INVISIBLE);
                }

                int selected = adapter.getSelectedCount();
                if (selected == 0) {
                    actionMode.finish();
                } else {
                    actionMode.setTitle(String.valueOf(selected));
                }
            } else {
                String title = cursor.getString(0);
                openMedia(1, path, title);
            }
        }
    };

    @Override
    public int getMediaType() {
        return 1;
    }

    @Override
    public boolean isMenuEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.mpick_fragment_audio, container, false);
        recyclerView = view.findViewById(IdRes.recycler_view);
        fastScroller = view.findViewById(IdRes.fastscroller);
        refreshLayout = view.findViewById(IdRes.refresh_layout);
        loadingView = view.findViewById(IdRes.loading);
        searchField = view.findViewById(IdRes.ed_search);

        // The accent colour needs a context, so it is applied only when the activity is present.
        if (getActivity() != null)
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(getActivity(), AttrRes.mpick_colorAccent));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMedia();
            }
        });


        LinearLayoutManager llm = new LinearLayoutManagerWithSmoothScroller(getActivity().getApplicationContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(llm);

        DividerItemDecoration divider = new DividerItemDecoration(recyclerView.getContext(), llm.getOrientation());
        divider.setDrawable(ContextCompat.getDrawable(getContext(), ResourceIds.mpick_inset_video_divider));
        recyclerView.addItemDecoration(divider);

        // Stays 0 when no placeholder argument was passed; the adapter receives it as is.
        int placeholderRes = 0;
        Bundle args = getArguments();
        if (args != null) {
            placeholderRes = args.getInt("ARG_PLACE_HOLDER", 0);
        }
        // The adapter starts without a cursor; the first onLoadFinished supplies one.
        adapter = new AudioAdapter(getActivity(), null, placeholderRes);
        adapter.setEmptyView(view.findViewById(IdRes.no_data));
        adapter.setSelectionListener(itemListener);

        recyclerView.setAdapter(adapter);

        // Pull-to-refresh is turned off while the fast-scroll handle is held, so dragging the
        // handle cannot start a refresh. Returning false leaves the event to the scroller.
        fastScroller.setOnHandleTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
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

        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Comparison uses the trimmed text, so typing "rock " after "rock" does not
                // trigger a reload.
                if (filterText.equals(s.toString().trim()))
                    return;

                filterText = s.toString().trim();
                // Disable swipe to refresh if there is filter text
                refreshLayout.setEnabled(TextUtils.isEmpty(filterText));
                loadMedia();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load waits until the activity exists, because loadMedia uses the activity's
        // loader manager.
        loadMedia();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 matches the one passed to startActivityForResult in ensureStoragePermission,
        // so only the permission screen's result reaches this branch.
        if (requestCode == 10) {
            // Permission granted on the request screen, so the load that ensureStoragePermission
            // blocked is retried.
            if (resultCode == Activity.RESULT_OK) {
                loadMedia();
            } else {
                //Without storage permissions, we cannot access or pick any document.
                if (getActivity() == null) return;
                // The toast uses the application context so it still shows after the activity
                // below finishes.
                Toast toast = Toast.makeText(getActivity().getApplicationContext(), getString(MediaStrings.mpick_storage_permission_not_granted), Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
                getActivity().finish();
            }
        }
    }

    @Override
    public void deliverMedia(String... paths) {
        // The flag is set before delivery so that the following onStop resets the search text and
        // the action mode.
        needsRefresh = true;
        super.deliverMedia(paths);
    }

    @Override
    public void onDataLoaded() {
        // A null field means the view has not been created yet, so there is nothing to reset.
        if (searchField == null) return;

        if (!TextUtils.isEmpty(searchField.getText())) {
            // Clearing the text fires onTextChanged, which reloads with an empty filter.
            searchField.setText(null);
        }

        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onDataCleared() {
        // Scrolls to the top only when the list is shown and holds rows.
        if (recyclerView != null && adapter != null && recyclerView.getVisibility() == View.VISIBLE && adapter.getItemCount() > 0)
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (needsRefresh) {
            if (actionMode != null)
                actionMode.finish();
            if (searchField != null && !TextUtils.isEmpty(searchField.getText()))
                searchField.setText(null);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (needsRefresh) {
            if (actionMode != null)
                actionMode.finish();
            if (searchField != null && !TextUtils.isEmpty(searchField.getText()))
                searchField.setText(null);
            needsRefresh = false;
        }
    }

    @Override
    public void onSortChanged() {
        // Reloading makes onCreateLoader read the new value from getSortOrder.
        loadMedia();
    }

    // Requests the storage permission when it is missing; returns whether it is already granted.
    private boolean ensureStoragePermission() {
        // Both messages are built from the audio wording and passed together to the permission
        // screen.
        String rationale = getString(MediaStrings.mpick_permission_storage_relational, getString(MediaStrings.mpick_your_audio));
        String denyDialogContent = getString(MediaStrings.mpick_permission_storage_perm_deny, getString(MediaStrings.mpick_your_audio));
        if (!PermissionsRequestActivity.hasStoragePermissions(getActivity())) {
            startActivityForResult(PermissionsRequestActivity.createIntent(getActivity(), PermissionsRequestActivity.STORAGE_PERMISSIONS, new String[]{rationale, denyDialogContent}), 10);
            return false;
        }
        return true;
    }

    private void loadMedia() {
        // When the permission is missing nothing loads now; onActivityResult calls loadMedia again
        // once it is granted.
        if (ensureStoragePermission()) {
            if (getActivity() == null) return;

            Bundle bundle = new Bundle();
            bundle.putString("ARG_FILTER", filterText);

            LoaderManager loaderManager = getActivity().getSupportLoaderManager();
            // initLoader would keep an existing loader and ignore the new bundle, so restartLoader
            // is used once loader 1 exists to apply the new filter.
            Loader<Cursor> loader = loaderManager.getLoader(1);
            if (loader == null) {
                loaderManager.initLoader(1, bundle, loaderCallbacks);
            } else {
                loaderManager.restartLoader(1, bundle, loaderCallbacks);
            }
        }
    }

    // Drops selected items that are no longer available after a reload.
    private void syncSelection(Cursor data) {
        if (adapter == null || adapter.getSelectedCount() == 0) return;

        boolean isInvalid = false;
        // With a filter the cursor holds only matching rows, so checking against it would drop
        // selections that are merely hidden; each selected path is checked on disk instead.
        if (!TextUtils.isEmpty(filterText)) {
            Iterator<Long> iterator = adapter.getSelectedIds().iterator();
            while (iterator.hasNext()) {
                Long id = iterator.next();
                String path = adapter.getSelectedPath(id);
                if (TextUtils.isEmpty(path) || !(new File(path)).exists()) {
                    iterator.remove();
                    isInvalid = true;
                }
            }
        } else {
            // An unfiltered reload with no rows leaves no selection valid, so the whole selection
            // is cleared, through the action mode when one is open.
            if (data == null || !data.moveToFirst()) {
                if (actionMode != null) {
                    actionMode.finish();
                } else {
                    adapter.clearSelection();
                }
                return;
            }

            // Collects every row id from the unfiltered cursor so each selected id can be looked
            // up.
            List<Long> ids = new ArrayList<>();
            do {
                ids.add(data.getLong(9));
            } while (data.moveToNext());

            // Selected ids missing from the new rows are removed through the iterator.
            Iterator<Long> iterator = adapter.getSelectedIds().iterator();
            while (iterator.hasNext()) {
                Long id = iterator.next();
                if (!ids.contains(id)) {
                    iterator.remove();
                    isInvalid = true;
                }
            }
        }

        // For example, with ids {5, 8} selected and a reload returning ids {5, 7}, id 8 is
        // removed, one remains, the title becomes "1" and the adapter is told to redraw its
        // markers.
        if (isInvalid) {
            int selected = adapter.getSelectedCount();
            if (selected == 0) {
                if (actionMode != null) {
                    actionMode.finish();
                } else {
                    adapter.clearSelection();
                }
            } else {
                if (actionMode != null) {
                    actionMode.setTitle(String.valueOf(selected));
                }
                adapter.notifySelectionChanged();
            }
        }
    }
}
