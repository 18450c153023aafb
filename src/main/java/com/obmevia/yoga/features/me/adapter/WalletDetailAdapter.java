/*
 * Fills wallet history rows with the event description, the order number, the formatted creation
 * time and a signed amount. Positive amounts are shown in orderTextColor7 with the plus format.
 * Zero and negative amounts use colorAccent with the minus format. Labels come from string
 * resources formatted with Locale.US.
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
import com.obmevia.yoga.databinding.WalletDetailItemBinding;
import com.obmevia.yoga.net.model.me.WalletDetailVo;

import app.storage.DateUtils;

import java.util.Locale;

public class WalletDetailAdapter extends AppAdapter<WalletDetailVo> {

    public WalletDetailAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WalletDetailViewHolder(WalletDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class WalletDetailViewHolder extends ViewHolder {
        private final WalletDetailItemBinding binding;

        WalletDetailViewHolder(WalletDetailItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            WalletDetailVo walletDetailVo = getItem(position);
            // A null item leaves the recycled row showing its previous values.
            if (walletDetailVo == null) return;

            binding.tvTitle.setText(walletDetailVo.getEventDesc());
            binding.tvSn.setText(String.format(Locale.US, getContext().getString(R.string.string_data_sn), walletDetailVo.getOrderId()));
            // createTime is multiplied by 1000L before being formatted. The long literal makes the
            // multiplication use long arithmetic, so a large value cannot overflow int.
            binding.tvTime.setText(String.format(Locale.US, getContext().getString(R.string.string_data_time), DateUtils.formatIsoDate(walletDetailVo.getCreateTime() * 1000L)));

            // Only amounts above zero take the plus branch, so an amount of 0 is shown with the
            // minus format and colour. The amount is passed unchanged, so the resource formats
            // decide how the sign appears.
            if (walletDetailVo.getAmount() > 0) {
                binding.tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.orderTextColor7));
                binding.tvNumber.setText(String.format(Locale.US, getContext().getString(R.string.string_plus_number), walletDetailVo.getAmount()));
            }else {
                binding.tvNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                binding.tvNumber.setText(String.format(Locale.US, getContext().getString(R.string.string_minus_number), walletDetailVo.getAmount()));
            }
        }
    }
}
