/*
 * RecyclerView adapter that shows each link's background image with Glide. Tapping an item opens
 * its redirect address in AgentWebActivity; items with an empty address do nothing.
 */
package com.obmevia.yoga.features.photo.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.ItemSeoLinkBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.model.user.SeoLinkVo;

public class SeoItemAdapter extends AppAdapter<SeoLinkVo> {

    public SeoItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<?>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new SeoViewHolder(ItemSeoLinkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class SeoViewHolder extends BaseAdapter<?>.ViewHolder {

        private final ItemSeoLinkBinding binding;

        public SeoViewHolder(ItemSeoLinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // Null items are skipped, so no image load or click listener is set for them.
            SeoLinkVo item = getItem(position);
            if (item != null) {
                Glide.with(getContext()).load(item.getBackgroundUri()).into(binding.ivImg);

                // The lambda captures the item bound at this point, so a click opens that item's
                // link.
                binding.getRoot().setOnClickListener(v -> openLink(item, v));
            }
        }

        private void openLink(SeoLinkVo item, View v) {
            // A null or empty redirect address makes the click do nothing.
            if (TextUtils.isEmpty(item.getRedirectUri())) {
                return;
            }
            AgentWebActivity.start(getContext(), item.getRedirectUri());
        }
    }
}
