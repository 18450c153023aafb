/*
 * Shows SalesInfoVo records as numbered table rows whose four text fields copy their value to the
 * clipboard when tapped. bind fills the row number and the fields and attaches one listener per
 * field. Each handler drops taps that ClickThrottle flags as fast and copies only non-empty text.
 */
package com.obmevia.yoga.features.administrator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.SalesDataInfoItemBinding;
import com.obmevia.yoga.net.model.admin.SalesInfoVo;

import app.common.ClipboardUtil;
import app.storage.ClickThrottle;

public class SalesDataInfoAdapter extends AppAdapter<SalesInfoVo> {

    public SalesDataInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SalesDataInfoViewHolder(SalesDataInfoItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class SalesDataInfoViewHolder extends ViewHolder {

        private final SalesDataInfoItemBinding binding;

        public SalesDataInfoViewHolder(SalesDataInfoItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            SalesInfoVo item = getItem(position);
            if (item != null) {
                // rows are numbered in descending order
                binding.tv1.setText(String.valueOf(getDataCount() - position));
                binding.tv2.setText(item.getName());
                binding.tv3.setText(item.getPhone());
                binding.tv4.setText(item.getCardName());
                binding.tv5.setText(item.getSaleName());

                // Listeners are set again on every bind, so a recycled holder's taps act on the
                // item it currently shows.
                binding.tv2.setOnClickListener(v -> onNameClick(item, v));
                binding.tv3.setOnClickListener(v -> onPhoneClick(item, v));
                binding.tv4.setOnClickListener(v -> onCardNameClick(item, v));
                binding.tv5.setOnClickListener(v -> onSaleNameClick(item, v));
            }
        }

        private void onNameClick(SalesInfoVo item, View v) {
            // Taps that ClickThrottle.isFastClick() flags return before any copying.
            if (ClickThrottle.isFastClick()) {
                return;
            }
            // TextUtils.isEmpty treats null as empty, so a missing name copies nothing and the
            // clipboard keeps its earlier contents.
            if (!TextUtils.isEmpty(item.getName())) {
                ClipboardUtil.copyToClipboard(getContext(), item.getName());
            }
        }

        private void onPhoneClick(SalesInfoVo item, View v) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(item.getPhone())) {
                ClipboardUtil.copyToClipboard(getContext(), item.getPhone());
            }
        }

        /**
         * Uses the same throttle check and empty check as the name handler, applied to the card
         * name.
         */
        private void onCardNameClick(SalesInfoVo item, View v) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(item.getCardName())) {
                ClipboardUtil.copyToClipboard(getContext(), item.getCardName());
            }
        }

        /**
         * Uses the same throttle check and empty check as the name handler, applied to the sale
         * name.
         */
        private void onSaleNameClick(SalesInfoVo item, View v) {
            if (ClickThrottle.isFastClick()) {
                return;
            }
            if (!TextUtils.isEmpty(item.getSaleName())) {
                ClipboardUtil.copyToClipboard(getContext(), item.getSaleName());
            }
        }
    }
}
