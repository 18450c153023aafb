// Stand-in for haibin CalendarView (not served): what the month and week views share: cell size, text baseline, paints and the days they draw.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses draw each day through the hooks: {@code onDrawSelected} for the selected day (its
 * result true means the selection stands in for the scheme, which is then not drawn),
 * {@code onDrawScheme} for a day in the scheme map, then {@code onDrawText} for every day.
 * {@link #onPreviewHook()} runs before each drawing, once the cell size is known.
 */
public abstract class BaseView extends View {

    protected final Paint mCurMonthTextPaint = textPaint(0xFF111111);
    protected final Paint mOtherMonthTextPaint = textPaint(0xFFCCCCCC);
    protected final Paint mSchemeTextPaint = textPaint(0xFF111111);
    protected final Paint mSelectTextPaint = textPaint(Color.WHITE);
    protected final Paint mCurDayTextPaint = textPaint(0xFFE6454A);
    protected final Paint mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int mItemWidth;
    protected int mItemHeight;
    /** The text baseline that centres a day's number in its cell, from the cell's top. */
    protected float mTextBaseLine;

    CalendarView mCalendarView;
    List<Calendar> mItems = new ArrayList<>();

    public BaseView(Context context) {
        super(context);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(0xFF46A0FC);
        mSchemePaint.setStyle(Paint.Style.FILL);
    }

    private Paint textPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(15f * getContext().getResources().getDisplayMetrics().scaledDensity);
        return paint;
    }

    /** Sizes the cells for the month grid's rows and measures the baseline. */
    void measureItems() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        mItemHeight = getHeight() / MonthView.ROWS;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2f;
    }

    /** Whether the day is in the scheme map given to {@link CalendarView#setSchemeDate}. */
    boolean hasScheme(Calendar calendar) {
        return mCalendarView != null && mCalendarView.mSchemes.containsKey(calendar.toString());
    }

    boolean isSelected(Calendar calendar) {
        return mCalendarView != null && calendar.equals(mCalendarView.mSelected);
    }

    /** The colour for the scheme paint: the day's scheme colour, or the default mark colour. */
    void prepareSchemePaint(Calendar calendar) {
        mSchemePaint.setColor(calendar.getSchemeColor() != 0 ? calendar.getSchemeColor() : 0xFFE6454A);
    }

    protected void onPreviewHook() {
    }

    /**
     * Whether the day is intercepted (shown disabled). Days are intercepted by an intercept
     * listener, and the app sets none, so no day is.
     */
    protected final boolean onCalendarIntercept(Calendar calendar) {
        return false;
    }
}
