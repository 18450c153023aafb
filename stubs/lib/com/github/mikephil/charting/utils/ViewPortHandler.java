// Stand-in for MPAndroidChart (not served): the chart's zoom and scroll state.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * The stand-in charts never zoom or scroll: they always show all of their data, so a refresh has
 * no matrix to replace and only redraws the chart.
 */
public class ViewPortHandler {

    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        if (invalidate) {
            chart.invalidate();
        }
        return newMatrix;
    }
}
