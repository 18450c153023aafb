// Stand-in for MPAndroidChart (not served): the x axis, drawn under the chart, with optionally rotated labels.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    /**
     * Labels always go under the chart; MPAndroidChart's default position is the top.
     */
    public enum XAxisPosition {
        BOTTOM
    }

    private float mLabelRotationAngle;

    /** The labels always go under the chart, the one position there is. */
    public void setPosition(XAxisPosition position) {
    }

    /** Degrees, turned clockwise around each label's anchor. */
    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }
}
