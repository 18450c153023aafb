/*
 * Draws a filled disc, a progress ring around it and a centred percentage label. All three are
 * sized from the smaller side of the padded area, so the badge scales with the view. The setters
 * store a colour or a clamped progress and request a redraw, and onDraw reads those values on
 * every frame.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * Percentage badge: a filled inner circle in the circle colour, a ring around it whose arc covers
 * progress percent in the ring colour, and the percentage written in the middle. Progress is
 * clamped to 0..100.
 */
public class CompletedView extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;

    private int circleColor = 0x1A3F51B5;
    private int ringColor = 0xFF3F51B5;
    /**
     * Kept within 0..100 by setProgress; it is both the arc length and the number printed in the
     * middle.
     */
    private int progress;

    public CompletedView(Context context) {
        this(context, null);
    }

    public CompletedView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompletedView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // 4 dp in pixels, shared by the track and the progress ring.
        ringWidth = 4 * density;
        circlePaint.setStyle(Paint.Style.FILL);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(ringWidth);
        trackPaint.setColor(0x14000000);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(contentWidth, contentHeight);
        // Needs more than two stroke widths so that the inner disc radius, (size - 2 * ringWidth)
        // / 2, stays positive.
        if (size <= 2 * ringWidth) {
            return;
        }
        float cx = getPaddingLeft() + contentWidth / 2f;
        float cy = getPaddingTop() + contentHeight / 2f;
        // Radius of the stroke's centre line, which puts the stroke's outer edge on the edge of
        // the square; e.g. size 64 and ringWidth 4 give 30, with the stroke covering 28..32.
        float ringRadius = (size - ringWidth) / 2f;

        circlePaint.setColor(circleColor);
        // The disc ends where the stroke begins (radius 28 in that example), so the fill and the
        // ring do not overlap.
        canvas.drawCircle(cx, cy, ringRadius - ringWidth / 2f, circlePaint);

        ringRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);
        canvas.drawArc(ringRect, 0, 360, false, trackPaint);
        // Progress 0 leaves only the faint track. The ring colour is set on every frame, so a
        // setRingColor call shows at the next draw.
        if (progress > 0) {
            ringPaint.setColor(ringColor);
            canvas.drawArc(ringRect, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
        }

        // The text is sized from the circle so it fits any view size, e.g. 16 px for 64 px.
        textPaint.setColor(ringColor);
        textPaint.setTextSize(size / 4f);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this puts the middle of the ascent-descent box on cy and centres
        // the digits vertically.
        float baseline = cy - (metrics.ascent + metrics.descent) / 2f;
        // Locale.US keeps the digits ASCII whatever the device language; e.g. progress 75 prints
        // "75%".
        canvas.drawText(String.format(Locale.US, "%d%%", progress), cx, baseline, textPaint);
    }
}
