// Stand-in for MPAndroidChart (not served): a donut chart drawing one slice per entry, starting at the top and going clockwise; a tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The hole in the middle is half the radius. A highlighted slice is drawn further out by the
 * selection shift, which the radius leaves room for. The chart does not rotate.
 */
public class PieChart extends Chart<PieData> {

    private static final float ROTATION_ANGLE = 270f;
    private static final float HOLE_RADIUS_PERCENT = 50f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mUsePercentValues;
    private boolean mDrawEntryLabels = true;
    private float mTransparentCircleRadiusPercent = 55f;
    private final RectF mCircleBox = new RectF();
    private float mRadius;
    private float mDownX, mDownY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws each slice's value as its percentage of the total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** The app turns entry labels off; this stand-in never draws them. */
    public void setDrawEntryLabels(boolean enabled) {
        // Stored but never read; MPAndroidChart draws each entry's label when this is on, which is
        // its default.
        mDrawEntryLabels = enabled;
    }

    /**
     * A translucent ring around the hole, in percent of the radius; the app's 0 is within the
     * hole's 50, which hides the ring, so it is not drawn.
     */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    /** The slices stay where they are drawn; there is no rotation by touch to turn off. */
    public void setRotationEnabled(boolean enabled) {
    }

    @Override
    protected boolean isEmpty() {
        return mData.getDataSet() == null || mData.getDataSet().getEntryCount() == 0;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    /** Each slice's angle in degrees, scaled by phase (the y animation's progress). */
    private float[] sweeps(PieDataSet set, float total, float phase) {
        float[] sweeps = new float[set.getEntryCount()];
        for (int i = 0; i < sweeps.length; i++) {
            sweeps[i] = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f * phase;
        }
        return sweeps;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        RectF content = getContentArea();
        // A fixed 12 dp, unlike MPAndroidChart, which takes the highlight offset from the data
        // set's selection shift, 18 dp by default.
        float shift = dp(12f);
        mRadius = Math.max(0f, Math.min(content.width(), content.height()) / 2f - shift);
        mCircleBox.set(content.centerX() - mRadius, content.centerY() - mRadius,
                content.centerX() + mRadius, content.centerY() + mRadius);
        float total = total(set);
        if (total <= 0f) {
            return;
        }
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float sliceSpace = set.getEntryCount() > 1 ? dp(set.getSliceSpace()) : 0f;

        int count = set.getEntryCount();
        float[] sweeps = sweeps(set, total, mPhaseY);

        float angle = ROTATION_ANGLE;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            RectF box = mCircleBox;
            if (mHighlight != null && (int) mHighlight.getX() == i && set.isHighlightEnabled()) {
                box = new RectF(mCircleBox);
                box.inset(-shift, -shift);
            }
            mPaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweeps[i], true, mPaint);
            angle += sweeps[i];
        }
        // The gaps are white strokes from the centre drawn over the slices, so they always show
        // white; MPAndroidChart instead shortens each slice's arc, so the background shows through
        // the gap.
        if (sliceSpace > 0f) {
            Paint gap = new Paint(Paint.ANTI_ALIAS_FLAG);
            gap.setColor(Color.WHITE);
            gap.setStrokeWidth(sliceSpace);
            angle = ROTATION_ANGLE;
            for (int i = 0; i < count; i++) {
                double rad = Math.toRadians(angle);
                float r = mRadius + shift;
                canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(rad)), cy + (float) (r * Math.sin(rad)), gap);
                angle += sweeps[i];
            }
        }
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, mRadius * HOLE_RADIUS_PERCENT / 100f, mPaint);

        // Values in the middle of each slice's ring.
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float ringMiddle = mRadius * (1f + HOLE_RADIUS_PERCENT / 100f) / 2f;
        angle = ROTATION_ANGLE;
        for (int i = 0; i < count; i++) {
            PieEntry entry = set.getEntryForIndex(i);
            double mid = Math.toRadians(angle + sweeps[i] / 2f);
            float tx = cx + (float) (ringMiddle * Math.cos(mid));
            float ty = cy + (float) (ringMiddle * Math.sin(mid));
            float value = mUsePercentValues ? entry.getY() / total * 100f : entry.getY();
            mTextPaint.setTextSize(dp(set.getValueTextSize()));
            mTextPaint.setColor(set.getValueTextColor());
            // With no formatter set on the data set this call fails, where MPAndroidChart would
            // fall back to its default value formatter.
            canvas.drawText(set.getValueFormatter().getFormattedValue(value), tx, ty, mTextPaint);
            angle += sweeps[i];
        }
    }

    /** A tap on a slice highlights it (a second tap clears it); a tap beside the pie clears the highlight. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null || isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP || !mHighLightPerTapEnabled) {
            return true;
        }
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (Math.abs(event.getX() - mDownX) > slop || Math.abs(event.getY() - mDownY) > slop) {
            return true;
        }
        PieDataSet set = mData.getDataSet();
        float dx = event.getX() - mCircleBox.centerX();
        float dy = event.getY() - mCircleBox.centerY();
        float total = total(set);
        if (!set.isHighlightEnabled() || total <= 0f || Math.sqrt(dx * dx + dy * dy) > mRadius) {
            if (mHighlight != null) {
                selectValue(null, null);
            }
            return true;
        }
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float fromStart = ((touchAngle - ROTATION_ANGLE) % 360f + 360f) % 360f;
        float[] sweeps = sweeps(set, total, 1f);
        float angle = 0f;
        for (int i = 0; i < sweeps.length; i++) {
            angle += sweeps[i];
            if (fromStart < angle) {
                if (mHighlight != null && (int) mHighlight.getX() == i) {
                    selectValue(null, null);
                } else {
                    PieEntry entry = set.getEntryForIndex(i);
                    selectValue(new Highlight(i, entry.getY(), 0), entry);
                }
                break;
            }
        }
        return true;
    }
}
