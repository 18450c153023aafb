/*
 * Lists gyms as selectable cards, and keeps each card's checked state on its YogaGymVo item
 * instead of in the adapter. Tapping a card flips that flag and redraws just that row, unless the
 * item reports hasOpen, in which case a toast is shown and nothing changes. getCheckedItems reads
 * the flags back, and clearChecked resets them all, so these methods share state only through the
 * data list.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.customview.GridItemDecoration;
import com.obmevia.yoga.databinding.VenueItemBinding;
import com.obmevia.yoga.net.model.book.YogaGymVo;

import app.common.ClipboardUtil;

import app.storage.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

public class VenueSelectAdapter extends AppAdapter<YogaGymVo> {
    /**
     * Built once and passed to Glide after CenterCrop for every gym image, so all rows share one
     * instance with a 12dp size and the edge flags set in the constructor.
     */
    private final GridItemDecoration decoration;

    public VenueSelectAdapter(Context context) {
        super(context);

        decoration = new GridItemDecoration(context, DisplayUtils.dpToPx(context, 12.0F));
        decoration.setEdges(false, true, false, true);
    }

    /**
     * Returns null when the data is null or empty, but an empty list when items exist and none is
     * checked, so callers must handle both results.
     */
    public List<YogaGymVo> getCheckedItems() {
        if (getData() == null || getData().isEmpty()) {
            return null;
        }
        List<YogaGymVo> list = new ArrayList<>();
        // The checked items keep their order from the data list.
        for (YogaGymVo vo : getData()) {
            if (vo.isCheck()) {
                list.add(vo);
            }
        }
        return list;
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VenueViewHolder(VenueItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Does nothing on a null or empty list; otherwise it unsets every flag and refreshes the whole
     * list, so all cards lose the checked style.
     */
    public void clearChecked() {
        if (getData() != null && !getData().isEmpty()) {
            for (YogaGymVo gymVo : getData()) {
                if (gymVo.isCheck()) {
                    gymVo.setCheck(false);
                }
            }
            notifyDataSetChanged();
        }
    }

    private final class VenueViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final VenueItemBinding binding;

        public VenueViewHolder(VenueItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void callPhone(YogaGymVo vo, View view) {
            ClipboardUtil.callPhone(getContext(), vo.getGymPhone());
        }

        private void toggleCheck(YogaGymVo vo, int position, View view) {
            // hasOpen items are never toggled; the toast uses course_cancel_failed_with_no_card.
            if (vo.hasOpen()) {
                ToastUtil.show(R.string.course_cancel_failed_with_no_card);
                return;
            }

            vo.setCheck(!vo.isCheck());
            // position is the one captured when the row was bound; notifying it runs bind again,
            // which redraws the name colour and stroke from the new flag.
            notifyItemChanged(position);
        }

        @Override
        public void bind(int position) {
            YogaGymVo vo = getItem(position);
            if (vo == null) {
                return;
            }

            Glide.with(YogaApp.getInstance()).load(vo.getGymImg()).placeholder(R.drawable.icon_head).transform(new CenterCrop(), decoration).into(binding.ivImg);
            binding.tvName.setText(vo.getGymName());
            binding.tvAddress.setText(vo.getGymAddress());
            // The brand is wrapped in parentheses: brand Lotus shows as (Lotus).
            binding.tvBrand.setText("(" + vo.getBrand() + ")");
            // A null or empty phone shows nothing; otherwise a fixed label comes before the
            // number.
            binding.tvPhone.setText(TextUtils.isEmpty(vo.getGymPhone())?"":"场馆电话：" + vo.getGymPhone());
            // Both states use a 12dp radius and a 1dp stroke and differ only in the name colour
            // and stroke colour, which is color_ff8d6029 when checked.
            if (vo.isCheck()) {
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff8d6029));
                binding.viewBg.getShapeDrawableBuilder()
                        .setRadius(DisplayUtils.dpToPx(getContext(), 12.0F))
                        .setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0F))
                        .setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_ff8d6029))
                        .intoBackground();
            } else {
                binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                binding.viewBg.getShapeDrawableBuilder()
                        .setRadius(DisplayUtils.dpToPx(getContext(), 12.0F))
                        .setStrokeWidth(DisplayUtils.dpToPx(getContext(), 1.0F))
                        .setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_fff2f2f2))
                        .intoBackground();
            }

            // The phone field passes the number to ClipboardUtil.callPhone, and a tap anywhere
            // else on the card toggles the check.
            binding.tvPhone.setOnClickListener(v -> callPhone(vo, v));
            binding.getRoot().setOnClickListener(v -> toggleCheck(vo, position, v));
        }
    }
}
