// Stand-in for Android-PickerView (not served): a date and time picker with a wheel per chosen field, shown at the bottom of the decor view the builder gives.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The wheels are year, month, day, hour, minute and second, in that order: those of the default
 * layout, or the six WheelViews of a custom layout in layout order. Fields without a wheel keep
 * the start date's value. Month and day wheels offer only the days inside the range.
 */
public class TimePickerView {

    private final PickerOptions mOptions;
    private final LinearLayout mContentContainer;
    private final FrameLayout mRootView;
    private final WheelView[] mWheels = new WheelView[6];
    private final Calendar mStart;
    private final Calendar mEnd;
    private boolean mShowing;
    private View mClickView;

    public TimePickerView(PickerOptions options) {
        mOptions = options;
        Context context = options.context;
        mContentContainer = new LinearLayout(context);
        mContentContainer.setOrientation(LinearLayout.VERTICAL);
        mContentContainer.setBackgroundColor(Color.WHITE);
        mContentContainer.setClickable(true);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, mContentContainer, false);
            mContentContainer.addView(custom);
            List<WheelView> found = new ArrayList<>();
            // Wheels are taken in layout order here; Android-PickerView finds them by view id.
            collectWheels(custom, found);
            if (found.size() < 6) {
                throw new IllegalStateException("the picker layout needs six WheelViews, year to second");
            }
            for (int i = 0; i < 6; i++) {
                mWheels[i] = found.get(i);
            }
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            addDefaultLayout(context);
        }

        mStart = options.startDate != null ? (Calendar) options.startDate.clone() : date(1900, 0, 1);
        mEnd = options.endDate != null ? (Calendar) options.endDate.clone() : date(2100, 11, 31);
        Calendar initial = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        if (initial.before(mStart)) {
            initial = (Calendar) mStart.clone();
        } else if (initial.after(mEnd)) {
            initial = (Calendar) mEnd.clone();
        }
        for (int i = 0; i < 6; i++) {
            WheelView wheel = mWheels[i];
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setDividerColor(options.dividerColor);
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        mWheels[0].setAdapter(new NumericWheelAdapter(mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR)));
        mWheels[0].setCurrentItem(initial.get(Calendar.YEAR) - mStart.get(Calendar.YEAR));
        updateMonths(initial.get(Calendar.MONTH) + 1);
        updateDays(initial.get(Calendar.DAY_OF_MONTH));
        setNumbers(mWheels[3], 23, initial.get(Calendar.HOUR_OF_DAY));
        setNumbers(mWheels[4], 59, initial.get(Calendar.MINUTE));
        setNumbers(mWheels[5], 59, initial.get(Calendar.SECOND));
        mWheels[0].setOnItemSelectedListener(index -> {
            updateMonths(value(1));
            updateDays(value(2));
        });
        mWheels[1].setOnItemSelectedListener(index -> updateDays(value(2)));

        mRootView = new FrameLayout(context);
        mRootView.setBackgroundColor(0x60000000);
        mRootView.addView(mContentContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mRootView.setOnClickListener(v -> {
            if (mOptions.outSideCancelable) {
                dismiss();
            }
        });
    }

    public void show() {
        if (mShowing) {
            return;
        }
        mOptions.decorView.addView(mRootView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Animation slideIn = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        slideIn.setDuration(250);
        mContentContainer.startAnimation(slideIn);
        mShowing = true;
    }

    public void dismiss() {
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        mShowing = false;
    }

    /** Hands the date the wheels show to the OnTimeSelectListener. */
    public void returnData() {
        if (mOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
        mOptions.timeSelectListener.onTimeSelect(chosen.getTime(), mClickView);
    }

    private void addDefaultLayout(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(0xFFF5F5F5);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(context, mOptions.textContentCancel, mOptions.textColorCancel, padding);
        cancel.setOnClickListener(v -> {
            mClickView = v;
            dismiss();
        });
        TextView title = barText(context, mOptions.textContentTitle, mOptions.textColorTitle, padding);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(context, "确定", mOptions.textColorConfirm, padding);
        submit.setOnClickListener(v -> {
            mClickView = v;
            returnData();
            dismiss();
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (44 * density)));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 6; i++) {
            mWheels[i] = new WheelView(context);
            row.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        mContentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private static TextView barText(Context context, String text, int color, int padding) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        view.setGravity(Gravity.CENTER);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    private static void collectWheels(View view, List<WheelView> found) {
        if (view instanceof WheelView) {
            found.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectWheels(group.getChildAt(i), found);
            }
        }
    }

    private static Calendar date(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day);
        return calendar;
    }

    private int value(int wheel) {
        WheelView view = mWheels[wheel];
        return (Integer) view.getAdapter().getItem(view.getCurrentItem());
    }

    private static void setNumbers(WheelView wheel, int max, int current) {
        wheel.setAdapter(new NumericWheelAdapter(0, max));
        wheel.setCurrentItem(current);
    }

    /** The months of the chosen year inside the range, keeping the given month where it can. */
    private void updateMonths(int month) {
        int year = value(0);
        int min = year == mStart.get(Calendar.YEAR) ? mStart.get(Calendar.MONTH) + 1 : 1;
        int max = year == mEnd.get(Calendar.YEAR) ? mEnd.get(Calendar.MONTH) + 1 : 12;
        mWheels[1].setAdapter(new NumericWheelAdapter(min, max));
        mWheels[1].setCurrentItem(Math.max(min, Math.min(month, max)) - min);
    }

    /** The days of the chosen month inside the range, keeping the given day where it can. */
    private void updateDays(int day) {
        int year = value(0);
        int month = value(1);
        int max = date(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        int min = 1;
        if (year == mStart.get(Calendar.YEAR) && month == mStart.get(Calendar.MONTH) + 1) {
            min = mStart.get(Calendar.DAY_OF_MONTH);
        }
        if (year == mEnd.get(Calendar.YEAR) && month == mEnd.get(Calendar.MONTH) + 1) {
            max = Math.min(max, mEnd.get(Calendar.DAY_OF_MONTH));
        }
        mWheels[2].setAdapter(new NumericWheelAdapter(min, max));
        mWheels[2].setCurrentItem(Math.max(min, Math.min(day, max)) - min);
    }
}
