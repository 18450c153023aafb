/*
 * Renders GymStatisticVo rows in two layouts: items with a non-empty brand name use the brand
 * layout, and all others use the gym layout. A mode value set from outside decides, per layout,
 * whether rows carry a group key header or a 1-based rank: modes 3 and 2 for brand rows, modes 1
 * and 0 for gym rows. Both holders format the amount the same way. The gym holder also adds a type
 * label, replaces the number for two types and loads a round icon.
 */
package com.obmevia.yoga.features.administrator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.AdminItem1Binding;
import com.obmevia.yoga.databinding.AdminItemBinding;
import com.obmevia.yoga.net.model.admin.GymStatisticVo;

import app.storage.CountFormatter;

import java.util.Locale;

public class AdminItemAdapter extends AppAdapter<GymStatisticVo> {

    /**
     * Read on every bind; the default of 0 gives gym rows a rank.
     */
    private int mode = 0;

    public AdminItemAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 means a brand row and 0 a gym row; onCreateViewHolder switches on the same
        // two values.
        return TextUtils.isEmpty(getItem(position).getBrandName()) ? 0 : 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new AdminItem1ViewHolder(AdminItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new AdminItemViewHolder(AdminItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    private final class AdminItem1ViewHolder extends ViewHolder {

        private final AdminItem1Binding binding;

        public AdminItem1ViewHolder(AdminItem1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            GymStatisticVo item = getItem(position);
            if (item != null) {
                if (mode == 3) {
                    // the group key is shown only on the first item of each group
                    if (position == 0) {
                        binding.tvKey.setVisibility(View.VISIBLE);
                    } else {
                        // The comparison is with the adjacent item whatever its layout, so a gym
                        // row directly above a brand row with the same word also hides the brand
                        // row's key.
                        GymStatisticVo lastVo = getItem(position - 1);
                        if (item.getWord().equals(lastVo.getWord())) {
                            binding.tvKey.setVisibility(View.GONE);
                        } else {
                            binding.tvKey.setVisibility(View.VISIBLE);
                        }
                    }
                    binding.tvKey.setText(item.getWord());
                } else {
                    binding.tvKey.setVisibility(View.GONE);
                }
                // The rank is the adapter position plus one, so position 0 shows "1". In other
                // modes the text is cleared rather than the view hidden.
                binding.tvRank.setText(mode == 2 ? String.valueOf(position + 1) : "");
                binding.tvName.setText(item.getBrandName());
                // Amounts under 100 are divided by 100 as a float and passed to the order_price
                // format, so 50 is passed as 0.5. Larger amounts are divided by 100 in integer
                // arithmetic, which drops the remainder, so 123456 reaches CountFormatter as
                // "1234".
                if (item.getAmount() < 100) {
                    binding.tvNumber.setText(String.format(Locale.US, getString(R.string.order_price), item.getAmount() / 100f));
                } else {
                    binding.tvNumber.setText(CountFormatter.format(String.valueOf(item.getAmount() / 100), false));
                }
            }
        }
    }

    private final class AdminItemViewHolder extends ViewHolder {

        private final AdminItemBinding binding;

        public AdminItemViewHolder(AdminItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            GymStatisticVo item = getItem(position);
            if (item != null) {
                if (mode == 1) {
                    // the group key is shown only on the first item of each group
                    if (position == 0) {
                        binding.tvKey.setVisibility(View.VISIBLE);
                    } else {
                        GymStatisticVo lastVo = getItem(position - 1);
                        if (item.getWord().equals(lastVo.getWord())) {
                            binding.tvKey.setVisibility(View.GONE);
                        } else {
                            binding.tvKey.setVisibility(View.VISIBLE);
                        }
                    }
                    binding.tvKey.setText(item.getWord());
                } else {
                    binding.tvKey.setVisibility(View.GONE);
                }
                // Same rank rule as for brand rows, but tied to mode 0 instead of mode 2.
                binding.tvRank.setText(mode == 0 ? String.valueOf(position + 1) : "");
                binding.tvName.setText(item.getGymName());

                if (item.getAmount() < 100) {
                    binding.tvNumber.setText(String.format(Locale.US, getString(R.string.order_price), item.getAmount() / 100f));
                } else {
                    binding.tvNumber.setText(CountFormatter.format(String.valueOf(item.getAmount() / 100), false));
                }

                // Types 1 to 4 only set the label. Types 5 and 6 also replace the amount text set
                // above with the raw, undivided amount in the boxing_hour or days format. Any
                // other type leaves the label as it was.
                if (item.getType() == 1) {
                    binding.tvContent.setText(R.string.statistics_income);
                } else if (item.getType() == 2) {
                    binding.tvContent.setText(R.string.statistics_expenditure);
                } else if (item.getType() == 3) {
                    binding.tvContent.setText(R.string.statistics_Income);
                } else if (item.getType() == 4) {
                    binding.tvContent.setText(R.string.statistics_expenditures);
                } else if (item.getType() == 5) {
                    binding.tvNumber.setText(String.format(getContext().getString(R.string.boxing_hour), item.getAmount()));
                    binding.tvContent.setText(R.string.statistics_detail_1);
                } else if (item.getType() == 6) {
                    binding.tvNumber.setText(String.format(getContext().getString(R.string.days), item.getAmount()));
                    binding.tvContent.setText(R.string.statistics_detail_2);
                }

                // Loaded through the application instance, sized to 200 by 200 and circle-cropped.
                // This runs on every bind, so a recycled row always gets the current item's icon.
                Glide.with(YogaApp.getInstance()).load(item.getGymIcon()).override(200, 200).circleCrop().into(binding.ivImg);
            }
        }
    }

    /**
     * Only stores the value and notifies nothing, so rows already on screen keep their old header
     * and rank until the caller refreshes the data.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }
}
