package app.browser;

import com.lannoza.smartaudioeditor.R;

/**
 * Colours of the folder explorer.
 */
public final class ColorIds {
    /**
     * A resource id, not a colour value; resolve it through a Context before use.
     */
    public static final int dsd_ColorAccent = R.color.dsd_ColorAccent;
}
