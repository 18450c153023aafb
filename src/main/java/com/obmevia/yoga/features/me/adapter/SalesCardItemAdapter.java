/*
 * Fills sales card rows with the card name, a subtitle, and the member and non-member prices.
 * Prices arrive as integers in hundredths and are shown with a "¥" prefix. Whole amounts print
 * without decimals, and other amounts go through the string_price_format2 resource as a float.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.SalesCardItemBinding;
import com.obmevia.yoga.net.model.me.SalesDetailVo;

import java.util.Locale;

public class SalesCardItemAdapter extends AppAdapter<SalesDetailVo> {

    public SalesCardItemAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SalesCardViewHolder(SalesCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class SalesCardViewHolder extends ViewHolder {
        private final SalesCardItemBinding binding;

        SalesCardViewHolder(SalesCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            SalesDetailVo salesDetailVo = getItem(position);
            // With no item, the row is left as it was.
            if (salesDetailVo == null) return;

            binding.tv1.setText(salesDetailVo.getCardName());
            binding.tv2.setText(salesDetailVo.getViceTitle());

            // For example, 2500 is divisible by 100 and shows as "¥25" through integer division.
            // 2550 is not, so 25.5f is handed to the resource format.
            if (salesDetailVo.getMemberPrice() % 100 == 0) {
                // The Locale.US format keeps digits and separators the same whatever the device
                // locale is.
                binding.tv3.setText(String.format(Locale.US, "%1$s%2$s", "¥", salesDetailVo.getMemberPrice() / 100));
            } else {
                binding.tv3.setText(String.format(Locale.US, getContext().getString(R.string.string_price_format2), "¥", salesDetailVo.getMemberPrice() / 100f));
            }

            // Same rule as the member price. 9900 becomes "¥99", while 9950 becomes 99.5f in the
            // resource format.
            if (salesDetailVo.getNonMembersPrice() % 100 == 0) {
                binding.tv4.setText(String.format(Locale.US, "%1$s%2$s", "¥", salesDetailVo.getNonMembersPrice() / 100));
            } else {
                binding.tv4.setText(String.format(Locale.US, getContext().getString(R.string.string_price_format2), "¥", salesDetailVo.getNonMembersPrice() / 100f));
            }
        }
    }
}
