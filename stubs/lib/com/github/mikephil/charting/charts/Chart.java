// Stand-in for MPAndroidChart (not served): the base chart view: data, no-data text, legend, extra offsets, animations and the selection listener.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Subclasses draw their data in {@link #drawChart}, inside the area {@link #getContentArea} leaves
 * after the padding, the extra offsets and the legend. The x and y phases (0 to 1) run from the
 * animate calls and scale what is drawn.
 */
public abstract class Chart<T> extends View {

    protected T mData;
    protected Highlight mHighlight;
    protected boolean mTouchEnabled = true;
    protected boolean mHighLightPerTapEnabled = true;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private OnChartValueSelectedListener mSelectionListener;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(dp(10f));
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data and the highlight; the no-data text shows until new data is set. */
    public void clear() {
        mData = null;
        mHighlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    /** Extra room in dp between the view's edge and the chart, on the left. */
    public void setExtraLeftOffset(float offset) {
        mExtraLeft = dp(offset);
    }

    /** Extra room in dp on each side. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = dp(left);
        mExtraTop = dp(top);
        mExtraRight = dp(right);
        mExtraBottom = dp(bottom);
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** Draws the data in from left to right over the given time. */
    public void animateX(int durationMillis) {
        animate(durationMillis, null, true);
    }

    /** Grows the data from the bottom (a pie: its sweep) over the given time. */
    public void animateY(int durationMillis) {
        animate(durationMillis, null, false);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        if (easing != null) {
            animator.setInterpolator(easing);
        }
        animator.addUpdateListener(a -> {
            if (x) {
                mPhaseX = (float) a.getAnimatedValue();
            } else {
                mPhaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /** Sets (or with a null entry clears) the highlight, redraws, and tells the listener. */
    protected void selectValue(Highlight highlight, Entry entry) {
        mHighlight = entry == null ? null : highlight;
        invalidate();
        if (mSelectionListener == null) {
            return;
        }
        if (entry == null) {
            mSelectionListener.onNothingSelected();
        } else {
            mSelectionListener.onValueSelected(entry, highlight);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || isEmpty()) {
            mTextPaint.setColor(mNoDataTextColor);
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(12f));
            canvas.drawText(mNoDataText == null ? "" : mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawChart(canvas);
    }

    protected abstract boolean isEmpty();

    protected abstract void drawChart(Canvas canvas);

    /** The view minus padding, extra offsets and, when it is on, the legend's row at the bottom. */
    protected RectF getContentArea() {
        RectF area = new RectF(getPaddingLeft() + mExtraLeft, getPaddingTop() + mExtraTop,
                getWidth() - getPaddingRight() - mExtraRight, getHeight() - getPaddingBottom() - mExtraBottom);
        if (mLegend.isEnabled()) {
            area.bottom -= dp(20f);
        }
        return area;
    }

    /** One form (square or short line) and label per colour, in a row under the content area. */
    protected void drawLegend(Canvas canvas, RectF content, List<Integer> colors, List<String> labels) {
        if (!mLegend.isEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(dp(10f));
        float x = content.left;
        float centerY = content.bottom + dp(12f);
        float formSize = dp(8f);
        for (int i = 0; i < colors.size(); i++) {
            paint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                paint.setStrokeWidth(dp(3f));
                canvas.drawLine(x, centerY, x + formSize, centerY, paint);
            } else {
                canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, paint);
            }
            x += formSize + dp(4f);
            String label = labels.get(i) == null ? "" : labels.get(i);
            paint.setColor(mLegend.getTextColor());
            canvas.drawText(label, x, centerY - (paint.ascent() + paint.descent()) / 2f, paint);
            x += paint.measureText(label) + dp(12f);
        }
    }

    protected static String formatValue(ValueFormatter formatter, float value) {
        if (formatter != null) {
            return formatter.getFormattedValue(value);
        }
        return value == (long) value ? String.valueOf((long) value) : String.format(java.util.Locale.US, "%.1f", value);
    }

    protected float dp(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }
}
