package app.resources.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * Dimensions of the video player.
 */
public final class DimenIds {
    /**
     * A dimension id; resolve it through Resources to get pixels.
     */
    public static final int toolbar_height = R.dimen.toolbar_height;
}
