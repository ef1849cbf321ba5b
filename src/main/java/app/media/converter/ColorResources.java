/*
 * Copies four R colour ids under unchanged names for the conversion screens.
 */
package app.media.converter;

import com.lannoza.smartaudioeditor.R;

/**
 * Colour resources of the conversion screens.
 */
public final class ColorResources {
    /**
     * Each value is a colour resource id, not a colour; resolve it with ContextCompat.getColor or
     * Resources before painting with it.
     */
    public static final int fmc_multi_pending_processing_txt_color = R.color.fmc_multi_pending_processing_txt_color;
    public static final int fmc_multi_running_process_txt_color = R.color.fmc_multi_running_process_txt_color;
    public static final int fmc_multi_process_title_failed_txt_color = R.color.fmc_multi_process_title_failed_txt_color;
    public static final int fmc_multi_process_title_completed_txt_color = R.color.fmc_multi_process_title_completed_txt_color;
}
