/*
 * Draws a horizontal selector with two thumbs, turns touches into thumb moves and reports each
 * thumb as a percent of the track to registered listeners. Each thumb holds a pixel position
 * between minX and maxX and a percent from 0 to 100. Positions set by touch are converted back to
 * percents by valueToPercent, and percents set from code are turned into positions by
 * percentToValue. onMeasure must run before positions mean anything: it sets the track bounds,
 * puts the thumbs at 0 and 100 percent and sets maxWidth, the largest gap allowed between the
 * thumbs. A touch picks one thumb or the span between them on down, moves one or both thumbs on
 * move while keeping them in order and within maxWidth, and reports the release on up.
 */
package com.galvolix.audioeffects.audiopreview.rangeseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.view.ids.ColorRes;
import app.view.ids.DimenIds;
import package_.if_.if_.else_.presets.AppLog;

/**
 * A UI widget that lets users select a range.
 */
public class AudioPreviewRangeSeekBar extends View {

    public AudioPreviewRangeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioPreviewRangeSeekBar(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);

        init();
    }

    /**
     * Circle radius for the thumb under the finger; it is also copied into thumbHalfSize, so it
     * sets how far the track ends sit from the padding.
     */
    private int pressedThumbSize;
    /**
     * -1 for no touch target, 0 or 1 for a single thumb, 2 for dragging the span between the
     * thumbs; chosen on ACTION_DOWN by getClosestThumb.
     */
    private int activeThumb = -1;

    /**
     * Holds the two thumbs from createThumbs, so the code reads indexes 0 and 1 directly.
     */
    private List<RangeThumb> thumbs;

    /**
     * Created on the first addListener; until then it is null, which each notify method checks
     * before looping.
     */
    private List<RangeSeekBarListener> listeners;

    /**
     * Largest pixel gap allowed between the thumbs; it stays -1 until the first measure sets it to
     * the full track width.
     */
    private float maxWidth = -1;

    private final Paint inTrackPaint = new Paint();
    private final Paint outTrackPaint = new Paint();

    private final Paint borderPaint = new Paint();
    private int borderWidth;
    private int barHeight;
    private final Paint thumbPaint = new Paint();
    private int thumbSize;

    /**
     * Height of the horizontal track bars, which are centred on the middle of the bar.
     */
    private int centerTrackHeight;

    private boolean enabled = true;
    /**
     * True until the first onMeasure places the thumbs at 0 and 100 percent.
     */
    private boolean needsLayout;
    private float thumbHalfSize;
    /**
     * X of the last touch point at which a move was applied; each MOVE delta is measured from it.
     */
    private float touchDownX;
    /**
     * Pixel bounds for thumb centres, recomputed on each measure so a circle of radius
     * thumbHalfSize at either end stays inside the padding.
     */
    private float minX;
    private float maxX;
    private int measuredWidth;

    /**
     * Loads sizes and colors from resources and sets up the four paints; it runs before any
     * measure, so minX, maxX and the thumb positions are still 0 here.
     */
    private void init() {

        thumbs = RangeThumb.createThumbs();

        thumbSize = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_thumb_height_width);
        pressedThumbSize = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_pressed_thumb_height_width);

        borderWidth = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_border_width);

        barHeight = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_height);
        centerTrackHeight = getContext().getResources().getDimensionPixelOffset(DimenIds.audpreview_range_seek_center_track_height);

        // The track ends are inset by the pressed-thumb radius, so a pressed thumb at either end
        // is drawn whole.
        thumbHalfSize = pressedThumbSize;

        setFocusable(true);
        setFocusableInTouchMode(true);

        needsLayout = true;
        int lineColor = ContextCompat.getColor(getContext(), ColorRes.audpreview_preview_range_seek_in_track_color);
        inTrackPaint.setAntiAlias(true);
        inTrackPaint.setColor(lineColor);

        lineColor = ContextCompat.getColor(getContext(), ColorRes.audpreview_preview_range_seek_out_track_color);
        outTrackPaint.setAntiAlias(true);
        outTrackPaint.setColor(lineColor);

        lineColor = ContextCompat.getColor(getContext(), ColorRes.audpreview_range_seek_box_line_color);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(lineColor);

        lineColor = ContextCompat.getColor(getContext(), ColorRes.audpreview_range_seek_thumb_color);
        thumbPaint.setAntiAlias(true);
        thumbPaint.setColor(lineColor);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTrack(canvas);
        drawThumbs(canvas);
    }

    private void drawTrack(Canvas canvas) {
        if (thumbs.isEmpty()) {
            return;
        }

        // Vertical centre of the bar below the top padding; the track rects and the thumb circles
        // share it.
        final float middle = getPaddingTop() + barHeight / 2f;

        RangeThumb firstThumb = thumbs.get(0);
        RangeThumb secondThumb = thumbs.get(1);

        float firstThumbPosition = firstThumb.getPosition();
        float secondThumbPosition = secondThumb.getPosition();

        // The outer track on each side is drawn only when that thumb is away from its end, and the
        // inner track is skipped when the thumbs meet.
        if (firstThumbPosition > minX) {
            // centerTrackHeight / 2 is integer division, so an odd height of 5 gives offsets of 2
            // and a bar 4 pixels tall.
            canvas.drawRect(minX,
                    middle - centerTrackHeight / 2,
                    firstThumbPosition,
                    middle + centerTrackHeight / 2,
                    outTrackPaint);
        }

        if (secondThumbPosition < maxX) {
            canvas.drawRect(secondThumbPosition,
                    middle - centerTrackHeight / 2,
                    maxX,
                    middle + centerTrackHeight / 2,
                    outTrackPaint);
        }

        if (firstThumbPosition != secondThumbPosition) {
            canvas.drawRect(firstThumbPosition,
                    middle - centerTrackHeight / 2,
                    secondThumbPosition,
                    middle + centerTrackHeight / 2,
                    inTrackPaint);
        }
    }

    private void drawThumbs(Canvas canvas) {
        if (thumbs.isEmpty()) {
            return;
        }

        RangeThumb firstThumb = thumbs.get(0);
        RangeThumb secondThumb = thumbs.get(1);

        canvas.drawRect(firstThumb.getPosition() - borderWidth / 2, getPaddingTop(), firstThumb.getPosition() + borderWidth / 2, getPaddingTop() + barHeight, borderPaint);
        canvas.drawRect(secondThumb.getPosition() - borderWidth / 2, getPaddingTop(), secondThumb.getPosition() + borderWidth / 2, getPaddingTop() + barHeight, borderPaint);

        // The circles are drawn after the lines so they cover them; only the thumb in activeThumb
        // is enlarged, and a span drag (2) leaves both at normal size.
        canvas.drawCircle(firstThumb.getPosition(), getPaddingTop() + barHeight / 2f, activeThumb == 0 ? pressedThumbSize : thumbSize, thumbPaint);
        canvas.drawCircle(secondThumb.getPosition(), getPaddingTop() + barHeight / 2f, activeThumb == 1 ? pressedThumbSize : thumbSize, thumbPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The minimum width is only the padding plus the suggested minimum; the minimum height is
        // the padding plus barHeight.
        int minW = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        measuredWidth = View.resolveSizeAndState(minW, widthMeasureSpec, 1);
        int minH = getPaddingBottom() + getPaddingTop() + barHeight;
        int measuredHeight = View.resolveSizeAndState(minH, heightMeasureSpec, 1);

        setMeasuredDimension(measuredWidth, measuredHeight);

        // Bounds are recomputed on every measure. Thumb percents are set on the first one; a later
        // size change puts the thumbs back at their percents and scales the gap limit with the
        // track.
        float oldTrackWidth = maxX - minX;
        minX = thumbHalfSize + getPaddingLeft();
        maxX = measuredWidth - thumbHalfSize - getPaddingRight();
        // Example: width 1000, no padding and thumbHalfSize 20 give minX 20, maxX 980 and maxWidth
        // 960.
        if (maxWidth <= 0) {

            maxWidth = maxX - minX;
        } else if (oldTrackWidth > 0 && maxX > minX) {
            // Example: a maxWidth of 480 on a 960 track becomes 240 when the track shrinks to 480,
            // keeping the same share of the track; the guard avoids dividing by a zero old width.
            maxWidth = maxWidth * (maxX - minX) / oldTrackWidth;
        }
        if (!needsLayout) {
            // Only a change in track width moves the thumbs; their percents are kept and their
            // positions recomputed from them.
            if (oldTrackWidth != maxX - minX) {
                for (int i = 0; i < thumbs.size(); i++) syncThumbPosition(i);
            }
            return;
        }

        for (int i = 0; i < thumbs.size(); i++) {

            RangeThumb thumb = thumbs.get(i);
            // First-measure placement: thumb 0 at 0 percent (minX) and thumb 1 at 100 percent
            // (maxX), replacing any percent set earlier.
            thumb.setPercent(i * 100f);
            thumb.setPosition(percentToValue(thumb.getPercent()));

            Log.i("OnTouchRangeSeek::", "init::thumb: " + i + ": " + thumb.getPosition());

        }

        needsLayout = false;
    }

    /**
     * Returns 0 or 1 when the touch falls in exactly one thumb's hit zone of plus or minus 2 *
     * thumbHalfSize, 2 when it lands between the thumbs without picking one, and -1 otherwise.
     * Example with thumbHalfSize 20 and thumbs at 100 and 130: x 70 is only in the first zone and
     * gives 0; x 95 is in both zones, not clear of either thumb and not between them, so it gives
     * -1; x 115 is in both and between them, so it gives 2.
     */
    private int getClosestThumb(float touchX) {
        if (thumbs.isEmpty()) return -1;

        int closestThumb = -1;
        /* Check for collision with each thumb. */

        boolean found = false;
        for (int i = 0; i < thumbs.size(); i++) {
            float max = thumbs.get(i).getPosition() + (2 * thumbHalfSize);
            float min = thumbs.get(i).getPosition() - (2 * thumbHalfSize);
            Log.i("OnTouchRangeSeek::", "Closest: " + max + ", " + min + ", " + touchX);
            if (touchX >= min && touchX <= max) {
                Log.i("OnTouchRangeSeek::", "Closest: " + closestThumb);
                // A second zone hit means the zones overlap, and the choice passes to the
                // tie-break below.
                if (closestThumb > -1) {
                    found = true;
                    closestThumb = -1;
                    break;
                }
                closestThumb = thumbs.get(i).getIndex();
            }
        }
        if (found) {
            // In an overlap, a touch at least half a thumbHalfSize left of the first thumb or
            // right of the second picks that thumb; otherwise it stays -1.
            if (touchX <= thumbs.get(0).getPosition() - 0.5 * thumbHalfSize)
                closestThumb = 0;
            else if (touchX >= thumbs.get(1).getPosition() + 0.5 * thumbHalfSize)
                closestThumb = 1;
        }

        // This covers both a touch between the two zones and an overlap touch left unresolved, as
        // long as it lies between the thumbs.
        if (closestThumb == -1 && (touchX >= thumbs.get(0).getPosition() && touchX <= thumbs.get(1).getPosition())) {
            closestThumb = 2;
        }

        return closestThumb;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While disabled, every event is consumed and ignored.
        if (!enabled) return true;

        final float x = event.getX();

        Log.i("OnTouchRangeSeek::", "called");

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Saved as the base for the first MOVE delta.
                touchDownX = x;
                activeThumb = getClosestThumb(x);
                Log.i("OnTouchRangeSeek::", "ACTION_DOWN: " + activeThumb);
                // Only a press on a single thumb is reported and redrawn enlarged; a span touch
                // (2) or a miss is silent, but true is still returned so the later events of the
                // gesture arrive here.
                if (activeThumb != 2 && activeThumb != -1) {
                    RangeThumb thumb = thumbs.get(activeThumb);
                    notifyThumbPressed(this, activeThumb, thumb.getPercent());
                    invalidate();
                }
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                if (activeThumb == -1) return true;

                // A span drag reports both percents and returns at once.
                if (activeThumb == 2) {
                    RangeThumb firstThumb = thumbs.get(0);
                    RangeThumb secondThumb = thumbs.get(1);
                    notifyRangeReleased(this, firstThumb.getPercent(), secondThumb.getPercent());
                    return true;
                }

                RangeThumb thumb = thumbs.get(activeThumb);

                notifyThumbReleased(this, activeThumb, thumb.getPercent());
                // Cleared before the redraw so the released thumb goes back to its normal radius.
                activeThumb = -1;
                invalidate();
                return true;

            case MotionEvent.ACTION_MOVE: {

                if (activeThumb == -1) return true;

                // Measured from the last applied point, not the last event, so a move that was
                // clamped or blocked keeps adding up until it can be applied.
                final float deltaX = x - touchDownX;

                if (activeThumb == 2) {
                    // Span drag: the current gap is passed as stepWidth so both thumbs move
                    // together. A leftward drag leads with thumb 0, clamped at minX, and a
                    // rightward drag leads with thumb 1, clamped at maxX, so the gap is kept when
                    // an end is reached.
                    this.moveThumbs(deltaX, deltaX < 0, thumbs.get(1).getPosition() - thumbs.get(0).getPosition());
                    touchDownX = x;
                    return true;
                }
                RangeThumb movingThumb = thumbs.get(activeThumb);

                RangeThumb otherThumb = thumbs.get(activeThumb == 0 ? 1 : 0);
                RangeThumb thumb1 = thumbs.get(0);
                RangeThumb thumb2 = thumbs.get(1);
                float position = movingThumb.getPosition() + deltaX;

                // Once the gap has reached maxWidth, moving a thumb outward drags the other thumb
                // along instead of widening the gap.
                boolean isReachedMaxWidth = thumb2.getPosition() - thumb1.getPosition() >= maxWidth;
                Log.i("isReachedMaxWidth", (thumb2.getPosition() - thumb1.getPosition()) + ", " + maxWidth);

                if (activeThumb == 0) {
                    boolean toLeft = deltaX < 0;
                    boolean isPosisionAtMin = (movingThumb.getPosition() == minX);
                    if (toLeft && isReachedMaxWidth) {
                        // At minX with the gap at its limit, the move is dropped and touchDownX is
                        // kept.
                        if (isPosisionAtMin) return true;
                        // Thumb 0 leads to the left and thumb 1 follows maxWidth behind it, so the
                        // pair slides.
                        this.moveThumbs(deltaX, true, maxWidth);
                        touchDownX = x;
                        return true;
                    }
                    // Crossing is blocked by parking the thumb on the other one; neither this
                    // branch nor the minX clamp updates touchDownX.
                    if (position >= otherThumb.getPosition()) {
                        // Let's thumb collide
                        movingThumb.setPosition(otherThumb.getPosition());
                    } else if (position > minX) {
                        // thumb can move normally!
                        pushOtherThumb(movingThumb, otherThumb, deltaX, true);
                        // pushOtherThumb runs first because it reads the moving thumb's position
                        // before delta is added.
                        movingThumb.setPosition(movingThumb.getPosition() + deltaX);
                        touchDownX = x;
                    } else {
                        // position is at or below minX, clamp it
                        movingThumb.setPosition(minX);
                    }

                } else {

                    boolean toRight = deltaX > 0;
                    boolean isPosisionAtMax = (movingThumb.getPosition() == maxX);

                    // Mirror of the thumb 0 case: at the gap limit a rightward move slides both
                    // thumbs, with thumb 1 leading.
                    if (toRight && isReachedMaxWidth) {
                        if (isPosisionAtMax) return true;

                        this.moveThumbs(deltaX, false, maxWidth);
                        touchDownX = x;
                        return true;
                    }

                    if (position <= otherThumb.getPosition()) {
                        // Let's thumb collide
                        movingThumb.setPosition(otherThumb.getPosition());
                    } else if (position < maxX) {
                        // Arguments go in as (thumb 0, thumb 1) to match pushOtherThumb's order,
                        // so here thumb 0 is the one pulled.
                        pushOtherThumb(otherThumb, movingThumb, deltaX, false);
                        // thumb can move normally!
                        movingThumb.setPosition(movingThumb.getPosition() + deltaX);
                        touchDownX = x;
                    } else {
                        // position is at or beyond maxX, clamp it
                        movingThumb.setPosition(maxX);
                    }
                }

                // Recomputes the moving thumb's percent from its pixel position and sends
                // onThumbChanged, even after a clamp or collision.
                setThumbPosition(activeThumb, movingThumb.getPosition());
                invalidate();
                return true;
            }
        }

        // Actions other than down, up, cancel and move return false.
        return false;
    }

    public float getThumbPercent(int index) {
        RangeThumb thumb = thumbs.get(index);
        return thumb.getPercent();
    }

    /**
     * Makes the current gap the new limit, so later drags and setThumbValue keep the selection at
     * most this wide. Example: thumbs at 200 and 500 give a maxWidth of 300.
     */
    public void updateMaxWidth() {
        RangeThumb thumb1 = thumbs.get(0);
        RangeThumb thumb2 = thumbs.get(1);
        maxWidth = thumb2.getPosition() - thumb1.getPosition();
        AppLog.info("MaxWidth:", maxWidth + ", " + thumbs.get(0).getPercent() + ", " + thumbs.get(1).getPercent());
    }

    /**
     * Takes value as a percent, converts it to pixels and moves one thumb without letting it cross
     * the other. It sends onThumbChanged, or onRangeChanged when the gap limit makes both thumbs
     * move. Example: minX 20, maxX 980 and value 50 give position 500.
     */
    public void setThumbValue(final int index, final float value) {

        if (index < 0) return;

        if (thumbs == null || index >= thumbs.size()) return;

        RangeThumb thumbToMove = thumbs.get(index);
        RangeThumb otherThumb = thumbs.get(index == 0 ? 1 : 0);

        float newPosition = percentToValue(value);
        float oldPosition = thumbToMove.getPosition();

        // A request that would cross the other thumb stops on it, so setting thumb 0 past thumb 1
        // gives a zero-width range.
        if ((index == 0 && newPosition > otherThumb.getPosition())
                || (index == 1 && newPosition < otherThumb.getPosition())) {
            newPosition = otherThumb.getPosition();
        }

        // If the new gap would exceed maxWidth, both thumbs shift so the moved thumb lands on
        // newPosition and the other stays maxWidth away.
        if (Math.abs(newPosition - otherThumb.getPosition()) > maxWidth) {
            // Example: maxWidth 300, thumbs at 100 and 400, setting thumb 1 to 500 gives a gap of
            // 400, so delta 100 moves thumb 1 to 500 and thumb 0 to 200.
            moveThumbs(newPosition - oldPosition, index == 0, maxWidth);

        } else {
            setThumbPosition(index, newPosition);
        }
    }

    /**
     * Sets a percent directly and derives the position from it, without the crossing or maxWidth
     * checks of setThumbValue and without notifying listeners. Before the first measure,
     * onMeasure's placement replaces the percent.
     */
    public void setThumbPercent(final int index, final float percent) {
        RangeThumb thumb = thumbs.get(index);
        thumb.setPercent(percent);
        syncThumbPosition(index);
        invalidate();
    }

    /**
     * Listeners are kept in order and duplicates are allowed, so a listener added twice is called
     * twice.
     */
    public void addListener(final RangeSeekBarListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Set the Inside Track Color.
     *
     * @param color used to draw inside track
     */
    public void setInTrackColor(int color) {
        inTrackPaint.setColor(color);
        invalidate();
    }

    /**
     * Set Out Track Color.
     *
     * @param color used to draw out track
     */
    public void setOutTrackColor(int color) {
        outTrackPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets border color.
     *
     * @param color Value of border color to set.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /**
     * Sets thumb color.
     *
     * @param color Value of thumb color to set.
     */
    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        invalidate();
    }

    /**
     * incrementMode true means thumb 0 is moving left and thumb 1 is pulled to stay within
     * maxWidth. False means thumb 1 is moving right and thumb 0 is pulled. Example: maxWidth 300,
     * thumbs at 100 and 400, delta -20: the gap would be 320, so thumb 1 moves to 380.
     */
    private void pushOtherThumb(RangeThumb currTumb, RangeThumb pushTumb, float delta, boolean incrementMode) {

        if (incrementMode && delta < 0) {

            if (pushTumb.getPosition() - (currTumb.getPosition() + delta) > maxWidth) {
                pushTumb.setPosition(currTumb.getPosition() + delta + maxWidth);
                // The pulled thumb's percent and its onThumbChanged come from setThumbPosition.
                setThumbPosition(1, pushTumb.getPosition());
            }

        } else if (!incrementMode && delta > 0) {

            // Example for the false case: maxWidth 300, thumbs at 100 and 380, delta 30: the gap
            // would be 310, so thumb 0 moves to 110.
            if (pushTumb.getPosition() + delta - currTumb.getPosition() > maxWidth) {
                currTumb.setPosition(pushTumb.getPosition() + delta - maxWidth);
                setThumbPosition(0, currTumb.getPosition());

            }
        }
    }

    /**
     * Moves both thumbs with stepWidth between them. When movingRight is true, thumb 0 moves by
     * deltaX and thumb 1 is placed stepWidth after it; otherwise thumb 1 moves and thumb 0 is
     * placed stepWidth before it. A follower pushed past minX or maxX is stopped there, which
     * narrows the gap. It sends one onRangeChanged rather than onThumbChanged.
     */
    private void moveThumbs(final float deltaX, boolean movingRight, float stepWidth) {
        RangeThumb thumb1 = thumbs.get(0);
        RangeThumb thumb2 = thumbs.get(1);

        float thumb1Pos = 0;
        float thumb2Pos = 0;

        if (movingRight) {
            // move thumb1, thumb2 follows at stepWidth
            thumb1Pos = thumb1.getPosition() + deltaX;
            if (thumb1Pos < minX) thumb1Pos = minX;

            thumb2Pos = thumb1Pos + stepWidth;
        } else {
            // move thumb2
            thumb2Pos = thumb2.getPosition() + deltaX;
            if (thumb2Pos > maxX) thumb2Pos = maxX;

            thumb1Pos = thumb2Pos - stepWidth;
        }
        // These final clamps catch the follower; the leader was already clamped on its own side.
        if (thumb1Pos < minX) thumb1Pos = minX;
        if (thumb2Pos > maxX) thumb2Pos = maxX;

        thumb2.setPosition(thumb2Pos);
        thumb2.setPercent(valueToPercent(thumb2.getPosition()));

        thumb1.setPosition(thumb1Pos);
        thumb1.setPercent(valueToPercent(thumb1.getPosition()));

        // Percents are recomputed from pixels before notifying.
        notifyRangeChanged(this, thumb1.getPercent(), thumb2.getPercent());
        invalidate();
    }

    /**
     * Sets a pixel position, recomputes the percent and sends onThumbChanged through updateThumb,
     * then redraws.
     */
    private void setThumbPosition(final int index, final float position) {

        RangeThumb thumb = thumbs.get(index);
        thumb.setPosition(position);
        updateThumb(index);
        invalidate();
    }

    private void updateThumb(final int index) {
        if (index >= thumbs.size() || thumbs.isEmpty()) {
            return;
        }

        RangeThumb thumb = thumbs.get(index);

        float percent = valueToPercent(thumb.getPosition());
        thumb.setPercent(percent);

        notifyThumbChanged(this, index, thumb.getPercent());
    }

    /**
     * Inverse of updateThumb: derives the position from the stored percent without notifying or
     * redrawing; used after a size change and by setThumbPercent.
     */
    private void syncThumbPosition(final int index) {
        if (index >= thumbs.size()) {
            return;
        }

        if (thumbs.isEmpty()) {
            return;
        }

        RangeThumb thumb = thumbs.get(index);

        float position = percentToValue(thumb.getPercent());

        thumb.setPosition(position);

    }

    private float percentToValue(float percent) {
        // Linear map from 0..100 onto minX..maxX; example: minX 20, maxX 980 and 25 percent give
        // 260.
        return (maxX - minX) * (percent / 100f) + minX;
    }

    private float valueToPercent(float value) {
        // Inverse of percentToValue, so 260 on a 20..980 track gives 25. It uses float division,
        // so a zero-width track gives NaN or an infinite percent rather than an exception.
        return ((value - minX) * 100) / (maxX - minX);
    }

    private void notifyThumbChanged(AudioPreviewRangeSeekBar bar, int index, float value) {
        if (listeners == null) {
            return;
        }
        for (RangeSeekBarListener listener : listeners) {
            listener.onThumbChanged(bar, index, value);
        }
    }

    private void notifyThumbPressed(AudioPreviewRangeSeekBar bar, int index, float value) {
        if (listeners == null) {
            return;
        }
        for (RangeSeekBarListener listener : listeners) {
            listener.onThumbPressed(bar, index, value);
        }
    }

    private void notifyThumbReleased(AudioPreviewRangeSeekBar bar, int index, float value) {
        if (listeners == null) {
            return;
        }
        for (RangeSeekBarListener listener : listeners) {
            listener.onThumbReleased(bar, index, value);
        }
    }

    private void notifyRangeChanged(AudioPreviewRangeSeekBar bar, float leftValue, float rightValue) {
        if (listeners == null) {
            return;
        }
        for (RangeSeekBarListener listener : listeners) {
            // The activeThumb field is sent as selectedThumb, so a call made outside a touch
            // reports whatever that field holds.
            listener.onRangeChanged(bar, activeThumb, leftValue, rightValue);
        }
    }

    private void notifyRangeReleased(AudioPreviewRangeSeekBar bar, float leftValue, float rightValue) {
        if (listeners == null) {
            return;
        }
        for (RangeSeekBarListener listener : listeners) {
            listener.onRangeReleased(bar, leftValue, rightValue);
        }
    }
}
