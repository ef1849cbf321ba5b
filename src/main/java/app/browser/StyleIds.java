package app.browser;

import com.lannoza.smartaudioeditor.R;

/**
 * Styles of the folder explorer.
 */
public final class StyleIds {
    /**
     * A style resource id, the same value as R.style.DsdTheme.
     */
    public static final int DsdTheme = R.style.DsdTheme;
}
