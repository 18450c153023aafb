/*
 * Shows a single-choice list of YogaCardVo cards, with the chosen row kept in selectedPosition.
 * setDataWithSelection seeds the choice when data arrives and moves an out-of-range index to the
 * first row. A tap calls setSelectedPosition, which redraws only the newly chosen row and the
 * previously chosen one. bind restyles every row by comparing its position with selectedPosition,
 * so all selection visuals come from that one field, and getSelectedItem lets callers read the
 * choice.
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
import com.obmevia.yoga.databinding.ItemCardSelectedBinding;
import com.obmevia.yoga.net.model.book.YogaCardVo;

import app.storage.DateUtils;

import java.util.List;

public class SelectedCardAdapter extends AppAdapter<YogaCardVo> {
    /**
     * -1 means nothing is chosen, which holds until non-empty data is passed to
     * setDataWithSelection or a row is tapped.
     */
    private int selectedPosition = -1;

    public SelectedCardAdapter(@NonNull Context context) {
        super(context);
    }

    public YogaCardVo getSelectedItem() {
        if (getData() == null || getData().isEmpty()) return null;
        // An index past the end yields null before getItem is reached; for example, index 3 after
        // plain setData shrank the list to 2 cards, since setData does not touch selectedPosition.
        if (selectedPosition > getData().size() - 1) return null;
        return getItem(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardViewHolder(ItemCardSelectedBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * Out-of-range requests fall back to row 0, so with 3 cards both 5 and -1 select the first
     * card. Null or empty data leaves the old selection unchanged, but setData still runs.
     */
    public void setDataWithSelection(int selectedPosition, List<YogaCardVo> data) {
        if (data != null && !data.isEmpty()) {
            this.selectedPosition = selectedPosition;
            if (selectedPosition < 0 || selectedPosition > data.size() - 1) {
                this.selectedPosition = 0;
            }
        }
        setData(data);
    }

    public void setSelectedPosition(int position) {
        int oldSelectedPosition = this.selectedPosition;
        // Reselecting the same row, or calling before any data is set, changes nothing and
        // triggers no redraw.
        if (oldSelectedPosition == position || getData() == null) return;
        // An index outside the list is ignored, so the field only ever moves to an existing row.
        if (position < 0 || position > getData().size() - 1) return;

        this.selectedPosition = position;
        // Only the two affected rows are refreshed instead of the whole list.
        notifyItemChanged(position);

        // The old index can be -1 (nothing chosen yet) or beyond a shrunken list, and then there
        // is no old row to redraw.
        if (oldSelectedPosition < 0 || oldSelectedPosition > getData().size() - 1) return;
        notifyItemChanged(oldSelectedPosition);
    }


    private final class CardViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final ItemCardSelectedBinding binding;

        public CardViewHolder(@NonNull ItemCardSelectedBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Repeats the same-position check that setSelectedPosition also makes.
         */
        private void onItemClick(int position, View view) {
            if (selectedPosition == position) return;
            setSelectedPosition(position);
        }

        @Override
        public void bind(int position) {
            YogaCardVo item = getItem(position);
            if (item != null) {
                binding.tvContent.setText(item.getCardName());
                binding.tvContent.setTextColor(ContextCompat.getColor(YogaApp.getInstance(),
                        selectedPosition == position ? R.color.black_primary : R.color.black2));
                binding.tvTime.setTextColor(ContextCompat.getColor(YogaApp.getInstance(),
                        selectedPosition == position ? R.color.pink : R.color.color8));
                binding.ivSelect.setVisibility(selectedPosition == position ? View.VISIBLE : View.INVISIBLE);

                // Multiplying by 1000L turns the seconds value into milliseconds in long
                // arithmetic before formatting.
                String date = DateUtils.formatIsoDate(item.getExpiredTime() * 1000L);
                // A tag other than 1, 2 or 3 leaves tvTime with the text of the row's previous
                // item.
                if (item.getCardTag() == 1) {
                    //期限
                    binding.tvTime.setText(String.format(YogaApp.getInstance().getString(R.string.card_limit_using), date));
                } else if (item.getCardTag() == 2) {
                    //次数+期限
                    binding.tvTime.setText(String.format(YogaApp.getInstance().getString(R.string.card_count_using), item.getCounts(), date));
                } else if (item.getCardTag() == 3) {
                    //次数
                    binding.tvTime.setText(String.format(YogaApp.getInstance().getString(R.string.card_times_using), item.getCounts()));
                }
                //改变背景色
                binding.line.getShapeDrawableBuilder()
                        .setStrokeColor(ContextCompat.getColor(YogaApp.getInstance(),
                                selectedPosition == position ? R.color.shape_pink2 : R.color.color1))
                        .intoBackground();
                // The selected row gets the start background colour and the others get the end
                // colour.
                binding.viewBg.getShapeDrawableBuilder()
                        .setSolidColor(ContextCompat.getColor(YogaApp.getInstance(),
                                selectedPosition == position ? R.color.shape_bg_selected_start
                                        : R.color.shape_bg_selected_end)).intoBackground();
            }
            // The click listener is set even for a null item, and it captures the position at bind
            // time.
            binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
        }
    }
}
