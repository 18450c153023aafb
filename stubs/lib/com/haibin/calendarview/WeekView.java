// Stand-in for haibin CalendarView (not served): one week's row of days drawn through the day hooks (built from app:week_view; this stand-in never folds the month, so the row stays hidden).
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        measureItems(1);
        onPreviewHook();
        for (int i = 0; i < Math.min(7, mItems.size()); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean hasScheme = hasScheme(calendar);
            boolean isSelected = isSelected(calendar);
            boolean selectionDrawn = isSelected && onDrawSelected(canvas, calendar, x, hasScheme);
            if (hasScheme && !selectionDrawn) {
                prepareSchemePaint(calendar);
                onDrawScheme(canvas, calendar, x);
            }
            onDrawText(canvas, calendar, x, hasScheme, isSelected);
        }
    }
}
