/*
 * Copies five R dimension ids one-to-one under unchanged names.
 */
package app.view.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Sizes of the preview's range bar, as R gives them.
 */
public final class DimenIds {
    /**
     * Each value is a dimension resource id, not a size; read pixels through
     * Resources.getDimensionPixelSize or getDimension, which apply the screen density.
     */
    public static final int audpreview_range_seek_thumb_height_width = R.dimen.audpreview_range_seek_thumb_height_width;
    public static final int audpreview_range_seek_pressed_thumb_height_width = R.dimen.audpreview_range_seek_pressed_thumb_height_width;
    public static final int audpreview_range_seek_border_width = R.dimen.audpreview_range_seek_border_width;
    public static final int audpreview_range_seek_height = R.dimen.audpreview_range_seek_height;
    public static final int audpreview_range_seek_center_track_height = R.dimen.audpreview_range_seek_center_track_height;
}
