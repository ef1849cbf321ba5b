package app.resources.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Styles of the video player dialogs.
 */
public final class StyleIds {
    /**
     * A style id from R, where the AppCompat library defines this theme.
     */
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = R.style.Theme_AppCompat_Light_Dialog_MinWidth;
}
