/*
 * A chart Entry that also carries a long timeStr value alongside its x and y.
 */
package com.obmevia.yoga.net.model.admin;

import com.github.mikephil.charting.data.Entry;

public class AdminEntry extends Entry {
    public long timeStr;

    public AdminEntry(float x, float y) {
        super(x, y);
    }

}
