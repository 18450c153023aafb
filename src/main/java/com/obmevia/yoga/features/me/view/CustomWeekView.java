/*
 * Draws each day of the single-row week calendar, using the same rules as the month cells: a
 * filled circle for the selected day, an outline for today, a red dot for days listed under
 * "pc_dates" and a grey diagonal line for intercepted days. The only difference is that the week
 * view has no row offset, so every vertical position is measured from the top of the view.
 */
package com.obmevia.yoga.features.me.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.obmevia.yoga.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;
import com.tencent.mmkv.MMKV;

import app.storage.DisplayUtils;

import java.util.Arrays;

public class CustomWeekView extends WeekView {

    private final Paint mCurrentDayPaint = new Paint();
    private final Paint mDisablePaint = new Paint();

    private final Paint mSchemeBasicPaint = new Paint();

    private final float mCircleRadius;
    private final int mH;

    /**
     * Set in onPreviewHook from the cell size and used by both the selected circle and the today
     * outline.
     */
    private int mRadius;

    public CustomWeekView(Context context) {
        super(context);
        mH = DisplayUtils.dpToPx(context, 18f);
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.STROKE);
        mCurrentDayPaint.setStrokeWidth(DisplayUtils.dpToPx(context, 1f));
        mCurrentDayPaint.setColor(getResources().getColor(R.color.ColorF9607C));
        mDisablePaint.setColor(0xFF9F9F9F);
        mDisablePaint.setAntiAlias(true);
        mDisablePaint.setStrokeWidth(DisplayUtils.dpToPx(context, 2f));
        mDisablePaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.RED);

        mCircleRadius = DisplayUtils.dpToPx(getContext(), 3f);
    }


    @Override
    protected void onPreviewHook() {
        // Integer steps: a 120x80 cell gives 80 / 6 = 13, times 2 = 26 px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 6 * 2;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        // With only one row, the centre height is simply half the item height, with no y term.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // Raised 1dp above the library's text baseline, with no row offset to add.
        final float baselineY = mTextBaseLine - DisplayUtils.dpToPx(getContext(), 1);
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // The outline is skipped on the selected day, which already has the filled circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }
        if (hasScheme) {
            // Small dot at the top right of days stored under "pc_dates"
            String pcDates = MMKV.defaultMMKV().decodeString("pc_dates");
            if (!TextUtils.isEmpty(pcDates)) {
                if (Arrays.asList(pcDates.split(",")).contains(String.valueOf(calendar.getDay()))) {
                    // The dot is offset 4 radii right and 3 radii up from the centre, so a 3dp
                    // radius gives 12dp right and 9dp up.
                    canvas.drawCircle(cx + mCircleRadius * 4, cy - mCircleRadius * 3, mCircleRadius, mSchemeBasicPaint);
                }
            }
        }
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, mSelectTextPaint);
        } else if (hasScheme) {
            // For scheme days not selected, text colour depends on whether the day is today, in
            // the current month or in another month.
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }

        // Strike through intercepted days
        if (onCalendarIntercept(calendar)) {
            // The diagonal is inset by mH at both ends, so on a 36dp-tall cell it collapses to a
            // horizontal line at 18dp.
            canvas.drawLine(x + mH, mH, x + mItemWidth - mH, mItemHeight - mH, mDisablePaint);
        }
    }
}
