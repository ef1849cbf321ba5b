/*
 * Republishes two layout ids from the app's generated R class as constants in this package.
 */
package package_.if_.transient_.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the conversion lists.
 */
public final class ActivityLayoutIds {
    public static final int ffmpeg_process_item = R.layout.ffmpeg_process_item;
    public static final int fmc_results_item = R.layout.fmc_results_item;
}
