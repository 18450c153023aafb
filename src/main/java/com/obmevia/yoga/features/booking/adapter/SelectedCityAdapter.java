/*
 * Lists CityVo entries grouped under index letters and highlights one selected row. A letter
 * header appears only on the first row of each run of equal getWord() values. setDataWithSelection
 * is the only place the selection changes, and it moves an out-of-range index to the first row.
 * Rows have no click handling here.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.CommonItemSelectedBinding;
import com.obmevia.yoga.net.model.book.CityVo;

import java.util.List;

public class SelectedCityAdapter extends AppAdapter<CityVo> {
    /**
     * -1 means no row is highlighted, which holds until non-empty data is passed to
     * setDataWithSelection.
     */
    private int selectedPosition = -1;

    public SelectedCityAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CityViewHolder(CommonItemSelectedBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * With 4 cities, an index of 7 or -1 highlights row 0. Null or empty data keeps the previous
     * index, and setData is still called.
     */
    public void setDataWithSelection(int selectedPosition, List<CityVo> data) {
        if (data != null && !data.isEmpty()) {
            this.selectedPosition = selectedPosition;
            if (selectedPosition < 0 || selectedPosition > data.size() - 1) {
                this.selectedPosition = 0;
            }
        }
        setData(data);
    }


    private final class CityViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final CommonItemSelectedBinding binding;

        public CityViewHolder(CommonItemSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            final CityVo item = getItem(position);
            if (item == null) return;

            // The first row always shows its letter because there is nothing before it to compare
            // with.
            if (position == 0) {
                binding.tvKey.setVisibility(View.VISIBLE);
            } else {
                // For words A, A, B, headers show on rows 0 and 2. Headers group correctly only if
                // equal words are adjacent in the list. getWord() must be non-null, and so must
                // the previous item.
                if (item.getWord().equals(getItem(position - 1).getWord())) {
                    binding.tvKey.setVisibility(View.GONE);
                } else {
                    binding.tvKey.setVisibility(View.VISIBLE);
                }
            }
            binding.tvKey.setText(item.getWord());
            binding.txtTV.setText(item.getCityName());

            int selectedColor = ContextCompat.getColor(YogaApp.getInstance(), R.color.color9);
            int unSelectedColor = ContextCompat.getColor(YogaApp.getInstance(), R.color.color11);
            // The selected row gets colour 9 text and a visible check icon, and every other row
            // gets colour 11 with the icon hidden.
            binding.txtTV.setTextColor(selectedPosition == position ? selectedColor : unSelectedColor);
            binding.selectedIV.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
