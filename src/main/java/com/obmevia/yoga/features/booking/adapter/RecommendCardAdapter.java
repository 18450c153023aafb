/*
 * Renders purchasable cards with name, course count, validity and list price, and keeps one row
 * highlighted as the selection. selectedPosition starts at 0 and is changed through
 * setSelectedPosition, which rebinds the old and new rows. bind reads it to colour each row, and
 * getSelectedCard reads it to return the chosen card. Prices arrive in hundredths and are divided
 * by 100 for display.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.RecommendCardItemBinding;
import com.obmevia.yoga.net.model.book.RecommendCard;

import java.util.Locale;

public class RecommendCardAdapter extends AppAdapter<RecommendCard> {

    /**
     * Starts at 0, so the first card is highlighted and returned by getSelectedCard before any
     * selection call.
     */
    private int selectedPosition = 0;

    public RecommendCardAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null when the list is null or empty, or when the index is past the end, for example
     * after shorter data replaced the list.
     */
    public RecommendCard getSelectedCard() {
        if (this.getData() != null && !this.getData().isEmpty()) {
            if (this.selectedPosition >= 0 && this.selectedPosition <= this.getData().size() - 1) {
                return this.getData().get(this.selectedPosition);
            }
        }
        return null;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecommendCardViewHolder(RecommendCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The call is ignored for empty data, for the current index, and for indexes outside
     * 0..size-1. Otherwise both rows are rebound; moving from 1 to 0 rebinds row 1 and then row 0,
     * so only one row stays highlighted.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (this.getData() != null && !this.getData().isEmpty()) {
            if (selectedPosition != this.selectedPosition) {
                if (selectedPosition >= 0 && selectedPosition <= this.getData().size() - 1) {
                    int oldPosition = this.selectedPosition;
                    this.selectedPosition = selectedPosition;
                    this.notifyItemChanged(oldPosition);
                    this.notifyItemChanged(this.selectedPosition);
                }
            }
        }
    }

    private final class RecommendCardViewHolder extends ViewHolder {

        private final RecommendCardItemBinding binding;

        public RecommendCardViewHolder(RecommendCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            RecommendCard item = getItem(position);
            if (item != null) {

                binding.tvName.setText(item.getCardName());
                binding.tvTimes.setText(String.format(getContext().getString(R.string.course_times), item.getCounts()));
                // The second format argument is a unit suffix chosen by isMonth().
                binding.tvDate.setText(String.format(getContext().getString(R.string.course_date), item.getValidityPeriod(), item.isMonth() ? "月" : "日"));
                // 9900 prints as 99 through integer division, and 9950 prints as 99.50 through
                // float division with two decimals.
                if (item.getCardPrice() % 100 == 0) {
                    binding.tvPrices.setText(String.format(Locale.US, "%1$s", item.getCardPrice()/100));
                } else {
                    binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", item.getCardPrice()/100f));
                }

                // Every colour is set in both the selected and the unselected case, because a
                // recycled row keeps the colours of the row it showed before.
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvTimes.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvDate.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.brandGreen : R.color.secondaryGray));
                binding.tvUnit.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvPrices.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));

                // The background fill is rebuilt on every bind: tinted for the selected row and
                // white for the others.
                binding.getRoot().getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.brandGreen_20 : R.color.white))
                        .intoBackground();
            }
        }
    }
}
