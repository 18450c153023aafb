/*
 * Binds past member cards into rows showing the card name, remaining count, brand, expiry date and
 * card type label. Cards tagged as unlimited show an icon in place of the count.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.HistoryCardItemBinding;
import com.obmevia.yoga.net.model.user.UserCardVo;

import app.storage.DateUtils;

public class HistoryCardItemAdapter extends AppAdapter<UserCardVo> {

    public HistoryCardItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryCardViewHolder(
                HistoryCardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * 历史会员卡ViewHolder
     */
    private final class HistoryCardViewHolder extends ViewHolder {
        private final HistoryCardItemBinding binding;

        public HistoryCardViewHolder(HistoryCardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            UserCardVo item = getItem(position);
            if (item != null) {
                binding.tvTitle.setText(item.getCardName());
                binding.tvTimes.setText(String.valueOf(item.getRemainderCounts()));
                binding.tvBrand.setText(item.getBrand());
                // The expiry value is multiplied by 1000 and passed to the formatter as
                // milliseconds, for example 1700000000 becomes 1700000000000. The L suffix makes
                // the product a long, so an int value cannot overflow.
                String date = DateUtils.formatDottedDate(item.getExpiredTime() * 1000L);
                // cardLimit is a format string with one placeholder, which takes the formatted
                // date.
                binding.tvDuration.setText(String.format(getContext().getString(R.string.cardLimit), date));

                // Types 1 to 6 each map to a label. Any other value leaves tvCard as the layout or
                // an earlier bind left it.
                if (item.getCardType() == 1) {
                    binding.tvCard.setText(R.string.IndependentPackageClass);
                } else if (item.getCardType() == 2) {
                    binding.tvCard.setText(R.string.FreePackageClass);
                } else if (item.getCardType() == 3) {
                    binding.tvCard.setText(R.string.HME);
                } else if (item.getCardType() == 4) {
                    binding.tvCard.setText(R.string.Card);
                } else if (item.getCardType() == 5) {
                    binding.tvCard.setText(R.string.RegularCard);
                } else if (item.getCardType() == 6) {
                    binding.tvCard.setText(R.string.UnlimitedCard);
                }

                // Tag 1 shows the unlimited icon and hides the count label and number, and every
                // other tag does the reverse. INVISIBLE keeps the hidden views' space, so the row
                // layout does not shift between the two cases.
                if (item.getCardTag() == 1) {
                    binding.ivUnlimited.setVisibility(View.VISIBLE);
                    binding.tv1.setVisibility(View.INVISIBLE);
                    binding.tvTimes.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivUnlimited.setVisibility(View.INVISIBLE);
                    binding.tv1.setVisibility(View.VISIBLE);
                    binding.tvTimes.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
