// Stand-in for haibin CalendarView (not served): a month grid of 6 weeks drawn through the day hooks; a tap picks a day, a sideways swipe turns the month.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class MonthView extends BaseView {

    static final int ROWS = 6;

    private float mDownX, mDownY;

    public MonthView(Context context) {
        super(context);
    }

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y);

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (mItems.isEmpty()) {
            return;
        }
        measureItems();
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            int x = getPaddingLeft() + (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            boolean hasScheme = hasScheme(calendar);
            boolean isSelected = isSelected(calendar);
            // Here a true result from onDrawSelected stops onDrawScheme for the selected day,
            // which is the opposite of the library, where true asks for the scheme to be drawn as
            // well.
            boolean selectionDrawn = isSelected && onDrawSelected(canvas, calendar, x, y, hasScheme);
            if (hasScheme && !selectionDrawn) {
                prepareSchemePaint(calendar);
                onDrawScheme(canvas, calendar, x, y);
            }
            onDrawText(canvas, calendar, x, y, hasScheme, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCalendarView == null || mItemWidth == 0 || mItemHeight == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - mDownX;
                float dy = event.getY() - mDownY;
                float swipe = 48f * getResources().getDisplayMetrics().density;
                // A swipe turns the month with no paging animation, unlike the library's month
                // pager.
                if (Math.abs(dx) > swipe && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        mCalendarView.scrollToNext();
                    } else {
                        mCalendarView.scrollToPre();
                    }
                } else if (Math.abs(dx) < swipe / 4 && Math.abs(dy) < swipe / 4) {
                    int column = (int) ((event.getX() - getPaddingLeft()) / mItemWidth);
                    int row = (int) (event.getY() / mItemHeight);
                    int index = row * 7 + column;
                    if (column >= 0 && column < 7 && index >= 0 && index < mItems.size()) {
                        mCalendarView.onDayClicked(mItems.get(index));
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
