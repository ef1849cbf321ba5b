/*
 * Exposes two menu ids copied from R.menu at class initialization; neither is a compile-time
 * constant.
 */
package app.resources;

import com.lannoza.smartaudioeditor.R;

public final class MenuIds {
    public static final int action_mode_menu;
    public static final int media_sort_menu;

    static {
        action_mode_menu = R.menu.action_mode_menu;
        media_sort_menu = R.menu.media_sort_menu;
    }
}
