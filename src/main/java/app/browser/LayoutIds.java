/*
 * Copies three R layout ids under unchanged names, so folder-explorer code inflates its layouts
 * without importing the app's R.
 */
package app.browser;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the folder explorer.
 */
public final class LayoutIds {
    public static final int dsd_directory_explorer = R.layout.dsd_directory_explorer;
    public static final int dsd_create_folder_edittext = R.layout.dsd_create_folder_edittext;
    public static final int dsd_folder_item = R.layout.dsd_folder_item;
}
