// Stand-in for MPAndroidChart (not served): the chart's legend. Every chart in this app turns it off, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        SQUARE,
        LINE
    }

    private LegendForm mForm = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        mForm = form;
    }
}
