/*
 * Binds each ActionVo to one row of the item_action layout: the name as title, a pass mark, a
 * cover image and an optional grade icon. onCreateViewHolder inflates the row, and the holder's
 * bind reads the item at that position from the base adapter and fills the views; a null item
 * leaves the row untouched.
 */
package com.obmevia.yoga.features.ai.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.ItemActionBinding;
import com.obmevia.yoga.net.model.ai.ActionVo;

import app.common.ScoreIconResolver;

public class ActionAdapter extends AppAdapter<ActionVo> {

    public ActionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ActionViewHolder(ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class ActionViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ItemActionBinding binding;

        public ActionViewHolder(ItemActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            final ActionVo item = getItem(position);
            if (item != null) {
                binding.tvTitle.setText(item.getName());

                // INVISIBLE rather than GONE keeps the mark's space, so titles line up whether or
                // not the action is passed.
                binding.ivPass.setVisibility(item.isHasPass() ? View.VISIBLE : View.INVISIBLE);

                // With no cover URL, the drawable used as the placeholder is loaded directly, so a
                // recycled row never keeps another item's cover.
                if (!TextUtils.isEmpty(item.getCoverImg())) {
                    Glide.with(getContext())
                            .load(item.getCoverImg())
                            .placeholder(2131230894)
                            .into(binding.ivAction);
                } else {
                    Glide.with(getContext())
                            .load(2131230894)
                            .into(binding.ivAction);
                }

                // Visibility is set on every bind, even for an empty grade, because holders are
                // reused across positions.
                binding.ivScore.setVisibility(TextUtils.isEmpty(item.getGrands()) ? View.INVISIBLE : View.VISIBLE);
                if (!TextUtils.isEmpty(item.getGrands())) {
                    final int iconRes = ScoreIconResolver.getGradeIconRes(item.getGrands());
                    // A zero id means the resolver has no icon for this grade, and no load is
                    // started then.
                    if (iconRes != 0) {
                        Glide.with(getContext()).load(iconRes).into(binding.ivScore);
                    }
                }
            }
        }
    }
}
