/*
 * Shows a list of MembersVo rows, each with a circular avatar, a name, a formatted count and two
 * status badges. onCreateViewHolder inflates one RoomMembersItemBinding per row. Each holder's
 * bind then fills that binding from the item at its position.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.RoomMembersItemBinding;
import com.obmevia.yoga.net.model.book.MembersVo;
import com.tencent.mmkv.MMKV;

public class RoomMembersAdapter extends AppAdapter<MembersVo> {
    /**
     * Read once from the default MMKV store when the adapter is built, so a later change to the
     * stored flag is not seen by this instance.
     */
    private final boolean coach = MMKV.defaultMMKV().decodeBool("isCoach");

    public RoomMembersAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                int viewType) {
        return new MemberViewHolder(RoomMembersItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }


    private final class MemberViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final RoomMembersItemBinding binding;

        public MemberViewHolder(@NonNull RoomMembersItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            final MembersVo item = getItem(position);
            // A null item returns early, so a recycled row keeps whatever it showed for its
            // previous item.
            if (item == null) return;

            // The placeholder shows until the portrait loads, and the image is cropped to a
            // circle.
            Glide.with(getContext())
                    .load(item.getPortraits())
                    .placeholder(R.drawable.wode_tx)
                    .circleCrop()
                    .into(binding.ivImg);
            binding.tvName.setText(item.getName());
            binding.tvTimes.setText(String.format(getString(R.string.course_number_do), item.getNum()));
            // INVISIBLE keeps the space of the "new" badge so the row layout does not shift, while
            // the sign-in badge uses GONE and collapses.
            binding.tvNew.setVisibility(item.isIfNew() ? View.VISIBLE : View.INVISIBLE);
            binding.tvSign.setVisibility(item.isSignIn() ? View.VISIBLE : View.GONE);
        }
    }
}
