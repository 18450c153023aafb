/*
 * Lists the days of one week, each row showing the weekday name and a clocked-in or not-yet icon
 * from ClockData. Every row opens the record screen when tapped, whatever day it shows.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.PunchCardItemBinding;
import com.obmevia.yoga.features.me.RecordActivity;
import com.obmevia.yoga.net.model.me.ClockData;

public class WeekItemAdapter extends AppAdapter<ClockData> {

    public WeekItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WeekViewHolder(PunchCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class WeekViewHolder extends ViewHolder {

        private final PunchCardItemBinding binding;

        public WeekViewHolder(PunchCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            ClockData item = getItem(position);
            if (item != null) {
                // getDayInWeek runs from 1 for Sunday to 7 for Saturday. Any other value sets no
                // text, so a recycled row keeps the label from its earlier bind.
                if (item.getDayInWeek() == 1) {
                    binding.tvWeek.setText(R.string.sun);
                } else if (item.getDayInWeek() == 2) {
                    binding.tvWeek.setText(R.string.mon);
                } else if (item.getDayInWeek() == 3) {
                    binding.tvWeek.setText(R.string.tue);
                } else if (item.getDayInWeek() == 4) {
                    binding.tvWeek.setText(R.string.wed);
                } else if (item.getDayInWeek() == 5) {
                    binding.tvWeek.setText(R.string.thu);
                } else if (item.getDayInWeek() == 6) {
                    binding.tvWeek.setText(R.string.fri);
                } else if (item.getDayInWeek() == 7) {
                    binding.tvWeek.setText(R.string.sat);
                }
                // isHasFinish picks the icon: true shows clock_in, false shows clock_no.
                binding.ivClock.setImageResource(item.isHasFinish() ? R.mipmap.clock_in : R.mipmap.clock_no);
            }
            // The listener is attached even when getItem returns null, so a row without data still
            // opens the record screen.
            binding.getRoot().setOnClickListener(view -> {
                openRecord(view);
            });
        }

        private void openRecord(View view) {
            RecordActivity.start(getContext());
        }
    }

}
