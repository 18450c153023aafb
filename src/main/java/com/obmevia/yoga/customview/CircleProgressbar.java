/*
 * Draws a shrinking ring and drives it with a Runnable that reposts itself on the view's queue.
 * start() resets progress and posts the first tick. Each tick lowers progress by one, redraws,
 * notifies the listener and reposts itself until progress reaches zero. The running flag and
 * removeCallbacks together keep a single chain of ticks live, and detaching the view ends it.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Countdown ring. start() fills the ring and empties it over the number of seconds given to
 * setTimes, in 100 steps, so the progress goes 100, 99, ... 0 and the listener hears every step.
 * For example setTimes(10) gives one step every 100 ms and reaches 50 after 5 s.
 */
public class CircleProgressbar extends View {
    private static final int MAX_PROGRESS = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private final float ringWidth;

    private int progressColor = 0xFF3F51B5;
    private int trackColor = 0x33000000;
    private int progress = MAX_PROGRESS;
    /**
     * Length of the whole countdown in seconds.
     */
    private int times = 10;
    /**
     * True only while a tick chain is under way; cleared when progress reaches zero or the view is
     * detached.
     */
    private boolean running;
    private OnCountdownProgressListener countdownProgressListener;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that still runs after running was cleared does nothing and posts nothing.
            if (!running) {
                return;
            }
            progress--;
            invalidate();
            // The listener is called after invalidate, so it hears the same value the next frame
            // will draw.
            if (countdownProgressListener != null) {
                countdownProgressListener.onCountdownProgress(progress);
            }
            // Zero ends the chain without reposting, and progress stays at 0 until start() is
            // called again.
            if (progress <= 0) {
                running = false;
            } else {
                // The delay is worked out again for every step from the current times, so a
                // setTimes call during a run changes the pace of the remaining steps.
                postDelayed(this, stepMillis());
            }
        }
    };

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 4 dp in pixels, e.g. 8 px on a density-2 screen; it is used both as the stroke width and
        // as the inset in onDraw.
        ringWidth = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        ringPaint.setStrokeWidth(ringWidth);
    }

    public void setCountdownProgressListener(OnCountdownProgressListener listener) {
        this.countdownProgressListener = listener;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    /**
     * Sets the countdown length in seconds; it applies to the next start().
     */
    public void setTimes(int times) {
        this.times = times;
    }

    /**
     * Restarts the countdown from a full ring. A countdown already running is restarted, not
     * doubled.
     */
    public void start() {
        // Dropping any pending tick first keeps two chains from running at once, which would count
        // down twice as fast.
        removeCallbacks(tick);
        progress = MAX_PROGRESS;
        // Set before the first post so that tick is not stopped by its own running check.
        running = true;
        invalidate();
        postDelayed(tick, stepMillis());
    }

    /**
     * times 10 gives 100 ms and times 30 gives 300 ms. A times of 0 or below falls to the 1 ms
     * floor, so the ring empties in about 100 ms.
     */
    private long stepMillis() {
        // 1000 ms per second spread over the 100 steps, never below 1 ms.
        return Math.max(1L, times * 1000L / MAX_PROGRESS);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A detached view gets no more ticks, so the listener is not called for a gone screen.
        running = false;
        removeCallbacks(tick);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = ringWidth / 2f;
        // The ring fits the smaller side of the padded area and is centred along the longer one.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // No room for more than one stroke width, so nothing is drawn.
        if (size <= ringWidth) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Insetting by half the stroke keeps the whole stroke inside the square instead of letting
        // half of it be clipped.
        ringRect.set(left + half, top + half, left + size - half, top + size - half);

        ringPaint.setColor(trackColor);
        canvas.drawArc(ringRect, 0, 360, false, ringPaint);
        // The sweep is 360 * progress / 100, e.g. progress 25 draws 90 degrees.
        ringPaint.setColor(progressColor);
        // The arc starts at 12 o'clock and shrinks clockwise as the countdown runs.
        canvas.drawArc(ringRect, -90, 360f * progress / MAX_PROGRESS, false, ringPaint);
    }

    /**
     * Hears each step of the countdown, from 99 down to 0.
     */
    public interface OnCountdownProgressListener {
        /**
         * Called from the posted tick, which runs on the view's UI thread.
         */
        void onCountdownProgress(int progress);
    }
}
