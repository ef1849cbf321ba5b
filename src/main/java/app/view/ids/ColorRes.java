/*
 * Copies eight R colour ids one-to-one under unchanged names for the preview player code.
 */
package app.view.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Colours of the preview player, as R gives them.
 */
public final class ColorRes {
    /**
     * These are resource ids, not ARGB values; resolve each with ContextCompat.getColor or
     * Resources before painting with it.
     */
    public static final int audpreview_text_color = R.color.audpreview_text_color;
    public static final int audpreview_play_thumb_color = R.color.audpreview_play_thumb_color;
    public static final int audpreview_play_btns_color_tint = R.color.audpreview_play_btns_color_tint;
    public static final int audpreview_converting_spinner_tint = R.color.audpreview_converting_spinner_tint;
    public static final int audpreview_range_seek_thumb_color = R.color.audpreview_range_seek_thumb_color;
    public static final int audpreview_range_seek_box_line_color = R.color.audpreview_range_seek_box_line_color;
    public static final int audpreview_preview_range_seek_in_track_color = R.color.audpreview_preview_range_seek_in_track_color;
    public static final int audpreview_preview_range_seek_out_track_color = R.color.audpreview_preview_range_seek_out_track_color;
}
