/*
 * Renders a list of GymDataDetailVo statistics in one of two row layouts, chosen by each item's
 * type. getItemViewType maps each item to view type 0 or 1, and onCreateViewHolder inflates the
 * matching binding. Each holder's bind then reads the item at its position again and styles the
 * title, amount and colours by type. Types 1 and 2 get a plain card with a gradient or white
 * background. All other types get a card with a progress view whose colours and labels depend on
 * the type and whose value is the item's percent.
 */
package com.obmevia.yoga.features.administrator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.AdminDetailItem1Binding;
import com.obmevia.yoga.databinding.AdminDetailItem2Binding;
import com.obmevia.yoga.net.model.admin.GymDataDetailVo;

import java.util.Locale;

public class AdminDetailAdapter extends AppAdapter<GymDataDetailVo> {

    public AdminDetailAdapter(Context context) {
        super(context);
    }

    // types 1 and 2 use the first layout, all others the progress layout
    @Override
    public int getItemViewType(int position) {
        GymDataDetailVo item = getItem(position);
        // The returned 0 or 1 is the viewType value that onCreateViewHolder branches on, so the
        // two methods must stay in step.
        return (item.getType() == 1 || item.getType() == 2) ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View type 0 inflates the AdminDetailItem1Binding layout for Item1ViewHolder; any other
        // value inflates the AdminDetailItem2Binding layout for Item2ViewHolder.
        if (viewType == 0) {
            return new Item1ViewHolder(AdminDetailItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new Item2ViewHolder(AdminDetailItem2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Binds the type 1 and type 2 rows; it is reached only through view type 0, so its else branch
     * in practice handles type 2.
     */
    private final class Item1ViewHolder extends ViewHolder {

        private final AdminDetailItem1Binding binding;

        public Item1ViewHolder(AdminDetailItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            GymDataDetailVo item = getItem(position);
            if (item != null) {
                // Both branches set the title text, both text colours and the background, so a
                // recycled holder that last showed the other type keeps none of that styling. The
                // gradient takes two colour stops, and the white case passes the same colour twice
                // to get a flat fill.
                if (item.getType() == 1) {
                    binding.tvTitle.setText(R.string.statistics_income);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    binding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
                    binding.viewBg.getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(getContext(), R.color.EFAA01_20), ContextCompat.getColor(getContext(), R.color.corner_7cdbcf))
                            .intoBackground();
                } else {
                    binding.tvTitle.setText(R.string.statistics_expenditure);
                    binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color84_8C));
                    binding.tvMoney.setTextColor(ContextCompat.getColor(getContext(), R.color.color2E_33));
                    binding.viewBg.getShapeDrawableBuilder()
                            .setSolidGradientColors(ContextCompat.getColor(getContext(), R.color.colorWhite), ContextCompat.getColor(getContext(), R.color.colorWhite))
                            .intoBackground();
                }
                // The amount is divided by 100 and printed with grouping and two decimals.
                // Locale.US fixes the separators, so 123456 becomes "1,234.56" whatever the device
                // locale.
                binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
            }
        }
    }

    /**
     * Binds every type other than 1 and 2. Types 3, 4, 7, 8 and 9 share one proportion label and
     * one amount format and differ only in title and progress colours.
     */
    private final class Item2ViewHolder extends ViewHolder {

        private final AdminDetailItem2Binding binding;

        public Item2ViewHolder(AdminDetailItem2Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            GymDataDetailVo item = getItem(position);
            if (item != null) {
                // Each branch sets the title, second label, amount and both progress colours, so a
                // recycled row is fully restyled for the new type.
                if (item.getType() == 3) {
                    binding.tvTitle.setText(R.string.statistics_detail_5);
                    binding.tvProTitle.setText(R.string.statistics_proportion);
                    binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color7C_BF));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color7C_BE));
                } else if (item.getType() == 4) {
                    binding.tvTitle.setText(R.string.statistics_detail_6);
                    binding.tvProTitle.setText(R.string.statistics_proportion);
                    binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color24_26_1A));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color24_26));
                } else if (item.getType() == 7) {
                    binding.tvTitle.setText(R.string.statistics_detail_3);
                    binding.tvProTitle.setText(R.string.statistics_proportion);
                    binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color7A_7B));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color7A_7A));
                } else if (item.getType() == 8) {
                    binding.tvTitle.setText(R.string.statistics_detail_4);
                    binding.tvProTitle.setText(R.string.statistics_proportion);
                    binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color6C_6D_1A));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color6C_6D));
                } else if (item.getType() == 9) {
                    binding.tvTitle.setText(R.string.statistics_detail_7);
                    binding.tvProTitle.setText(R.string.statistics_proportion);
                    binding.tvMoney.setText(String.format(Locale.US, "%,.2f", item.getAmount() / 100d));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color84_86_1A));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color84_86));
                } else if (item.getType() == 5) {
                    binding.tvTitle.setText(R.string.statistics_detail_1);
                    binding.tvProTitle.setText(R.string.statistics_detail_2);
                    binding.tvMoney.setText(String.format(Locale.US, "%,d", item.getAmount()));
                    binding.progress.setCircleColor(ContextCompat.getColor(getContext(), R.color.color_B1_B0_1A));
                    binding.progress.setRingColor(ContextCompat.getColor(getContext(), R.color.color_B1_B0));
                }

                // Runs for every item, including types no branch above matches. For those types
                // the title, amount and colours stay as the holder last had them, and only the
                // progress is updated.
                binding.progress.setProgress(item.getPercent());
            }
        }
    }
}
