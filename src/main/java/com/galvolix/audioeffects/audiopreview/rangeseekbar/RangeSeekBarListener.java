/*
 * Callbacks from AudioPreviewRangeSeekBar, called on each added listener in order; thumb callbacks
 * carry index 0 or 1, range callbacks carry both thumbs, and every value is a percent of the
 * track.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

/**
 * Receives events from an {@link AudioPreviewRangeSeekBar}.
 * <p>
 * Publish-subscribe pattern implementation.
 */
public interface RangeSeekBarListener {
    void onRangeChanged(AudioPreviewRangeSeekBar seekBar, int selectedThumb, float firstValue, float secondValue);

    void onRangeReleased(AudioPreviewRangeSeekBar seekBar, float firstValue, float secondValue);

    void onThumbChanged(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float value);

    void onThumbPressed(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float value);

    void onThumbReleased(AudioPreviewRangeSeekBar seekBar, int thumbIndex, float value);
}
