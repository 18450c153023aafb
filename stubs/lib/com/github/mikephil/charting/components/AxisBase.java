// Stand-in for MPAndroidChart (not served): an axis with its line, grid lines, range and labels.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {

    private boolean mDrawGridLines = true;
    private boolean mDrawAxisLine = true;
    private float mAxisLineWidth = 1f;
    private int mAxisLineColor = Color.GRAY;
    private boolean mCustomAxisMin;
    private boolean mCustomAxisMax;
    private float mGranularity;
    private int mLabelCount = 6;
    private ValueFormatter mAxisValueFormatter;

    /** The range shown, set by {@link #calculate}. */
    public float mAxisMinimum;
    public float mAxisMaximum;
    /** The label positions, set by {@link #calculate}. */
    public float[] mEntries = new float[0];

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    /** Width in dp. */
    public void setAxisLineWidth(float width) {
        mAxisLineWidth = width;
    }

    public float getAxisLineWidth() {
        return mAxisLineWidth;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public int getAxisLineColor() {
        return mAxisLineColor;
    }

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    /** The smallest step between two labels. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /** How many labels the axis aims for (2 to 25). */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mAxisValueFormatter = formatter;
    }

    /**
     * Takes the range from the data unless a minimum or maximum was set, then spreads the labels
     * evenly over it, at most the label count, each step a multiple of the granularity.
     */
    public void calculate(float dataMin, float dataMax) {
        if (!mCustomAxisMin) {
            mAxisMinimum = dataMin;
        }
        if (!mCustomAxisMax) {
            mAxisMaximum = dataMax;
        }
        float range = mAxisMaximum - mAxisMinimum;
        // A zero range gives one label at the minimum, unlike MPAndroidChart, which widens the
        // range by 1 on each side.
        if (range <= 0f) {
            mEntries = new float[]{mAxisMinimum};
            return;
        }
        float interval = range / (mLabelCount - 1);
        if (mGranularity > 0f) {
            interval = (float) Math.ceil(interval / mGranularity - 1e-4f) * mGranularity;
        }
        int count = (int) Math.floor(range / interval + 1e-4f) + 1;
        mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            // Labels start at the minimum itself, not at the first multiple of the interval as in
            // MPAndroidChart.
            mEntries[i] = mAxisMinimum + i * interval;
        }
    }

    public String getFormattedLabel(int index) {
        // A null formatter throws here, unlike MPAndroidChart, which falls back to its default
        // axis formatter.
        return mAxisValueFormatter.getFormattedValue(mEntries[index]);
    }
}
