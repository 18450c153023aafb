/*
 * Binds each RecordVo to a row showing course name, formatted start time, duration, venue and a
 * coloured status badge. The base AppAdapter supplies the data list and getItem, and this class
 * only creates and fills the view holders.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.RecordItemBinding;
import com.obmevia.yoga.net.model.me.RecordVo;

import app.storage.DateUtils;

public class RecordItemAdapter extends AppAdapter<RecordVo> {

    public RecordItemAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach, so RecyclerView can add the row itself.
        return new RecordViewHolder(RecordItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class RecordViewHolder extends ViewHolder {
        private final RecordItemBinding binding;

        RecordViewHolder(RecordItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            RecordVo recordVo = getItem(position);
            // A null item leaves the recycled row with whatever it last showed.
            if (recordVo == null) return;
            binding.tvTitle.setText(recordVo.getCourseName());
            binding.tvTime.setText(DateUtils.formatDate(recordVo.getBeginTime()));
            // Integer division by 60 drops the remainder, so a duration of 125 shows as 2.
            binding.tvDuration.setText(String.valueOf(recordVo.getDuration() / 60));
            binding.tvVenue.setText(recordVo.getGymName());

            // Type 2 gets the colorPrimary badge with str_vip_course, and type 3 gets orange with
            // str_hit_class. Every other value, including 0 and 1, falls through to green with
            // str_normal_course. Each branch sets both colour and text so a recycled badge never
            // keeps the previous row's look.
            if (recordVo.getLiveFromType() == 2) {
                binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.colorPrimary)).intoBackground();
                binding.tvStatus.setText(R.string.str_vip_course);
            } else if (recordVo.getLiveFromType() == 3) {
                binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.orangeTextColor)).intoBackground();
                binding.tvStatus.setText(R.string.str_hit_class);
            } else {
                binding.tvStatus.getShapeDrawableBuilder().setSolidColor(ContextCompat.getColor(getContext(), R.color.greenTextColor)).intoBackground();
                binding.tvStatus.setText(R.string.str_normal_course);
            }
        }
    }
}
