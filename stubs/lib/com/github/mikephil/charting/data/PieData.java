// Stand-in for MPAndroidChart (not served): the data set drawn by a PieChart.
package com.github.mikephil.charting.data;

public class PieData {

    private final PieDataSet mDataSet;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueTextColor(int color) {
        mDataSet.setValueTextColor(color);
    }
}
