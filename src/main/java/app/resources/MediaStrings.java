/*
 * Copies twenty-four R string ids one-to-one under unchanged names, so picker code reads them from
 * app.resources.
 */
package app.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Strings of the media picker.
 */
public final class MediaStrings {
    /**
     * Values are string resource ids; turn them into text with getString, or pass them wherever an
     * int resource id is accepted, such as Toast.makeText or TextView.setText.
     */
    public static final int mpick_audio_record_hint = R.string.mpick_audio_record_hint;
    /**
     * The fields are in alphabetical order of their names, so a new id goes where its name sorts.
     */
    public static final int mpick_browser_audio = R.string.mpick_browser_audio;
    public static final int mpick_browser_video = R.string.mpick_browser_video;
    public static final int mpick_capture_share_title = R.string.mpick_capture_share_title;
    public static final int mpick_capture_video_hint = R.string.mpick_capture_video_hint;
    public static final int mpick_change_layout_grid = R.string.mpick_change_layout_grid;
    public static final int mpick_change_layout_list = R.string.mpick_change_layout_list;
    public static final int mpick_file_not_found = R.string.mpick_file_not_found;
    public static final int mpick_invalid_audio_type_message = R.string.mpick_invalid_audio_type_message;
    public static final int mpick_invalid_path = R.string.mpick_invalid_path;
    public static final int mpick_multi_select_action_audio_txt = R.string.mpick_multi_select_action_audio_txt;
    public static final int mpick_multi_select_action_video_txt = R.string.mpick_multi_select_action_video_txt;
    public static final int mpick_multiselect_hint_alert_message = R.string.mpick_multiselect_hint_alert_message;
    public static final int mpick_multiselect_hint_alert_title = R.string.mpick_multiselect_hint_alert_title;
    public static final int mpick_note = R.string.mpick_note;
    public static final int mpick_open_browse_hint = R.string.mpick_open_browse_hint;
    public static final int mpick_permission_storage_perm_deny = R.string.mpick_permission_storage_perm_deny;
    public static final int mpick_permission_storage_relational = R.string.mpick_permission_storage_relational;
    public static final int mpick_pick_file = R.string.mpick_pick_file;
    public static final int mpick_sort = R.string.mpick_sort;
    public static final int mpick_storage_permission_not_granted = R.string.mpick_storage_permission_not_granted;
    public static final int mpick_unknown = R.string.mpick_unknown;
    public static final int mpick_your_audio = R.string.mpick_your_audio;
    public static final int mpick_your_video = R.string.mpick_your_video;
}
