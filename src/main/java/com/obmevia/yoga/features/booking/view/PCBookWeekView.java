/*
 * Shows one row of dates for the current week with its arrow buttons hidden, and forwards a tapped
 * date to a listener. Today's weekday is read once when the view is created. setDate then builds
 * seven entries from it and wires the adapter with a PagingScrollHelper. Swipes report the page
 * through onPageChange, which stores it in weekPosition and recomputes the arrows' enabled state
 * the same way the arrow clicks do. setDate must run before any scrolling happens.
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

public class PCBookWeekView extends LinearLayout implements PagingScrollHelper.OnPageChangeListener {
    private LiveWeekViewBinding binding;
    private final List<LiveWeekDate> list = new ArrayList<>();
    private OnWeekClickListener itemOnClick;
    private PagingScrollHelper scrollHelper;
    private int weekPosition = 0;
    /**
     * Field initializers run before the constructor body, so this value is fixed for the life of
     * the view; a view kept past midnight keeps the earlier weekday.
     */
    private final int mTodayWeekDay = DateUtils.getMondayBasedWeekday(System.currentTimeMillis() / 1000);

    public PCBookWeekView(Context context) {
        this(context, null);
    }

    public PCBookWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PCBookWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        binding = LiveWeekViewBinding.inflate(LayoutInflater.from(context), this, true);

        // While both arrows stay GONE, a tap cannot reach the click handlers set below; the
        // padding values are in pixels.
        binding.tvLeft.setVisibility(GONE);
        binding.tvRight.setVisibility(GONE);
        binding.rvWeek.setPadding(20, 0, 10, 0);

        binding.tvLeft.setOnClickListener(this::onPrevClick);
        binding.tvRight.setOnClickListener(this::onNextClick);
    }

    private void onPrevClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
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
        // The right-arrow bound is page 1 here, whatever number of dates was added.
        binding.tvRight.setEnabled(weekPosition != 1);

        if (scrollHelper != null) {
            scrollHelper.scrollToPosition(weekPosition);
        }
    }

    @Override
    public void onPageChange(int position) {
        weekPosition = position;
        binding.tvLeft.setEnabled(weekPosition != 0);
        binding.tvRight.setEnabled(weekPosition != 1);
    }

    public void setDate(boolean isCourtBook) {
        // Seven entries, with offsets from 1 - weekday through 7 - weekday; with a weekday of 3
        // that is -2 through 4.
        for (int i = 1; i < 8; i++) {
            list.add(DateUtils.buildWeekDate(i - mTodayWeekDay, mTodayWeekDay, 2));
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
        // The scroll is deferred so it runs after the RecyclerView has laid out with the new
        // layout manager; weekPosition is still 0 unless a page change has already arrived.
        binding.rvWeek.postDelayed(this::scrollToCurrentPage, 10);
    }

    public void setItemOnClick(OnWeekClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface OnWeekClickListener {
        void onDateClick(long date);
    }
}
