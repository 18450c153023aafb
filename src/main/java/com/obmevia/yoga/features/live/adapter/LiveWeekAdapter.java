/*
 * Shows a strip of LiveWeekDate cells and tracks one selected date. today is fixed at
 * construction, and today divided by 1000 is compared against item times. When showPast is false,
 * earlier dates get a muted colour, and clicking them shows a toast instead of selecting them. A
 * valid click checks only the items whose time matches, redraws every cell and then notifies the
 * DateSelectListener.
 */
package com.obmevia.yoga.features.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.WeekDateViewBinding;
import com.obmevia.yoga.net.model.live.LiveWeekDate;

import app.storage.ClickThrottle;
import app.storage.DateUtils;

import java.util.List;

import toast.ToastUtil;

public class LiveWeekAdapter extends AppAdapter<LiveWeekDate> {
    /**
     * Defaults to true; only the three-argument constructor changes it.
     */
    private boolean showPast = true;
    public interface DateSelectListener {
        void onDateSelected(long date);
    }

    private DateSelectListener listener;
    /**
     * Captured once, so an adapter that is still alive after the day changes keeps comparing
     * against the earlier day.
     */
    private final long today;

    public LiveWeekAdapter(Context context, List<LiveWeekDate> data) {
        super(context);
        today = DateUtils.getStartOfDay(System.currentTimeMillis());
        setData(data);
    }

    public LiveWeekAdapter(Context context, boolean showPast, List<LiveWeekDate> data) {
        super(context);
        today = DateUtils.getStartOfDay(System.currentTimeMillis());
        this.showPast = showPast;
        setData(data);
    }


    // ViewHolder
    private final class WeekViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final WeekDateViewBinding binding;

        WeekViewHolder(WeekDateViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            LiveWeekDate item = getItem(position);
            binding.tvWeek.setText(item.getWeek());
            binding.tvDate.setText(item.getDate());
            // Precedence: a checked cell comes first, then a cell whose week label equals a
            // specific string resource, then the remaining cells.
            if (item.isCheck()) {
                binding.tvDate.setTextColor(YogaApp.getInstance().getResources().getColor(2131099742));
                binding.tvDate.setBackgroundResource(2131230840);
            } else {
                if (item.getWeek().equals(YogaApp.getInstance().getString(2131887242))) {
                    binding.tvDate.setTextColor(YogaApp.getInstance().getResources().getColor(2131099721));
                    binding.tvDate.setBackgroundResource(2131230841);
                } else {
                    binding.tvDate.setBackgroundResource(2131099741);
                    // Uses <=, so a date whose time equals today's start gets the past colour. The
                    // click check below uses <, so it still accepts that date.
                    if (item.getTime() <= today / 1000 && !showPast) {
                        binding.tvDate.setTextColor(YogaApp.getInstance().getResources().getColor(2131099720));
                    } else {
                        binding.tvDate.setTextColor(YogaApp.getInstance().getResources().getColor(2131099717));
                    }
                }
            }
            // Rebound each time, so the click always refers to the item currently in this cell.
            binding.getRoot().setOnClickListener(v -> onDateClick(item, v));
        }

        private void onDateClick(LiveWeekDate item, View v) {
            // With showPast false, a strictly earlier date only shows a toast and is never
            // selected.
            if (item.getTime() < today / 1000 && !showPast) {
                ToastUtil.showRes(2131886622);
                return;
            }
            // Exits only when isFastClick reports true and the item is already checked. A slower
            // click on the checked date still runs checkDate and the listener again.
            if (ClickThrottle.isFastClick() && item.isCheck()) {
                return;  // 与当前日期一样不处理
            }
            // checkDate runs before the listener, so the listener sees the updated checked flags.
            checkDate(item.getTime());
            if (listener != null) {
                listener.onDateSelected(item.getTime());
            }
        }
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekViewHolder(WeekDateViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private void checkDate(long date) {
        // Null data is ignored, and no redraw happens.
        if (getData() == null) return;
        for (LiveWeekDate item : getData()) {
            // Each item is checked or unchecked by equality with the chosen time, so any items
            // sharing that time all show as selected.
            item.setCheck(item.getTime() == date);
        }
        notifyDataSetChanged();
    }

    public void setListener(DateSelectListener listener) {
        this.listener = listener;
    }
}
