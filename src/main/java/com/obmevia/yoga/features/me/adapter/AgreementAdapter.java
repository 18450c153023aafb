/*
 * Lists agreements by brand name, and a tap on a row opens the agreement detail screen for that
 * row's item.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.AgreementItemBinding;
import com.obmevia.yoga.features.me.AgreementDetailActivity;
import com.obmevia.yoga.net.model.me.AgreementVo;

public class AgreementAdapter extends AppAdapter<AgreementVo> {

    public AgreementAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AgreementViewHolder(
                AgreementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * This is an inner class so it can use the outer adapter's getContext and getItem.
     */
    private final class AgreementViewHolder extends AppAdapter<AgreementVo>.ViewHolder {

        private final AgreementItemBinding binding;

        public AgreementViewHolder(AgreementItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onItemClick(AgreementVo vo, View v) {
            // Passes the whole item to the detail screen; the clicked view is not used.
            AgreementDetailActivity.startWithData(AgreementAdapter.this.getContext(), vo);
        }

        @Override
        public void bind(int position) {
            AgreementVo vo = getItem(position);
            // The row is bound only when the item is non-null.
            if (vo != null) {
                binding.tvTitle.setText(vo.getBrand());
                // A new listener is set on every bind and captures that bind's item, so a recycled
                // row opens the item it now shows.
                binding.getRoot().setOnClickListener(v -> onItemClick(vo, v));
            }
        }
    }
}
