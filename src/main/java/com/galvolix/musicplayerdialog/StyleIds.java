package com.galvolix.musicplayerdialog;

import com.lannoza.smartaudioeditor.R;

/**
 * Style of the music player dialog and its error dialog.
 */
public final class StyleIds {
    /**
     * This has the same value as R.style.MpTheme in com.lannoza.smartaudioeditor.R.
     */
    public static final int MpTheme = R.style.MpTheme;
}
