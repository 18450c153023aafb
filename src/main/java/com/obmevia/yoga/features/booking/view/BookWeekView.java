/*
 * Shows a horizontally paged strip of upcoming dates with previous and next arrows, and reports a
 * tap on a date to a listener. setDate must be called once after construction: it fills the date
 * list and wires the adapter and a PagingScrollHelper, and arrow clicks scroll nothing until it
 * has run. weekPosition is shared by the arrows and by swipes. The arrows change it and scroll to
 * it, while onPageChange copies the page the helper settled on back into it, so both paths keep
 * the arrows' enabled state in step.
 */
package com.obmevia.yoga.features.booking.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.obmevia.yoga.customview.hrecycleview.HorizontalPageLayoutManager;
import com.obmevia.yoga.customview.hrecycleview.PagingScrollHelper;
import com.obmevia.yoga.databinding.LiveWeekViewBinding;
import com.obmevia.yoga.features.live.adapter.LiveWeekAdapter;
import com.obmevia.yoga.net.model.live.LiveWeekDate;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class BookWeekView extends LinearLayout implements PagingScrollHelper.OnPageChangeListener {
    private LiveWeekViewBinding binding;
    private final List<LiveWeekDate> list = new ArrayList<>();
    private OnWeekClickListener itemOnClick;
    private PagingScrollHelper scrollHelper;
    private int weekPosition = 0;
    /**
     * Loop bound in setDate: 15 gives 14 dates, filling pages 0 and 1 that the arrow checks allow,
     * while 29 would give 28 dates.
     */
    private int day = 15;

    public BookWeekView(Context context) {
        this(context, null);
    }

    public BookWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BookWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = LiveWeekViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvLeft.setOnClickListener(this::onPrevClick);
        binding.tvRight.setOnClickListener(this::onNextClick);
    }

    private void onPrevClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // There is no lower-bound check here; the range is held only by updateButtons disabling
        // the left arrow at page 0 and the right arrow at the last page.
        weekPosition--;
        updateButtons();
    }

    private void onNextClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        weekPosition++;
        updateButtons();
    }

    private void notifyItemClick(long date) {
        if (itemOnClick != null) {
            itemOnClick.onDateClick(date);
        }
    }

    private void scrollToCurrentPage() {
        scrollHelper.scrollToPosition(weekPosition);
    }

    private void updateButtons() {
        binding.tvLeft.setEnabled(weekPosition != 0);
        // a 29-day range spans four pages, otherwise two
        binding.tvRight.setEnabled(day == 29 ? weekPosition != 3 : weekPosition != 1);

        // Null until setDate runs, so a click before that only updates the arrows.
        if (scrollHelper != null) {
            scrollHelper.scrollToPosition(weekPosition);
        }
    }

    @Override
    public void onPageChange(int position) {
        // Keeps weekPosition equal to the swiped-to page, so a later arrow click steps from the
        // page actually shown.
        weekPosition = position;
        binding.tvLeft.setEnabled(weekPosition != 0);
        binding.tvRight.setEnabled(day == 29 ? weekPosition != 3 : weekPosition != 1);
    }

    public void setDate(boolean isCourtBook) {
        int mTodayWeekDay = DateUtils.getMondayBasedWeekday(System.currentTimeMillis() / 1000);
        // Offsets run from 1 - weekday up to 14 - weekday; with a weekday of 3 that is -2 through
        // 11.
        for (int i = 1; i < day; i++) {
            list.add(DateUtils.buildWeekDate(i - mTodayWeekDay, mTodayWeekDay, 1));
        }

        scrollHelper = new PagingScrollHelper();
        LiveWeekAdapter weekAdapter = new LiveWeekAdapter(getContext(), isCourtBook, list);
        binding.rvWeek.setAdapter(weekAdapter);
        scrollHelper.attachToRecyclerView(binding.rvWeek);
        scrollHelper.setOnPageChangeListener(this);
        binding.rvWeek.setLayoutManager(new HorizontalPageLayoutManager(1, 7));
        scrollHelper.updateLayout();

        binding.rvWeek.setHorizontalScrollBarEnabled(true);

        weekAdapter.setListener(this::notifyItemClick);
        // Posted so the initial scroll runs after the adapter and layout manager set above have
        // had a layout pass.
        binding.rvWeek.postDelayed(this::scrollToCurrentPage, 10);
    }

    public void setItemOnClick(OnWeekClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface OnWeekClickListener {
        void onDateClick(long date);
    }
}
