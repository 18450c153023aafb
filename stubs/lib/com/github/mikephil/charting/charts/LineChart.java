// Stand-in for MPAndroidChart (not served): a line chart drawing its data sets as lines with points, over x and y axes; touching it selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

/**
 * The whole data always fits the view: this stand-in neither zooms nor scrolls, so the zoom, scale,
 * drag and move calls leave the view as it is. The data is plotted against the left axis.
 */
public class LineChart extends Chart<LineData> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * The right axis only keeps its settings and is never drawn, unlike the library, which draws a
     * right axis by default.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both flags are stored but never read when drawing, unlike the library, which fills the
     * plotting area with a background color or outlines it when they are set.
     */
    private boolean mDrawGridBackground;
    private boolean mDrawBorders;
    private RectF mContent = new RectF();
    private float mXMin, mXMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Nothing to drag: the data always fits the view. */
    public void setDragEnabled(boolean enabled) {
    }

    /** The chart never zooms. */
    public void setScaleEnabled(boolean enabled) {
    }

    /** The chart never zooms. */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /** The chart is never zoomed, so it already meets any minimum of 1 or less. */
    public void setScaleMinima(float scaleX, float scaleY) {
    }

    /** The chart never zooms, so it stays at scale 1 around any point. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
    }

    /** Every x value is already in view. */
    public void moveViewToX(float xValue) {
    }

    /**
     * Highlights the entry of the data set whose x is nearest to xValue and tells the listener;
     * with no such data set the highlight is cleared.
     */
    public void highlightValue(float xValue, int dataSetIndex) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            selectValue(null, null);
            return;
        }
        LineDataSet set = (LineDataSet) mData.getDataSetByIndex(dataSetIndex);
        Entry nearest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (nearest == null || Math.abs(e.getX() - xValue) < Math.abs(nearest.getX() - xValue)) {
                nearest = e;
            }
        }
        selectValue(nearest == null ? null : new Highlight(nearest.getX(), nearest.getY(), dataSetIndex), nearest);
    }

    @Override
    protected boolean isEmpty() {
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            if (((LineDataSet) mData.getDataSetByIndex(i)).getEntryCount() > 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        List<LineDataSet> sets = dataSets();
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : sets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        mXAxis.calculate(xMin, xMax);
        mAxisLeft.calculate(yMin, yMax);
        mXMin = mXAxis.mAxisMinimum;
        mXMax = mXAxis.mAxisMaximum;

        // Room for the axis labels around the plotting area.
        mContent = getContentArea();
        mTextPaint.setTextSize(dp(10f));
        float textHeight = mTextPaint.descent() - mTextPaint.ascent();
        mContent.top += dp(8f);
        mContent.right -= dp(8f);
        mContent.left += mAxisLeft.isEnabled() ? labelWidth(mAxisLeft) + dp(5f) : 0f;
        if (mXAxis.isEnabled()) {
            double angle = Math.toRadians(Math.abs(mXAxis.getLabelRotationAngle()));
            mContent.bottom -= dp(5f) + (float) (textHeight * Math.cos(angle) + labelWidth(mXAxis) * Math.sin(angle));
        }

        for (LineDataSet set : sets) {
            drawDataSet(canvas, set);
        }
        drawHighlight(canvas);
        drawAxes(canvas, textHeight);
    }

    private List<LineDataSet> dataSets() {
        List<LineDataSet> sets = new ArrayList<>();
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            sets.add((LineDataSet) mData.getDataSetByIndex(i));
        }
        return sets;
    }

    private float labelWidth(AxisBase axis) {
        float width = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(i)));
        }
        return width;
    }

    private float toPixelX(float x) {
        float range = mXMax - mXMin;
        return range <= 0f ? mContent.centerX() : mContent.left + (x - mXMin) / range * mContent.width();
    }

    private float toPixelY(float y) {
        return axisPixelY(y * mPhaseY);
    }

    /** Axis positions do not follow the y animation. */
    private float axisPixelY(float y) {
        float range = mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum;
        return range <= 0f ? mContent.centerY()
                : mContent.bottom - (y - mAxisLeft.mAxisMinimum) / range * mContent.height();
    }

    private void drawDataSet(Canvas canvas, LineDataSet set) {
        // The x animation reveals the entries one after the other.
        int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
        if (count == 0) {
            return;
        }
        Path line = new Path();
        float prevX = 0f, prevY = 0f;
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (i == 0) {
                line.moveTo(px, py);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float midX = prevX + (px - prevX) / 2f;
                line.cubicTo(midX, prevY, midX, py, px, py);
            } else {
                line.lineTo(px, py);
            }
            prevX = px;
            prevY = py;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            fill.lineTo(prevX, mContent.bottom);
            fill.lineTo(toPixelX(set.getEntryForIndex(0).getX()), mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(0));
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(set.getLineWidth()));
        mPaint.setColor(set.getColor(0));
        canvas.drawPath(line, mPaint);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleHoleRadius()), mPaint);
                }
            }
            String text = set.getValueFormatter().getFormattedValue(e.getY());
            if (text != null && !text.isEmpty()) {
                float above = set.isDrawCirclesEnabled() ? dp(set.getCircleRadius()) : 0f;
                canvas.drawText(text, px, py - above - dp(4f), mTextPaint);
            }
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mHighlight.getDataSetIndex() >= mData.getDataSetCount()) {
            return;
        }
        LineDataSet set = (LineDataSet) mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (!set.isHighlightEnabled()) {
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(set.getHighLightColor());
        paint.setStrokeWidth(dp(set.getHighlightLineWidth()));
        float[] dash = set.getHighlightDash();
        if (dash != null) {
            paint.setPathEffect(new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dp(dash[2])));
        }
        float px = toPixelX(mHighlight.getX());
        float py = toPixelY(mHighlight.getY());
        Path path = new Path();
        path.moveTo(px, mContent.top);
        path.lineTo(px, mContent.bottom);
        if (set.isHorizontalHighlightIndicatorEnabled()) {
            path.moveTo(mContent.left, py);
            path.lineTo(mContent.right, py);
        }
        canvas.drawPath(path, paint);
    }

    /**
     * No grid lines are drawn for either axis, unlike the library, which draws them by default.
     */
    private void drawAxes(Canvas canvas, float textHeight) {
        mPaint.setStyle(Paint.Style.STROKE);
        mTextPaint.setTextSize(dp(10f));
        // The x axis line and its labels are always drawn along the bottom of the plotting area,
        // whereas the library places the x axis at the top by default.
        if (mXAxis.isEnabled()) {
            if (mXAxis.isDrawAxisLineEnabled()) {
                mPaint.setStrokeWidth(dp(mXAxis.getAxisLineWidth()));
                mPaint.setColor(mXAxis.getAxisLineColor());
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            }
            mTextPaint.setColor(mXAxis.getTextColor());
            float angle = mXAxis.getLabelRotationAngle();
            mTextPaint.setTextAlign(angle == 0f ? Paint.Align.CENTER : Paint.Align.LEFT);
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                float px = toPixelX(mXAxis.mEntries[i]);
                float py = mContent.bottom + dp(5f) - mTextPaint.ascent();
                canvas.save();
                canvas.rotate(angle, px, mContent.bottom + dp(5f));
                canvas.drawText(mXAxis.getFormattedLabel(i), px, py, mTextPaint);
                canvas.restore();
            }
        }
        if (mAxisLeft.isEnabled()) {
            if (mAxisLeft.isDrawAxisLineEnabled()) {
                mPaint.setStrokeWidth(dp(mAxisLeft.getAxisLineWidth()));
                mPaint.setColor(mAxisLeft.getAxisLineColor());
                canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
            }
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < mAxisLeft.mEntries.length; i++) {
                canvas.drawText(mAxisLeft.getFormattedLabel(i), mContent.left - dp(5f),
                        axisPixelY(mAxisLeft.mEntries[i]) + textHeight / 3f, mTextPaint);
            }
        }
    }

    /** A touch or a drag highlights the entry nearest to the finger. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || isEmpty()) {
            return false;
        }
        int action = event.getActionMasked();
        if (mHighLightPerTapEnabled && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE)) {
            Entry nearest = null;
            int nearestSet = -1;
            float best = Float.MAX_VALUE;
            for (int s = 0; s < mData.getDataSetCount(); s++) {
                LineDataSet set = (LineDataSet) mData.getDataSetByIndex(s);
                if (!set.isHighlightEnabled()) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    float dx = toPixelX(e.getX()) - event.getX();
                    float dy = toPixelY(e.getY()) - event.getY();
                    float distance = dx * dx + dy * dy;
                    if (distance < best) {
                        best = distance;
                        nearest = e;
                        nearestSet = s;
                    }
                }
            }
            // Touching the entry that is already highlighted leaves it highlighted, unlike the
            // library, where a tap on the highlighted value clears the highlight and tells the
            // listener nothing is selected.
            if (nearest != null && (mHighlight == null || mHighlight.getDataSetIndex() != nearestSet
                    || mHighlight.getX() != nearest.getX())) {
                selectValue(new Highlight(nearest.getX(), nearest.getY(), nearestSet), nearest);
            }
            if (action == MotionEvent.ACTION_MOVE && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }
}
