package com.obmevia.yoga.features.coach.view;

/**
 * Formats a label on the X axis.
 */
public interface LabelFormatter {
    /**
     * @param month the value to format
     * @return the label text
     */
    public String format(int month);
}
