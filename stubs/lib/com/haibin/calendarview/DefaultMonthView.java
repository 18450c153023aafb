// Stand-in for haibin CalendarView (not served): the month view a CalendarView uses: a filled circle for the selected day, the scheme text (or a dot) in the scheme colour under a marked day's number.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;

public final class DefaultMonthView extends MonthView {

    private final Paint mSchemeMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mRadius;

    public DefaultMonthView(Context context) {
        super(context);
        mSchemeMarkPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeMarkPaint.setFakeBoldText(true);
        mSchemeMarkPaint.setTextSize(10f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected void onPreviewHook() {
        mRadius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, mRadius, mSelectedPaint);
        // Returning false makes this stub's MonthView still draw the scheme mark on the selected
        // day, where the library would skip the mark for the same return value.
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        float cx = x + mItemWidth / 2f;
        float bottom = y + mItemHeight / 2f + mRadius;
        if (TextUtils.isEmpty(calendar.getScheme())) {
            float dot = mItemHeight / 20f;
            canvas.drawCircle(cx, bottom - dot * 2, dot, mSchemePaint);
        } else {
            mSchemeMarkPaint.setColor(mSchemePaint.getColor());
            canvas.drawText(calendar.getScheme(), cx, bottom - mSchemeMarkPaint.descent(), mSchemeMarkPaint);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        Paint paint;
        if (isSelected) {
            paint = mSelectTextPaint;
        } else if (calendar.isCurrentDay()) {
            paint = mCurDayTextPaint;
        } else if (!calendar.isCurrentMonth()) {
            paint = mOtherMonthTextPaint;
        } else {
            paint = hasScheme ? mSchemeTextPaint : mCurMonthTextPaint;
        }
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, y + mTextBaseLine, paint);
    }
}
