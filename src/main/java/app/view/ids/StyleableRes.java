/*
 * Copies the AudioPreview styleable array and its seven attribute indices from R under unchanged
 * names.
 */
package app.view.ids;

import com.lannoza.smartaudioeditor.R;

/**
 * The attributes AudioPreview reads, as R gives them.
 */
public final class StyleableRes {
    /**
     * This is the same array object as R's, not a copy; pass it to obtainStyledAttributes, read
     * the returned TypedArray at the index fields below, and recycle it afterwards.
     */
    public static final int[] AudioPreview = R.styleable.AudioPreview;
    public static final int AudioPreview_textColor = R.styleable.AudioPreview_textColor;
    public static final int AudioPreview_playThumbColor = R.styleable.AudioPreview_playThumbColor;
    public static final int AudioPreview_rangeThumbColor = R.styleable.AudioPreview_rangeThumbColor;
    public static final int AudioPreview_spinnerTintColor = R.styleable.AudioPreview_spinnerTintColor;
    public static final int AudioPreview_rangeBorderColor = R.styleable.AudioPreview_rangeBorderColor;
    public static final int AudioPreview_intrackColor = R.styleable.AudioPreview_intrackColor;
    public static final int AudioPreview_outtrackColor = R.styleable.AudioPreview_outtrackColor;
}
