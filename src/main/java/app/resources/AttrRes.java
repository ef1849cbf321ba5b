package app.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Colours the picker passes to ContextCompat.getColor.
 */
public final class AttrRes {
    /**
     * Both are R.color ids, not attribute ids and not colour values.
     */
    public static final int mpick_colorAccent = R.color.mpick_colorAccent;
    public static final int mpick_ic_play_color_filter = R.color.mpick_ic_play_color_filter;
}
