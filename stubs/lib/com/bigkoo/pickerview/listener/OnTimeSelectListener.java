// Stand-in for Android-PickerView (not served): receives the date chosen in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /** v is the view whose click returned the data (the submit button), or null. */
    void onTimeSelect(Date date, View v);
}
