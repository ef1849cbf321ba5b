package app.resources;

import com.lannoza.smartaudioeditor.R;

/**
 * Arrays of the media picker; mpick_sort_options follows MediaQueryLoader.getSortOrder.
 */
public final class MediaArrays {
    /**
     * Reordering the array's items changes which sort order each position selects.
     */
    public static final int mpick_sort_options = R.array.mpick_sort_options;
}
