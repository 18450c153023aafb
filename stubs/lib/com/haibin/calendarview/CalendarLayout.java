// Stand-in for haibin CalendarView (not served): the vertical layout that holds a CalendarView and the content under it (this stand-in does not fold the month into a week row).
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
