/*
 * Lists strings and marks a single chosen row with red text and a check icon; the other rows show
 * gray text and keep an invisible icon. The chosen index is set only through setDataWithSelection,
 * and nothing in the shown code changes it when a row is tapped.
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

import java.util.List;

public class CommonItemSelectedAdapter extends AppAdapter<String> {

    /**
     * Stays -1, meaning no row matches, until a non-empty list is supplied.
     */
    private int selectedPosition = -1;

    public CommonItemSelectedAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectItemHolder(CommonItemSelectedBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setDataWithSelection(int selectedPosition, List<String> data) {
        // For a null or empty list the previous selection is kept, and setData is still called.
        if (data != null && !data.isEmpty()) {
            this.selectedPosition = selectedPosition;

            // An index out of range falls back to the first row; for example, 5 or -1 with 3 items
            // becomes 0.
            if (selectedPosition < 0 || selectedPosition > data.size() -1) {
                this.selectedPosition = 0;
            }
        }
        setData(data);
    }
    private final class SelectItemHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final CommonItemSelectedBinding binding;

        public SelectItemHolder(CommonItemSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            String text = getItem(position);
            if (text == null) {
                return;
            }

            binding.txtTV.setText(text);
            int selectedColor = ContextCompat.getColor(YogaApp.getInstance(), R.color.red);
            int defaultColor = ContextCompat.getColor(YogaApp.getInstance(), R.color.gray_text);
            binding.txtTV.setTextColor(selectedPosition != position ? defaultColor : selectedColor);

            if (selectedPosition == position) {
                binding.selectedIV.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the icon's space, so the text lines up the same
                // way in selected and unselected rows.
                binding.selectedIV.setVisibility(View.INVISIBLE);
            }
        }
    }

}
