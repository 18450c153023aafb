/*
 * Binds income records into rows showing an income type label, the course name, the day and gym
 * line, and the fee formatted as a signed amount.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.IncomeItemBinding;
import com.obmevia.yoga.net.model.me.IncomeVo;

import java.util.Locale;

/**
 * 已收入适配器
 */
public class IncomeItemAdapter extends AppAdapter<IncomeVo> {

    public IncomeItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IncomeViewHolder(
                IncomeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class IncomeViewHolder extends ViewHolder {

        private final IncomeItemBinding binding;

        public IncomeViewHolder(IncomeItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            IncomeVo vo = getItem(position);
            if (vo != null) {
                // Types 2 to 6 have their own labels. Every other value, including 1 and 0, falls
                // to incomeCardType1 in the final else.
                if (vo.getCardType() == 2) {
                    binding.tvType.setText(R.string.incomeCardType2);
                } else if (vo.getCardType() == 3) {
                    binding.tvType.setText(R.string.incomeCardType3);
                } else if (vo.getCardType() == 4) {
                    binding.tvType.setText(R.string.incomeCardType4);
                } else if (vo.getCardType() == 5) {
                    binding.tvType.setText(R.string.incomeCardType5);
                } else if (vo.getCardType() == 6) {
                    binding.tvType.setText(R.string.incomeCardType6);
                } else {
                    binding.tvType.setText(R.string.incomeCardType1);
                }

                binding.tvTitle.setText(vo.getCourseName());
                // cMemberDur takes two arguments in this order: the day string, then the gym name.
                binding.tvTime.setText(String.format(getContext().getString(R.string.cMemberDur),
                        vo.getDayStr(), vo.getGymName()));
                // The fee is divided by 100 and shown with grouping and two decimals, for example
                // 123456 becomes "+1,234.56". Locale.US fixes the comma and the dot whatever the
                // device locale is.
                binding.tvMoney.setText(String.format(Locale.US, "+%,.2f", vo.getFee() / 100f));
            }
        }
    }
}
