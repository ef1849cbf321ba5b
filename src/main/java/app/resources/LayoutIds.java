/*
 * Copies seven R layout ids one-to-one; a class named LayoutIds also exists in app.browser and
 * app.resources.ids, so an import must name the right package.
 */
package app.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the media picker pages and rows.
 */
public final class LayoutIds {
    /**
     * Pass these to LayoutInflater.inflate or setContentView; each int is a layout resource id,
     * not a view.
     */
    public static final int mpick_audio_item = R.layout.mpick_audio_item;
    public static final int mpick_fragment_audio = R.layout.mpick_fragment_audio;
    public static final int mpick_fragment_browse = R.layout.mpick_fragment_browse;
    public static final int mpick_fragment_record = R.layout.mpick_fragment_record;
    public static final int mpick_fragment_videos = R.layout.mpick_fragment_videos;
    public static final int mpick_grid_video_item = R.layout.mpick_grid_video_item;
    public static final int mpick_video_item = R.layout.mpick_video_item;
}
