/*
 * Shows the coin top-up packages as a list and keeps track of which single package is selected.
 * The selected index is stored only here and is used in three ways: loading data sets it from the
 * first package marked as default, tapping code moves it through setSelectedPosition, and each
 * row's bind reads it to choose between the highlighted and plain look. getSelectedItem turns the
 * index back into a package and returns null rather than throwing when it does not match the
 * current data.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.WalletItemBinding;
import com.obmevia.yoga.net.model.me.WalletListVo;

import app.storage.DisplayUtils;

import java.util.List;
import java.util.Locale;

public class WalletItemAdapter extends AppAdapter<WalletListVo> {

    /**
     * Starts at 0, and plain setData calls leave it as it is, so it can end up outside a shorter
     * new list; getSelectedItem checks the range for that reason.
     */
    private int selectedPosition;

    public WalletItemAdapter(Context context) {
        super(context);
    }

    public WalletListVo getSelectedItem() {
        if (getData() == null || getData().isEmpty()) return null;
        // The index must lie in 0..size-1; for example, with 3 items and selectedPosition 3 the
        // method returns null.
        if (selectedPosition < 0 || selectedPosition > getData().size() - 1) return null;
        return getData().get(selectedPosition);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletViewHolder(WalletItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * The index is chosen before setData so that the rebind it triggers already draws the right
     * row. For example, flags [0, 1, 1] give index 1 because the loop stops at the first match,
     * and no match gives 0. With a null list nothing changes; an empty list gives index 0, and
     * getSelectedItem still returns null for it.
     */
    public void setDataWithDefaultChoose(List<WalletListVo> data) {
        if (data == null) return;
        selectedPosition = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getDefaultChoose() == 1) {
                selectedPosition = i;
                break;
            }
        }
        setData(data);
    }

    public void setSelectedPosition(int nextPosition) {
        if (getData() == null || getData().isEmpty()) return;
        // Tapping the row that is already selected or an index out of range is a no-op, so nothing
        // is redrawn needlessly.
        if (nextPosition == selectedPosition) return;
        if (nextPosition < 0 || nextPosition > getData().size() - 1) return;
        int lastPosition = this.selectedPosition;
        this.selectedPosition = nextPosition;
        // Both rows are refreshed: the old one so it loses its stroke and the new one so it gains
        // it.
        notifyItemChanged(lastPosition);
        notifyItemChanged(this.selectedPosition);
    }

    private final class WalletViewHolder extends ViewHolder {

        private final WalletItemBinding binding;

        public WalletViewHolder(WalletItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            WalletListVo item = getItem(position);
            if (item == null) return;
            binding.tvContent.setText(String.format(Locale.US, getContext().getString(R.string.charge_count), item.getCoinNum()));
            // The price is treated as hundredths, so getPrice() 1800 becomes 18.0, which is passed
            // along with the currency sign into the charge_prices format.
            binding.tvPrices.setText(String.format(Locale.US, getContext().getString(R.string.charge_prices),"¥",item.getPrice() / 100f));
            // Selected item gets the highlight text colour and a stroke
            if (selectedPosition==position) {
                binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.ColorF9607C));
                binding.getRoot().getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.ColorFFF5)).setStrokeColor(ContextCompat.getColor(getContext(), R.color.ColorF9607C))
                        .setStrokeWidth(DisplayUtils.dpToPx(getContext(), 2f)).intoBackground();
            } else {
                // The else branch must reset the colour and set the stroke width to 0, because
                // recycled holders would otherwise keep a previous row's highlight.
                binding.tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.textColor333333));
                binding.getRoot().getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(getContext(), R.color.ColorFFF5)).setStrokeWidth(0).intoBackground();
            }
        }

    }

}
