/*
 * Shows the "Mine" page menu entries, with each entry given as its display string. bind compares
 * that string with localized resources to pick the icon. It also decides whether to show the
 * settings dot or the message badge. The two setters only store values and do not notify the
 * adapter, so the caller must trigger a rebind for a change to appear.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.MineCommonItemBinding;

/**
 * 我的 -> 通用
 */
public class MyCommonAdapter extends AppAdapter<String> {

    /**
     * Unread count, shown only on the message entry and only when it is above zero.
     */
    private int badgeCount;
    /**
     * Whether the settings entry shows its dot.
     */
    private boolean showDot;

    public MyCommonAdapter(Context context) {
        super(context);
        badgeCount = 0;
        showDot = false;
    }

    public void setShowDot(boolean showDot) {
        this.showDot = showDot;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyCommonViewHolder(
                MineCommonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setBadgeCount(int count) {
        badgeCount = count;
    }

    private final class MyCommonViewHolder extends ViewHolder {

        private final MineCommonItemBinding binding;

        public MyCommonViewHolder(MineCommonItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            String name = getItem(position);
            binding.tvName.setText(name);
            // Both markers are reset on every bind because rows are recycled. Only the settings
            // and message branches can turn them back on.
            binding.tvTag.setVisibility(View.INVISIBLE);
            binding.tvDot.setVisibility(View.INVISIBLE);

            // Matching is done by localized text, so entries must come from the same string
            // resources. The name must be non-null because equals is called on it, and a name that
            // matches no branch keeps the drawable left by the row's previous bind.
            if (name.equals(getString(R.string.settings))) {
                binding.tvDot.setVisibility(showDot ? View.VISIBLE : View.INVISIBLE);
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_settings, 0, 0);
            } else if (name.equals(getString(R.string.scan))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_scan, 0, 0);
            } else if (name.equals(getString(R.string.qrCode))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_qr, 0, 0);
            } else if (name.equals(getString(R.string.message))) {
                // For example, a count of 3 shows "3". A count of 0 or below hides the tag and
                // leaves its old text unchanged.
                binding.tvTag.setVisibility(badgeCount > 0 ? View.VISIBLE : View.INVISIBLE);
                if (badgeCount > 0) {
                    binding.tvTag.setText(String.valueOf(badgeCount));
                }

                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_message, 0, 0);
            } else if (name.equals(getString(R.string.invite))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_invite, 0, 0);
            } else if (name.equals(getString(R.string.share))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_share, 0, 0);
            } else if (name.equals(getString(R.string.cshare))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_coach_share, 0, 0);
            } else if (name.equals(getString(R.string.suggest))) {
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.ic_feedback, 0, 0);
            } else if (name.equals(getString(R.string.report))) {
                // This is the only icon taken from mipmap instead of drawable.
                binding.tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.ic_report, 0, 0);
            }
        }
    }
}
