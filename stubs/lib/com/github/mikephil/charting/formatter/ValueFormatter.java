// Stand-in for MPAndroidChart (not served): turns a value or an axis position into the text drawn for it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    /**
     * Abstract here, unlike MPAndroidChart, whose default returns String.valueOf(value).
     */
    public abstract String getFormattedValue(float value);
}
