/*
 * Shows a list of VIP purchase options and keeps exactly one of them selected. setItems picks the
 * first entry whose recommend flag is 1, or index 0 if none is flagged, and only then stores the
 * list. A tap on a row calls selectPosition, which moves the selection and refreshes only the old
 * and new rows. ItemHolder.bind reads the shared selectedIndex to draw a 2dp blue border on the
 * selected card, and getSelectedItem hands that entry to callers. Prices arrive as integers in
 * hundredths and are shown with the item's currency symbol.
 */
package com.obmevia.yoga.features.vip;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.storage.DisplayUtils;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.VipCenterItemBinding;
import com.obmevia.yoga.net.model.vip.VipCenterItem;
import com.obmevia.yoga.net.model.vip.VipCenterItemIntro;

import java.util.List;
import java.util.Locale;

public class VipCenterItemAdapter extends AppAdapter<VipCenterItem> {
    /**
     * Index into getData() of the highlighted entry. setItems resets it and selectPosition changes
     * it; every bind reads it.
     */
    private int selectedIndex;

    public VipCenterItemAdapter(Context context) {
        super(context);
    }

    /**
     * Returns null when there is no list, the list is empty or the index falls outside it, so
     * callers must check for null before using the result.
     */
    public VipCenterItem getSelectedItem() {
        if (getData() != null
                && !getData().isEmpty()
                && selectedIndex >= 0
                && selectedIndex <= getData().size() - 1) {
            return getData().get(selectedIndex);
        }
        return null;
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(VipCenterItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setItems(List<VipCenterItem> list) {
        if (list == null) {
            return;
        }
        // Defaults to the first row. With an empty list it stays 0, which getSelectedItem then
        // rejects in its range check.
        selectedIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            // Only the first recommended entry wins; for example, flags [0, 1, 1] select index 1.
            if (list.get(i).getRecommend() == 1) {
                selectedIndex = i;
                break;
            }
        }
        // The selection is fixed before the list is stored, so binds that follow already see it.
        setData(list);
    }

    public void selectPosition(int position) {
        // Ignores a tap on the row that is already selected, as well as any position outside the
        // list.
        if (getData() == null
                || getData().isEmpty()
                || position == selectedIndex
                || position < 0
                || position > getData().size() - 1) {
            return;
        }
        int oldIndex = selectedIndex;
        selectedIndex = position;
        // Both rows are refreshed, the old one to drop its border and the new one to gain it.
        notifyItemChanged(oldIndex);
        notifyItemChanged(selectedIndex);
    }

    private final class ItemHolder extends BaseAdapter<?>.ViewHolder {
        private final VipCenterItemBinding binding;

        public ItemHolder(VipCenterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            VipCenterItem item = getItem(position);
            if (item == null) {
                return;
            }
            VipCenterItemIntro productIntro = item.getProductIntro();
            if (productIntro != null) {
                binding.tvTitle.setText(productIntro.getTitle());
                binding.tvHint.setText(productIntro.getSubheading());
            } else {
                binding.tvTitle.setText("");
                binding.tvHint.setText("");
            }

            // Prices are in hundredths. A value of 1900 divides evenly and shows as the symbol
            // plus 19. A value of 1990 uses the convert_price format with the float 19.9.
            if (item.getDiscountPrice() % 100 == 0) {
                binding.tvPrices.setText(String.format(Locale.US, "%1$s%2$s", item.getSymbol(), item.getDiscountPrice() / 100));
            } else {
                binding.tvPrices.setText(String.format(Locale.US, getContext().getString(R.string.convert_price), item.getSymbol(), item.getDiscountPrice() / 100f));
            }

            if (item.getPrice() % 100 == 0) {
                binding.tvOPrices.setText(String.format(Locale.US, "%1$s%2$s", item.getSymbol(), item.getPrice() / 100));
            } else {
                binding.tvOPrices.setText(String.format(Locale.US, getContext().getString(R.string.convert_price), item.getSymbol(), item.getPrice() / 100f));
            }

            // The original price is struck through so it reads as the price before the discount.
            binding.tvOPrices.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // A non-empty item title always shows the badge with that text. Otherwise the badge
            // shows the recommend string, and only for entries flagged 1.
            if (!TextUtils.isEmpty(item.getTitle())) {
                binding.tvRecommend.setVisibility(View.VISIBLE);
                binding.tvRecommend.setText(item.getTitle());
            } else {
                binding.tvRecommend.setVisibility(item.getRecommend() == 1 ? View.VISIBLE : View.GONE);
                binding.tvRecommend.setText(getContext().getString(R.string.recommend));
            }

            // Both branches rebuild the background, so a recycled holder never keeps the border of
            // a previously selected row.
            if (selectedIndex == position) {
                binding.rlBg.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.white))
                        .setStrokeColor(ContextCompat.getColor(getContext(), R.color.blue))
                        .setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2.0F))
                        .intoBackground();
            } else {
                binding.rlBg.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.white))
                        .setStrokeWidth(0)
                        .intoBackground();
            }

            // The listener captures the position of this bind and is replaced on every rebind.
            binding.getRoot().setOnClickListener(v -> onItemClick(position, v));
        }

        private void onItemClick(int position, View v) {
            selectPosition(position);
        }
    }
}
