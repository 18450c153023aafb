// Stand-in for MPAndroidChart (not served): the chart's description text. No text is ever set in this app, so nothing is drawn for it.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
