/*
 * Shows pass options as selectable cards and keeps a single selectedIndex. setItems preselects the
 * first item with recommend == 1, or item 0 if none has it. selectItem moves the selection and
 * refreshes only the old and new rows. getSelectedItem turns the index back into an item and
 * returns null when the list is empty or the index is out of range. The showDiscount flag, fixed
 * at construction, decides whether the discount amount and highlighted restriction text appear.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.UnionPassItemBinding;
import com.obmevia.yoga.net.model.me.UnionPassItem;

import app.common.HighlightText;

import java.util.List;
import java.util.Locale;

public class UnionPassAdapter extends AppAdapter<UnionPassItem> {

    /**
     * Fixed for the adapter's lifetime, so every row uses the same layout mode.
     */
    private final boolean showDiscount;

    private int selectedIndex; //默认第一个

    public UnionPassAdapter(@NonNull Context context, boolean showDiscount) {
        super(context);
        this.showDiscount = showDiscount;
    }

    /**
     * Returns null before any data is set and for an empty list. That way callers never get an
     * index error.
     */
    public UnionPassItem getSelectedItem() {
        if (getData() == null || getData().isEmpty()) {
            return null;
        }
        if (selectedIndex >= 0 && selectedIndex <= getData().size() - 1) {
            return getData().get(selectedIndex);
        }
        return null;
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UnionPassViewHolder(UnionPassItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * A null list is ignored and keeps the current data and selection. For example, with recommend
     * values [0, 1, 1], index 1 is selected, because the loop stops at the first match.
     */
    public void setItems(List<UnionPassItem> items) {
        if (items == null) {
            return;
        }
        selectedIndex = 0;
        for (int i = 0; i < items.size(); i++) {
            UnionPassItem pass = items.get(i);
            // The selection is chosen before setData, so the first bind already draws the right
            // card as selected.
            if (pass.getRecommend() == 1) {
                selectedIndex = i;
                break;
            }
        }
        setData(items);
    }

    /**
     * Empty data, the already selected position and out-of-range positions all return without any
     * refresh.
     */
    public void selectItem(int position) {
        if (getData() == null || getData().isEmpty()) {
            return;
        }
        if (position == selectedIndex) {
            return;
        }
        if (position < 0 || position > getData().size() - 1) {
            return;
        }
        int oldPosition = selectedIndex;
        selectedIndex = position;
        // Both rows are refreshed: the old one so it loses the primary stroke, the new one so it
        // gains it. Refreshing only the new row would leave two cards highlighted.
        notifyItemChanged(oldPosition);
        notifyItemChanged(selectedIndex);
    }

    private final class UnionPassViewHolder extends ViewHolder {
        private final UnionPassItemBinding binding;

        UnionPassViewHolder(UnionPassItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            UnionPassItem unionPassItem = getItem(position);
            if (unionPassItem == null) return;
            binding.tvTitle.setText(unionPassItem.getTitle());
            // The hint is the subheading followed by the astrict text with its parentheses
            // removed. HighlightText gets that string, the raw astrict text and the colorAccent
            // colour, and writes the result into tvHint. Otherwise only the subheading is shown.
            if (showDiscount && !TextUtils.isEmpty(unionPassItem.getAstrict())) {
                String content = unionPassItem.getSubheading() + unionPassItem.getAstrict().replace("(", "").replace(")", "");
                HighlightText.highlightText(content,
                        unionPassItem.getAstrict(),
                        ContextCompat.getColor(getContext(), R.color.colorAccent),
                        binding.tvHint);
            } else {
                binding.tvHint.setText(unionPassItem.getSubheading());
            }

            // Amounts are in hundredths. 3000 shows as "30" through integer division, and 2990
            // shows as "29.90" through the two-decimal float format.
            if (unionPassItem.getDiscountPrice() % 100 == 0) {
                binding.tvPrices.setText(String.format(Locale.US, "%1$s", unionPassItem.getDiscountPrice() / 100));
            } else {
                binding.tvPrices.setText(String.format(Locale.US, "%1$.2f", unionPassItem.getDiscountPrice() / 100f));
            }

            // Same whole or two-decimal rule for the discount amount, prefixed with a fixed label.
            // It is hidden when showDiscount is false.
            if (unionPassItem.getDiscountAmount() % 100 == 0) {
                binding.tvDPrices.setText(String.format(Locale.US, "立减: ￥%1$s", unionPassItem.getDiscountAmount() / 100));
            } else {
                binding.tvDPrices.setText(String.format(Locale.US, "立减: ￥%1$.2f", unionPassItem.getDiscountAmount() / 100f));
            }

            binding.tvDPrices.setVisibility(showDiscount ? View.VISIBLE : View.GONE);

            // The original price uses integer division, so 2990 goes in as "29". It is shown
            // struck through.
            binding.tvOPrices.setText(String.format(Locale.US,
                    getContext().getString(R.string.string_original_prices),
                    getContext().getString(R.string.prices), unionPassItem.getPrice() / 100 + "")
            );
            binding.tvOPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvRecommend.setVisibility(unionPassItem.getRecommend() == 1 ? View.VISIBLE : View.GONE);

            // Both stroke colours are set explicitly because holders are recycled and could
            // otherwise keep another row's highlight.
            if (selectedIndex == position) {
                binding.bgView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)).intoBackground();
            } else {
                binding.bgView.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.whiteColor)).intoBackground();
            }
        }
    }
}
