// Stand-in for MPAndroidChart (not served): the type of the data sets a LineData holds (LineDataSet is the only one).
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
