/*
 * Shows AIVideoVo entries in the same item_action row used for actions, filling only the title and
 * cover. Tapping a row opens ReplayActivity with the item's teach URL and name.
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
import com.obmevia.yoga.features.live.activity.ReplayActivity;
import com.obmevia.yoga.net.model.ai.AIVideoVo;

public class ActionVideoAdapter extends AppAdapter<AIVideoVo> {

    public ActionVideoAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The pass and score views of this shared layout are never touched here, so they keep what
        // the layout sets.
        return new ActionVideoViewHolder(ItemActionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class ActionVideoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ItemActionBinding binding;

        public ActionVideoViewHolder(ItemActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The view argument is unused.
         */
        private void openReplay(AIVideoVo vo, View v) {
            ReplayActivity.launch(getContext(), vo.getTeachUrl(), vo.getName());
        }

        @Override
        public void bind(final int position) {
            final AIVideoVo item = getItem(position);
            if (item != null) {
                binding.tvTitle.setText(item.getName());

                // An empty cover URL loads the placeholder drawable itself, so a recycled row
                // never shows the previous item's cover.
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

                // Set on every bind so that the lambda captures the item now at this position, not
                // one bound earlier to the same holder.
                binding.getRoot().setOnClickListener(v -> openReplay(item, v));
            }
        }
    }
}
