/*
 * Image view for a draggable marker that forwards focus, draw, key and touch events to a single
 * MarkerListener. D-pad left and right report movement in steps that grow while the key stays
 * down, center reports a select, and key up resets the growth. Touch handling calls the listener
 * without a null check, so setListener() must run before touches arrive.
 */
package com.galvolix.audiocutter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A focusable marker image that reports touch, key, focus and draw events
 * to its listener.
 */
public class MarkerView extends AppCompatImageView {
    private MarkerListener listener;
    private int keyRepeatCount;

    public MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Focusable so the marker can take focus and receive the d-pad keys handled below.
        setFocusable(true);
        keyRepeatCount = 0;
        listener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Fires after every draw of the marker.
        if (listener != null)
            listener.onRedraw();
    }

    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Only gaining focus is reported, and the listener hears it before the superclass does.
        if (gainFocus && listener != null)
            listener.onFocused(this);
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counts key-down events, including auto-repeats, until onKeyUp resets it. Other keys also
        // add to the count.
        keyRepeatCount++;
        // Integer division comes before the root: count 1 gives sqrt(1) = 1, count 6 gives sqrt(4)
        // = 2, count 16 gives sqrt(9) = 3.
        int count = (int)Math.sqrt((keyRepeatCount / 2) + 1); // faster & faster
        if(listener != null) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                listener.onMoveLeft(this, count);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                listener.onMoveRight(this, count);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                listener.onSelect(this);
                return true;
            }
        }
        // Other keys, and every key when no listener is set, go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        keyRepeatCount = 0;
        if(listener != null)
            listener.onKeyReleased();
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // Taking focus first means onFocused can fire before onPress.
                requestFocus();
                // Raw x is screen-relative, so it stays steady while the marker itself moves
                // during a drag.
                listener.onPress(this, event.getRawX());
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                listener.onDrag(this, event.getRawX());
                break;
            }
            case MotionEvent.ACTION_UP: {
                listener.onRelease(this);
                break;
            }
        }
        // Consuming every event, including ignored ones such as cancel, keeps the move and up
        // events of the gesture coming to this view.
        return true;
    }

    public void setListener (MarkerListener listener) {
        this.listener = listener;
    }


    /** Callback interface for marker events. */
    public interface MarkerListener {
        void onKeyReleased();
        void onRedraw();
        void onFocused(MarkerView markerView);
        void onDrag(MarkerView markerView, float touchX);
        void onMoveLeft(MarkerView markerView, int steps);
        void onSelect(MarkerView markerView);
        void onPress(MarkerView markerView, float rawX);
        void onMoveRight(MarkerView markerView, int steps);
        void onRelease(MarkerView markerView);
    }
}
