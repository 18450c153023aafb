// Stand-in for MPAndroidChart (not served): a y axis, on the left or the right side of the chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
