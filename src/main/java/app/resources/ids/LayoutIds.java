package app.resources.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the video player.
 */
public final class LayoutIds {
    /**
     * A layout id, the same value as R.layout.vp_video_player.
     */
    public static final int vp_video_player = R.layout.vp_video_player;
}
