/*
 * Renders purchasable cards with the discounted price, the struck-through list price and the
 * saving, and keeps one row highlighted as the selection. selectedPosition is the only state the
 * adapter and its view holder share. setSelectedPosition changes it and rebinds the old and new
 * rows, bind colours each row by comparing its position with it, and getSelectedCard returns the
 * card at it. Amounts arrive in hundredths of the currency unit and are divided by 100 for
 * display.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.DiscountsBuyCardItemBinding;
import com.obmevia.yoga.net.model.book.RecommendCard;

import java.util.Locale;

public class DiscountsBuyCardAdapter extends AppAdapter<RecommendCard> {

    /**
     * Index of the highlighted row. It starts at 0, so the first card is selected as soon as data
     * arrives, with no call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public DiscountsBuyCardAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null when the list is null or empty, or when the index no longer falls inside it,
     * for example after the data was replaced with a shorter list.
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
        return new DiscountsBuyCardViewHolder(DiscountsBuyCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The call is ignored when there is no data, when the index is already selected, or when it
     * lies outside 0..size-1. Otherwise both the previous and the new row are rebound so only one
     * shows the highlight; moving from 0 to 2 rebinds rows 0 and 2.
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

    private final class DiscountsBuyCardViewHolder extends ViewHolder {

        private final DiscountsBuyCardItemBinding binding;

        public DiscountsBuyCardViewHolder(DiscountsBuyCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            RecommendCard item = getItem(position);
            if (item != null) {

                binding.tvName.setText(item.getCardName());
                binding.tvTimes.setText(String.format(getContext().getString(R.string.course_times), item.getCounts()));
                // The second format argument is a unit suffix chosen by isMonth(), one character
                // for months and another for days.
                binding.tvDate.setText(String.format(getContext().getString(R.string.course_date), item.getValidityPeriod(), item.isMonth() ? "月" : "日"));
                // Whole amounts print without decimals and others with two. 12800 prints as 128
                // through integer division, and 12850 prints as 128.50 through float division.
                if (item.getRealAmount() % 100 == 0) {
                    binding.tvPrices.setText(String.format(Locale.US, "%1$s", item.getRealAmount()/100));
                } else {
                    binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", item.getRealAmount()/100f));
                }

                if (item.getCardPrice() % 100 == 0) {
                    binding.tvOPrices.setText(String.format(Locale.US, "原价：￥ %1$s", item.getCardPrice()/100));
                } else {
                    binding.tvOPrices.setText(String.format(Locale.US, "原价：￥ %1$.2f", item.getCardPrice()/100f));
                }

                // Sets the original-price view's paint flags to strike-through, so that price
                // reads as crossed out.
                binding.tvOPrices .getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                if (item.getDiscountAmount() % 100 == 0) {
                    binding.tvDiscountPrices.setText(String.format(Locale.US, "立减￥%1$s", item.getDiscountAmount()/100));
                } else {
                    binding.tvDiscountPrices.setText(String.format(Locale.US, "立减￥%1$.2f", item.getDiscountAmount()/100f));
                }

                // Every colour is set on each bind, for both the selected and the unselected case,
                // because a recycled view keeps the colours the previous row left on it.
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvTimes.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvDate.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.brandGreen : R.color.secondaryGray));
                binding.tvUnit.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));
                binding.tvPrices.setTextColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.white : R.color.brandBlack));

                // The test is written inverted, but the result is the same split: green for the
                // selected row and gray for the others.
                binding.tvOPrices .setTextColor(ContextCompat.getColor(getContext(), selectedPosition != position ? R.color.brandGray : R.color.brandGreen));

                // The root view's shape background is rebuilt with a tinted fill for the selected
                // row and white for all others.
                binding.getRoot().getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), selectedPosition == position ? R.color.brandGreen_20 : R.color.white))
                        .intoBackground();
            }
        }
    }
}
