/*
 * Draws a static progress ring. setProgress clamps and stores the value, then asks for a redraw.
 * onDraw centres a square in the padded area and draws the track and the progress arc inside it.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a progress of 0 to 100 as an arc starting at 12 o'clock, over a faint full
 * ring. Values outside 0..100 are clamped.
 */
public class CircularProgressView extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;
    /**
     * Always within 0..100 because of setProgress; it starts at 0, so a new view shows only the
     * track.
     */
    private int progress;

    public CircularProgressView(Context context) {
        this(context, null);
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp in pixels, shared by both paints and by the inset in onDraw.
        ringWidth = 6 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF3F51B5);
    }

    public void setProgress(int progress) {
        // e.g. 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(contentWidth, contentHeight);
        // Too small to hold the stroke, so drawing is skipped.
        if (size <= ringWidth) {
            return;
        }
        float half = ringWidth / 2f;
        float left = getPaddingLeft() + (contentWidth - size) / 2f;
        float top = getPaddingTop() + (contentHeight - size) / 2f;
        // Inset by half the stroke so the stroke stays inside the square.
        ringRect.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // At 0 the arc is skipped and only the track shows; e.g. progress 40 sweeps 144 degrees
        // clockwise from the top.
        if (progress > 0) {
            canvas.drawArc(ringRect, -90, 360f * progress / MAX_PROGRESS, false, progressPaint);
        }
    }
}
