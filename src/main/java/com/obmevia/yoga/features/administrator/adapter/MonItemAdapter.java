/*
 * Shows a row of integer labels with one selected entry drawn highlighted. Each bind formats the
 * number into the month or mon string, chosen by the longLabel flag fixed at construction. It then
 * compares its position to selectedIndex to pick filled or white styling. setItems replaces the
 * data and the selection together, and setSelectedIndex moves the highlight by rebinding only the
 * two affected rows.
 */
package com.obmevia.yoga.features.administrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.MonItemBinding;

import java.util.List;

public class MonItemAdapter extends AppAdapter<Integer> {

    private final boolean longLabel;
    private int selectedIndex = 0;

    public MonItemAdapter(Context context, boolean longLabel) {
        super(context);
        this.longLabel = longLabel;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MonItemViewHolder(MonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class MonItemViewHolder extends ViewHolder {

        private final MonItemBinding binding;

        public MonItemViewHolder(MonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            int month = getItem(position);
            binding.tvMon.setText(String.format(getContext().getString(longLabel ? R.string.month : R.string.mon), month));
            if (selectedIndex == position) {
                binding.tvMon.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.corner_7cdbcf)).intoBackground();
                binding.tvMon.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            } else {
                binding.tvMon.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.colorWhite)).intoBackground();
                binding.tvMon.setTextColor(ContextCompat.getColor(getContext(), R.color.color2E_33));
            }
        }
    }

    public void setItems(List<Integer> items, int selectedIndex) {
        // Stored before setData so any bind that follows already sees the new selection; unlike
        // setSelectedIndex, no range check is made here.
        this.selectedIndex = selectedIndex;
        setData(items);
    }

    public void setSelectedIndex(int selectedIndex) {
        // Ignored when there is no data, when the index is already selected, or when it lies
        // outside 0 to size minus 1. With 12 items and 0 selected, passing 3 rebinds rows 0 and 3,
        // while passing 12 does nothing.
        if (getData() != null && !getData().isEmpty()
                && selectedIndex != this.selectedIndex
                && selectedIndex >= 0 && selectedIndex <= getData().size() - 1) {
            int oldPosition = this.selectedIndex;
            this.selectedIndex = selectedIndex;
            notifyItemChanged(oldPosition);
            notifyItemChanged(this.selectedIndex);
        }
    }
}
