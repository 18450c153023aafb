/*
 * Shows a row for each UserCarouselVo with a round avatar and the user's nickname followed by a
 * fixed message. The base AppAdapter supplies the data and getItem.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.CardUserItemBinding;
import com.obmevia.yoga.net.model.vip.UserCarouselVo;

public class UserListAdapter extends AppAdapter<UserCarouselVo> {

    public UserListAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UserViewHolder(CardUserItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class UserViewHolder extends ViewHolder {
        private final CardUserItemBinding binding;

        UserViewHolder(CardUserItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            UserCarouselVo userCarouselVo = getItem(position);
            // A null item leaves the recycled row's previous avatar and text in place.
            if (userCarouselVo == null) return;
            // Shows the placeholder while loading. circleCrop clips the portrait to a circle.
            Glide.with(getContext())
                    .load(userCarouselVo.getPortraits())
                    .placeholder(R.drawable.bg_image_default)
                    .circleCrop()
                    .into(binding.ivHead);

            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), R.color.grayTextColor));
            // setText runs before append, so the row is reset first. Without it, a recycled row
            // would add the message onto its old text.
            binding.tvName.setText(userCarouselVo.getNickname());
            binding.tvName.append("已经成功领取您赠送的礼赠卡");
        }
    }
}
