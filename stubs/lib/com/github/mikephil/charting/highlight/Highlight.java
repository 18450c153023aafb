// Stand-in for MPAndroidChart (not served): which entry of which data set is highlighted.
package com.github.mikephil.charting.highlight;

/**
 * For a line chart x is the entry's x value; for a pie chart it is the slice index.
 */
public class Highlight {

    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getDataSetIndex() {
        return mDataSetIndex;
    }
}
