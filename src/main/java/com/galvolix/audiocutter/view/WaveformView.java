package com.galvolix.audiocutter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws the levels of an audio file as a waveform, the span between the start and end positions
 * highlighted and the play position as a line. Positions are pixels at the current zoom, counted
 * from the start of the audio; the offset is the pixel shown at the left edge.
 */
public class WaveformView extends View {
    /** Milliseconds that one level covers. */
    public static final int FRAME_MS = 20;
    /** Zoom level z shows 2^z / 16 pixels per level. */
    private static final int MAX_ZOOM = 7;

    private final Paint selectedPaint = new Paint();
    private final Paint unselectedPaint = new Paint();
    private final Paint playbackPaint = new Paint();
    private int[] levels;
    private long durationMs;
    private int zoom;
    private int startPx, endPx, offset;
    private int playbackPx = -1;

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedPaint.setColor(Color.rgb(100, 181, 246));
        unselectedPaint.setColor(Color.rgb(120, 120, 120));
        playbackPaint.setColor(Color.WHITE);
    }

    /** Sets the peak levels (0..32767, one per FRAME_MS) and picks the largest zoom that fits. */
    public void setLevels(int[] levels, long durationMs) {
        this.levels = levels;
        this.durationMs = durationMs;
        // Before layout the width is 0, so the screen width stands in.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        zoom = 0;
        while (zoom < MAX_ZOOM && levels.length * pixelsPerLevel(zoom + 1) <= width) zoom++;
        invalidate();
    }

    public boolean hasLevels() {
        return levels != null;
    }

    public long getDuration() {
        return durationMs;
    }

    private static float pixelsPerLevel(int zoom) {
        // Zoom 0 gives 1/16 px per level, zoom 4 gives 1, and zoom 7 gives 8.
        return (1 << zoom) / 16f;
    }

    public int msToPixels(long ms) {
        // At zoom 4, 1000 ms is 1000 * 1 / 20 = 50 px.
        return Math.round(ms * pixelsPerLevel(zoom) / FRAME_MS);
    }

    public long pixelsToMs(int pixels) {
        return Math.round(pixels * FRAME_MS / pixelsPerLevel(zoom));
    }

    public boolean canZoomIn() {
        return zoom < MAX_ZOOM;
    }

    public boolean canZoomOut() {
        return zoom > 0;
    }

    public void zoomIn() {
        if (canZoomIn()) zoom++;
    }

    public void zoomOut() {
        if (canZoomOut()) zoom--;
    }

    public void setParameters(int startPx, int endPx, int offset) {
        this.startPx = startPx;
        this.endPx = endPx;
        this.offset = offset;
        invalidate();
    }

    /** The play position in pixels, or -1 for none. */
    public void setPlayback(int playbackPx) {
        this.playbackPx = playbackPx;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (levels == null) return;
        int middle = getHeight() / 2;
        float scale = pixelsPerLevel(zoom);
        for (int x = 0; x < getWidth(); x++) {
            int px = offset + x;
            // Below zoom 4 a pixel column covers several levels, and only the first of them is
            // drawn.
            int index = (int) (px / scale);
            if (index >= levels.length) break;
            // A level of 32768 fills half the height.
            float half = levels[index] * middle / 32768f;
            Paint paint = px >= startPx && px < endPx ? selectedPaint : unselectedPaint;
            // The +1 keeps a one-pixel line for silent levels.
            canvas.drawLine(x, middle - half, x, middle + half + 1, paint);
        }
        // -1 and positions left of the visible area draw no play line.
        if (playbackPx >= offset) {
            canvas.drawLine(playbackPx - offset, 0, playbackPx - offset, getHeight(), playbackPaint);
        }
    }
}
