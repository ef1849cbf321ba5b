/*
 * Lets the user sort, switch layout and be told how multi-select works through an options menu,
 * and passes chosen file paths to the host activity. The host is stored as the selection listener
 * in onAttach, and subclasses hand paths to deliverMedia, which forwards them to it.
 * isMenuEnabled, read in onCreate, decides whether the menu exists at all. The sort dialog writes
 * sortOrder and then calls the onSortChanged hook, while a layout toggle is stored only after
 * canChangeLayout accepts it.
 */
package app.media.picker.video;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;

import com.galvolix.musicplayerdialog.MusicPlayerDialog;
import com.galvolix.videoplayer.player.VideoPlayer;

import app.resources.IdRes;
import app.resources.MediaArrays;
import app.resources.MediaStrings;
import app.resources.MenuIds;
import app.resources.ResourceIds;

public abstract  class BaseMediaFragment extends androidx.fragment.app.Fragment {



    /**
     * Subclasses answer this in onCreate, which passes it to setHasOptionsMenu, so returning false
     * means the menu callbacks below never run.
     */
    public abstract boolean isMenuEnabled();
    /**
     * Set in onAttach to the host activity; while it is null, deliverMedia drops the paths.
     */
    private  OnMediaSelectedListener listener;
    /**
     * Index into the sort options array, also used as the preselected item in showSortDialog; it
     * starts at 0, the first option.
     */
    private int sortOrder;
    /**
     * 0 gives the layout item its grid title and icon, any other value the list ones;
     * onOptionsItemSelected flips it between 0 and 1.
     */
    private int layoutMode = 0;
    /**
     * Changed only through setMultiSelect, which rebuilds the menu when the value changes.
     */
    private boolean multiSelect = false;

    /**
     * Returns false only when there is no activity, so the menu event falls through; otherwise it
     * returns true even when the dialog is skipped for a finishing activity.
     */
    private boolean showMultiSelectHint() {
        if (getActivity() == null)
            return false;
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(MediaStrings.mpick_multiselect_hint_alert_title);
        // Media type 1 picks the audio wording; any other value, including the base class's -1,
        // picks the video wording.
        builder.setMessage(getString(MediaStrings.mpick_multiselect_hint_alert_message, getString(getMediaType() == 1 ? MediaStrings.mpick_multi_select_action_audio_txt : MediaStrings.mpick_multi_select_action_video_txt)));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        Dialog dialog = builder.create();
        // Skips showing the dialog while the activity is finishing, since its window may already
        // be going away.
        if (!getActivity().isFinishing())
            dialog.show();
        return true;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface fails here at attach time rather than
            // later when media is delivered.
            listener = (OnMediaSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnMediaClickListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(MenuIds.media_sort_menu, menu);
        // The multi-select item shows only when the fragment was created with ARG_MULTI_SELECT set
        // to true.
        menu.findItem(IdRes.mpick_action_multiselect).setVisible(isMultiSelectEnabled());
        // Title and icon follow layoutMode so that a rebuilt menu matches the current layout.
        if (menu.findItem(IdRes.mpick_action_change_layout) != null) {
            menu.findItem(IdRes.mpick_action_change_layout).setTitle(getString(layoutMode == 0 ? MediaStrings.mpick_change_layout_grid : MediaStrings.mpick_change_layout_list));
            menu.findItem(IdRes.mpick_action_change_layout).setIcon(layoutMode == 0 ? ResourceIds.ic_action_grid : ResourceIds.ic_action_list);
        }
    }

    /**
     * Subclasses override this to screen the paths; calling super forwards all of them unchanged.
     */
    public void deliverMedia(String... paths) {
        if (listener != null)
            listener.onMediaSelected(paths);

    }

    // media type 0 opens the video player, 1 the music player dialog
    boolean openMedia(int mediaType, String path, String title) {
        // Any other type opens nothing and returns false, so the caller can tell nothing was
        // launched.
        switch (mediaType) {
            case 0:
                VideoPlayer.launch(getActivity(), path, title);
                break;
            case 1:
                MusicPlayerDialog.showForPath(getActivity(), path);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Hook run after the user picks a sort option; sortOrder already holds the new index when it
     * is called.
     */
    public void onSortChanged() {

    }

    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        menu.findItem(IdRes.mpick_action_change_layout).setVisible(multiSelect);
        if (menu.findItem(IdRes.mpick_action_change_layout) != null) {
            menu.findItem(IdRes.mpick_action_change_layout).setTitle(getString(layoutMode == 0 ? MediaStrings.mpick_change_layout_grid : MediaStrings.mpick_change_layout_list));
            menu.findItem(IdRes.mpick_action_change_layout).setIcon(layoutMode == 0 ? ResourceIds.ic_action_grid : ResourceIds.ic_action_list);
        }
    }

    /**
     * The base value -1 matches neither 0 nor 1, so showMultiSelectHint falls back to the video
     * text.
     */
    public int getMediaType() {
        return -1;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == IdRes.mpick_action_sort) {
            showSortDialog();
            return true;
        } else if (item.getItemId() == IdRes.mpick_action_multiselect) {
            return showMultiSelectHint();
        } else if (item.getItemId() == IdRes.mpick_action_change_layout) {
            // Example: from 0 the candidate is 1, and from 1 or any other nonzero value it is 0;
            // nothing is stored unless canChangeLayout accepts it.
            int layoutMode = this.layoutMode != 0 ? 0 : 1;
            boolean ok = canChangeLayout(layoutMode);
            if (ok) {
                this.layoutMode = layoutMode;
                item.setTitle(getString(this.layoutMode == 0 ? MediaStrings.mpick_change_layout_grid : MediaStrings.mpick_change_layout_list));
                item.setIcon(this.layoutMode == 0 ? ResourceIds.ic_action_grid : ResourceIds.ic_action_list);
            }
            // Returning the veto result reports the item as unhandled when the change was refused.
            return ok;
        }
        return super.onOptionsItemSelected(item);
    }


    public boolean isMultiSelectEnabled() {
        Bundle args = getArguments();
        // Missing arguments or a missing key both count as false.
        return args != null && args.getBoolean("ARG_MULTI_SELECT", false);
    }


    public void onDataLoaded() {
    }

    public void onDataCleared() {

    }

    public void showSortDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The tapped index becomes sortOrder before onSortChanged runs, and the dialog closes on
        // the first tap.
        builder.setSingleChoiceItems(getResources().getStringArray(MediaArrays.mpick_sort_options), sortOrder, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                sortOrder = which;
                onSortChanged();
            }
        });
        builder.setTitle(MediaStrings.mpick_sort);
        builder.setCancelable(true);
        Dialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclass overrides of isMenuEnabled are called here, before the rest of the subclass's
        // onCreate runs, so they must not depend on state set there.
        setHasOptionsMenu(isMenuEnabled());
    }

    public void setMultiSelect(boolean multiSelect) {
        // Only a real change calls invalidateOptionsMenu, which makes onPrepareOptionsMenu run
        // again; without an activity the flag is just stored.
        if (this.multiSelect != multiSelect) {
            this.multiSelect = multiSelect;
            if (getActivity() != null)
                getActivity().invalidateOptionsMenu();
        }

    }

    /**
     * The default accepts every switch; subclasses override this to refuse a layout mode.
     */
    public boolean canChangeLayout(int layoutMode) {
        return true;
    }


    /**
     * Implemented by the host activity, which receives one or more file paths.
     */
    public interface OnMediaSelectedListener {
        void onMediaSelected(String... paths);
    }

}
