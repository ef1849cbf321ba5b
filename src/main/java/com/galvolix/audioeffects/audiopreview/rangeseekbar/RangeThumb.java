/*
 * Holds one slider thumb's fixed index, its pixel position and its percent along the track; the
 * two values are stored separately, so the owning bar keeps them in step. Instances come only from
 * createThumbs, which returns two of them, indexed 0 and 1, in a Vector.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

import java.util.List;
import java.util.Vector;

public class RangeThumb {

    private int index;
    private float percent = 0;
    private float position = 0;

    private RangeThumb() {
    }

    private void setIndex(final int index) {
        this.index = index;
    }

    public static List<RangeThumb> createThumbs() {

        List<RangeThumb> thubs = new Vector<>();

        for (int i = 0; i < 2; i++) {
            RangeThumb thumb = new RangeThumb();
            thumb.setIndex(i);
            thubs.add(thumb);
        }

        return thubs;
    }

    public int getIndex() {
        return index;
    }

    public void setPosition(final float position) {
        this.position = position;
    }

    public float getPosition() {
        return position;
    }

    public void setPercent(final float percent) {
        this.percent = percent;
    }

    public float getPercent() {
        return percent;
    }
}
