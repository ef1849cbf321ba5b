package com.galvolix.musicplayerdialog;

import com.lannoza.smartaudioeditor.R;

/**
 * Layouts of the music player dialog.
 */
public final class LayoutIds {
    /**
     * This has the same value as R.layout.mp_player_dialog in com.lannoza.smartaudioeditor.R.
     */
    public static final int mp_player_dialog = R.layout.mp_player_dialog;
}
