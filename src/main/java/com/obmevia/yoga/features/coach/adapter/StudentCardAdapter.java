/*
 * Shows a student's cards with a name, a kind label, the remaining count and an expiry line, drawn
 * in a muted style when limitTime is negative. Colours are set first, then texts, then the
 * visibility of the two icons and the count pair, each taken from fields of the bound UserCardVo.
 * cardTag decides both the expiry wording and whether the count or the unlimited icon shows.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.ItemStudentCardBinding;
import com.obmevia.yoga.net.model.user.UserCardVo;

import app.storage.DateUtils;

public class StudentCardAdapter extends AppAdapter<UserCardVo> {
    public StudentCardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StudentCardViewHolder(ItemStudentCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class StudentCardViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final ItemStudentCardBinding binding;

        public StudentCardViewHolder(ItemStudentCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            UserCardVo vo = getItem(position);
            if (vo == null) {
                return;
            }

            // A negative limitTime paints the card stroke and all five texts in the single colour
            // color_ff999999. Otherwise the stroke, title and card label use color_ff666666, the
            // duration and tv1 use color_ff888888, and the count uses color_ff8d6029. Both
            // branches set every colour, so a reused row never keeps the other branch's look.
            if (vo.getLimitTime() < 0) {
                binding.tvCard.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_ff999999)).intoBackground();
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                binding.tvCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                binding.tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                binding.tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
                binding.tvTimes.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff999999));
            } else {
                binding.tvCard.getShapeDrawableBuilder().setStrokeColor(ContextCompat.getColor(getContext(), R.color.color_ff666666)).intoBackground();
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                binding.tvCard.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff666666));
                binding.tvDuration.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff888888));
                binding.tv1.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff888888));
                binding.tvTimes.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff8d6029));
            }
            binding.tvTitle.setText(vo.getCardName());
            // Set even when cardTag is 1, although the count is then hidden below.
            binding.tvTimes.setText(String.valueOf(vo.getRemainderCounts()));

            // Each cardType from 1 to 6 maps to its own label resource; other values set no label.
            if (vo.getCardType() == 1) {
                binding.tvCard.setText(R.string.ordinary_card);
            } else if (vo.getCardType() == 2) {
                binding.tvCard.setText(R.string.time_period_card);
            } else if (vo.getCardType() == 3) {
                binding.tvCard.setText(R.string.month_card);
            } else if (vo.getCardType() == 4) {
                binding.tvCard.setText(R.string.times_card);
            } else if (vo.getCardType() == 5) {
                binding.tvCard.setText(R.string.longer_card);
            } else if (vo.getCardType() == 6) {
                binding.tvCard.setText(R.string.barre_card);
            }
            // The no-expiration wording needs both cardTag 3 and noExpiration 1; every other
            // combination shows a formatted expiry date.
            if (vo.getCardTag() == 3 && vo.getNoExpiration() == 1) {
                binding.tvDuration.setText(R.string.card_no_expiration_time);
            } else {
                // expiredTime is treated as seconds and scaled to milliseconds. The L suffix makes
                // the product a long, since 1,700,000,000 times 1000 would exceed the int limit of
                // 2,147,483,647.
                binding.tvDuration.setText(String.format(getContext().getString(R.string.card_expiration_time), DateUtils.formatDottedDate(vo.getExpiredTime() * 1000L)));
            }

            // INVISIBLE, unlike GONE, keeps each icon's space, so the row layout does not shift
            // between states.
            binding.iv1.setVisibility(vo.getLimitTime() < 0 ? View.VISIBLE : View.INVISIBLE);
            binding.ivUnlimited.setVisibility(vo.getCardTag() == 1 ? View.VISIBLE : View.INVISIBLE);

            // tv1 and tvTimes are the inverse of ivUnlimited: they are hidden exactly when cardTag
            // is 1.
            binding.tv1.setVisibility(vo.getCardTag() == 1 ? View.INVISIBLE : View.VISIBLE);
            binding.tvTimes.setVisibility(vo.getCardTag() == 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
