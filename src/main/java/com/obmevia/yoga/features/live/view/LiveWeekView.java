/*
 * Shows a three-week date strip as a horizontally paged RecyclerView with seven days per page,
 * plus left and right buttons for changing the week. weekPosition holds the current page and is
 * kept in step from both directions. Button clicks change it and scroll the helper to that page,
 * while page changes reported by PagingScrollHelper write it back. Both paths enable the left
 * button only above page 0 and the right button only below page 2. Day taps from LiveWeekAdapter
 * are passed on as a time value to the ItemClickListener when one is set.
 */
package com.obmevia.yoga.features.live.view;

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

public class LiveWeekView extends LinearLayout implements PagingScrollHelper.OnPageChangeListener, View.OnClickListener {

    /**
     * Filled by setDate with 21 entries, exactly three pages of seven.
     */
    private final List<LiveWeekDate> list = new ArrayList<>();
    private LiveWeekViewBinding binding;
    //当前所在页，取值0~2
    private int weekPosition = 1;
    /**
     * Set up in setDate; scrolling and page-change callbacks both go through it.
     */
    private PagingScrollHelper scrollHelper;
    private ItemClickListener itemOnClick;

    public LiveWeekView(Context context) {
        this(context, null);
    }

    public LiveWeekView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveWeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        binding = LiveWeekViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvLeft.setOnClickListener(this);
        binding.tvRight.setOnClickListener(this);
        // Called from the constructor, so the strip is built as soon as the view is inflated.
        setDate();
    }

    //上下周切换
    @Override
    public void onClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.tvLeft) {
            // There is no bounds check here; the buttons are disabled on pages 0 and 2, so clicks
            // keep the value within 0 to 2.
            weekPosition--;
            updateWeekButtons();
        } else if (v == binding.tvRight) {
            weekPosition++;
            updateWeekButtons();
        }
    }

    //翻页后，控制左右切换按钮可否点击
    @Override
    public void onPageChange(int index) {
        // Swipes update weekPosition too, so later button clicks start from the page actually
        // shown.
        weekPosition = index;
        binding.tvLeft.setEnabled(weekPosition != 0);
        binding.tvRight.setEnabled(weekPosition != 2);
    }


    public void setDate() {
        // The current time is passed in seconds, hence the division by 1000.
        int bases = DateUtils.getMondayBasedWeekday(System.currentTimeMillis() / 1000);
        // Offsets run from -6 to 14, giving 21 items that fill the three pages weekPosition can
        // index.
        for (int i = -6; i < 15; i++) {
            list.add(DateUtils.buildWeekDate(i-bases, bases, 1));
        }
        //初始化RecyclerView,设置为7*1横向列表
        scrollHelper = new PagingScrollHelper();
        LiveWeekAdapter liveWeekAdapter = new LiveWeekAdapter(getContext(), list);
        binding.rvWeek.setAdapter(liveWeekAdapter);
        scrollHelper.attachToRecyclerView(binding.rvWeek);
        scrollHelper.setOnPageChangeListener(LiveWeekView.this);
        // One row of seven columns, so each page holds exactly one week.
        binding.rvWeek.setLayoutManager(new HorizontalPageLayoutManager(1, 7));

        scrollHelper.updateLayout();
        binding.rvWeek.setHorizontalScrollBarEnabled(true);
        // Adapter taps go through notifyItemClick, so a listener set later still receives them.
        liveWeekAdapter.setListener(time -> notifyItemClick(time));
        // The scroll is posted 10 ms later, after the current pass, and shows page 1, the starting
        // weekPosition.
        binding.rvWeek.postDelayed(this::scrollToCurrentPage, 10);
    }

    private void notifyItemClick(long time) {
        // With no listener set, day taps are simply ignored.
        if (itemOnClick != null) {
            itemOnClick.onItemClick(time);
        }
    }

    public void setItemOnClick(ItemClickListener itemOnClick) {
        this.itemOnClick = itemOnClick;
    }

    public interface ItemClickListener {
        void onItemClick(long time);
    }

    private void scrollToCurrentPage() {
        scrollHelper.scrollToPosition(weekPosition);
    }

    /**
     * Uses the same edge rule as onPageChange, then scrolls to the new page.
     */
    private void updateWeekButtons() {
        binding.tvLeft.setEnabled(weekPosition != 0);
        binding.tvRight.setEnabled(weekPosition != 2);
        scrollHelper.scrollToPosition(weekPosition);
    }

}
