/*
 * Lists search hits as a round avatar, a name and a phone number, and highlights the current
 * search keyword in both text fields. updateData stores the keyword and then hands the list to
 * setData. Each later bind reads that stored keyword, so the keyword and the rows change together.
 */
package com.obmevia.yoga.features.coach.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.SearchNameItemBinding;
import com.obmevia.yoga.net.model.coach.SearchVo;

import app.common.HighlightText;

import java.util.List;

public class SearchAdapter extends AppAdapter<SearchVo> {
    /**
     * Null until the first updateData call; it is passed unchanged to HighlightText for every row.
     */
    private String keyword;

    public SearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SearchViewHolder(SearchNameItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void updateData(List<SearchVo> data, String keyword) {
        // A null list is ignored, which leaves the shown rows and the previous keyword unchanged.
        if (data == null) {
            return;
        }
        // Set before setData so that rows bound from the new data are highlighted with the new
        // keyword.
        this.keyword = keyword;
        setData(data);
    }

    private final class SearchViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final SearchNameItemBinding binding;

        public SearchViewHolder(SearchNameItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            SearchVo vo = getItem(position);
            if (vo == null) {
                return;
            }

            // 头像
            if (!TextUtils.isEmpty(vo.getPortraits())) {
                // Loaded through the application instance instead of the view context, decoded at
                // 200 by 200 pixels and cropped to a circle; icon_head shows while the image
                // loads.
                Glide.with(YogaApp.getInstance()).load(vo.getPortraits())
                        .placeholder(R.drawable.icon_head).override(200, 200).circleCrop().into(binding.ivHead);
            } else {
                // With no portrait, the default drawable goes through the same size and circle
                // crop, so both cases look alike.
                Glide.with(YogaApp.getInstance()).load(R.drawable.icon_head)
                        .override(200, 200).circleCrop().into(binding.ivHead);
            }

            // 名称
            if (!TextUtils.isEmpty(vo.getName())) {
                // Matches of the keyword in the name are coloured material_indigo_500.
                HighlightText.highlightText(vo.getName(), keyword, getContext().getResources().getColor(R.color.material_indigo_500), binding.tvName);
            } else {
                // Cleared explicitly because holders are reused and would otherwise keep another
                // row's name.
                binding.tvName.setText("");
            }

            // 手机号
            if (!TextUtils.isEmpty(vo.getPhone())) {
                HighlightText.highlightText(vo.getPhone(), keyword, getContext().getResources().getColor(R.color.material_indigo_500), binding.tvPhone);
            } else {
                // Same reset for the phone line.
                binding.tvPhone.setText("");
            }
        }
    }
}
