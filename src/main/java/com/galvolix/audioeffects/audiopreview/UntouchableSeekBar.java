package com.galvolix.audioeffects.audiopreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar that ignores touch input, so its progress changes only through code.
 */
public class UntouchableSeekBar extends AppCompatSeekBar {
    public UntouchableSeekBar(Context context) {
        super(context);
    }

    public UntouchableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UntouchableSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Current Thumb Drawable.
     */
    private Drawable thumbDrawable;

    /**
     * Get thumb.
     *
     * @return the current thumb drawable
     */
    @Override
    public Drawable getThumb() {
        return thumbDrawable;
    }

    /**
     * Do nothing.
     *
     * @return <code>false</code>.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false without calling super means taps and drags never move the progress, and
        // the event is not consumed here.
        return false;
    }

    /**
     * Set thumb.
     *
     * @param thumb the thumb drawable to use
     */
    @Override
    public void setThumb(Drawable thumb) {
        // The field has no initializer, so a value stored here during the super constructor is not
        // reset afterwards.
        thumbDrawable = thumb;
        super.setThumb(thumb);
    }
}
