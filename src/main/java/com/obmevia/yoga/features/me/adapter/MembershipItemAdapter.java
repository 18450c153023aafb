/*
 * Binds the user's member cards. The card status picks the background gradient, which date is
 * shown and the activation tag. A status of 2 shows the expiry date and the "activated" tag. Any
 * other status shows a grey card with the activation-limit date, and statuses 3 and 1 get their
 * own tag. A card with agreement text also gets a link that opens the agreement detail screen with
 * the card's creation time and that text.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.MembershipItemBinding;
import com.obmevia.yoga.features.me.AgreementDetailActivity;
import com.obmevia.yoga.net.model.user.UserCardVo;

import app.storage.DateUtils;

/**
 * 我的会员所属产品项
 */
public class MembershipItemAdapter extends AppAdapter<UserCardVo> {

    public MembershipItemAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MembershipViewHolder(
                MembershipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * 我的会员ViewHolder
     */
    private final class MembershipViewHolder extends ViewHolder {
        private final MembershipItemBinding binding;

        public MembershipViewHolder(MembershipItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Passes the card's creation time and statement to the agreement screen; the clicked view
         * is not used.
         */
        private void onAgreeClick(UserCardVo vo, View unused) {
            AgreementDetailActivity.startWithTime(getContext(), vo.getCreateTime(), vo.getStatement());
        }

        @Override
        public void bind(int position) {
            UserCardVo item = getItem(position);

            if (item != null) {
                binding.tvTitle.setText(item.getCardName());
                binding.tvTimes.setText(String.valueOf(item.getRemainderCounts()));
                binding.tvBrand.setText(item.getBrand());
                // 按卡状态设置背景、有效期和激活标签
                if (item.getCardStatus() == 2) {
                    // Status 2 is the only status that gets the colored card gradient and the
                    // "activated" tag.
                    binding.viewBg.getShapeDrawableBuilder().setSolidGradientColors(
                            ContextCompat.getColor(getContext(), R.color.cardBg),
                            ContextCompat.getColor(getContext(), R.color.cardBgEnd)
                    ).intoBackground();

                    // Both conditions must hold to show Perpetual. Tag 3 with noExpiration 0 still
                    // shows a date.
                    if (item.getCardTag() == 3 && item.getNoExpiration() == 1) {
                        binding.tvDuration.setText(R.string.Perpetual);
                    } else {
                        // Activated cards show expiredTime, converted from seconds to milliseconds
                        // with a long multiplication.
                        binding.tvDuration.setText(String.format(getContext().getString(R.string.cardLimit),
                                DateUtils.formatDottedDate(item.getExpiredTime() * 1000L)));
                    }

                    binding.tvActivate.setText(R.string.activated);
                    binding.tvActivate.getShapeDrawableBuilder().setSolidGradientColors(
                            ContextCompat.getColor(getContext(), R.color.gray),
                            ContextCompat.getColor(getContext(), R.color.grayEnd)
                    ).intoBackground();
                } else {
                    // Every status other than 2 gets the grey card background.
                    binding.viewBg.getShapeDrawableBuilder().setSolidGradientColors(
                            ContextCompat.getColor(getContext(), R.color.grayStart),
                            ContextCompat.getColor(getContext(), R.color.grayStartEnd)
                    ).intoBackground();

                    if (item.getCardTag() == 3 && item.getNoExpiration() == 1) {
                        binding.tvDuration.setText(R.string.Perpetual);
                    } else {
                        // Cards that are not activated show limitTime through the activationValid
                        // format, rather than expiredTime.
                        binding.tvDuration.setText(String.format(getContext().getString(R.string.activationValid),
                                DateUtils.formatDottedDate(item.getLimitTime() * 1000L)));
                    }

                    // Only statuses 3 and 1 set the tag here. Any other non-2 status leaves
                    // tvActivate's text and background from the row's previous bind.
                    if (item.getCardStatus() == 3) {
                        binding.tvActivate.setText(R.string.failure);
                        binding.tvActivate.getShapeDrawableBuilder().setSolidGradientColors(
                                ContextCompat.getColor(getContext(), R.color.darkGray),
                                ContextCompat.getColor(getContext(), R.color.darkGrayEnd)
                        ).intoBackground();
                    } else if (item.getCardStatus() == 1) {
                        binding.tvActivate.setText(R.string.activatable);
                        // This gradient uses the same two colors as the grey card background, in
                        // reverse order.
                        binding.tvActivate.getShapeDrawableBuilder().setSolidGradientColors(
                                ContextCompat.getColor(getContext(), R.color.grayStartEnd),
                                ContextCompat.getColor(getContext(), R.color.grayStart)
                        ).intoBackground();
                    }
                }

                // This is the same type-to-label mapping as in the history list. Types outside 1
                // to 6 leave tvCard unchanged.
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

                // These three lines test the same condition. Tag 1 shows the unlimited icon and
                // hides the count label and number, and every other tag does the reverse.
                binding.ivUnlimited.setVisibility(item.getCardTag() == 1 ? View.VISIBLE : View.INVISIBLE);
                binding.tv1.setVisibility(item.getCardTag() == 1 ? View.INVISIBLE : View.VISIBLE);
                binding.tvTimes.setVisibility(item.getCardTag() == 1 ? View.INVISIBLE : View.VISIBLE);
                // TextUtils.isEmpty treats null and "" alike. Either one hides the link with GONE,
                // so it takes no space.
                binding.tvAgree.setVisibility(TextUtils.isEmpty(item.getStatement()) ? View.GONE : View.VISIBLE);
                // The listener captures this bind's card, so the link opens the agreement for the
                // card now shown.
                binding.tvAgree.setOnClickListener(v -> onAgreeClick(item, v));
            }
        }
    }
}
