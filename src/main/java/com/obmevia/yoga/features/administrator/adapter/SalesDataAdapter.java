/*
 * Lists SalesDataVo entries with an HTML title, a rounded poster and a count badge. One
 * RoundedCorners transform is built in the constructor and shared by every row. Tapping a row
 * opens SalesDataDetailsActivity for that item, clears its count locally and rebinds the row so
 * the badge disappears.
 */
package com.obmevia.yoga.features.administrator.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.SalesDataItemBinding;
import com.obmevia.yoga.features.administrator.SalesDataDetailsActivity;
import com.obmevia.yoga.net.model.admin.SalesDataVo;

import app.storage.DisplayUtils;

public class SalesDataAdapter extends AppAdapter<SalesDataVo> {

    private final RoundedCorners cornerTransform;

    public SalesDataAdapter(Context context) {
        super(context);
        // The radius is derived once from the dp_8 dimension through DisplayUtils.dpToPx, so rows
        // reuse one transform instead of building one per bind.
        int radius = DisplayUtils.dpToPx(context, YogaApp.getInstance().getResources().getDimension(R.dimen.dp_8));
        cornerTransform = new RoundedCorners(radius);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SalesDataViewHolder(SalesDataItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class SalesDataViewHolder extends ViewHolder {

        private final SalesDataItemBinding binding;

        public SalesDataViewHolder(SalesDataItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            SalesDataVo item = getItem(position);
            if (item != null) {
                // The title is built from the sales_content format with ptId and title, then
                // parsed as HTML so markup in the format is rendered.
                binding.tvTitle.setText(Html.fromHtml(String.format(getString(R.string.sales_content), item.getPtId(), item.getTitle())));
                Glide.with(YogaApp.getInstance()).load(item.getPoster())
                        .placeholder(R.drawable.icon_def_default).transform(new CenterCrop(), cornerTransform).into(binding.ivImg);

                binding.tvNumber.setText(String.valueOf(item.getRemind()));
                // The badge is hidden when the count is zero or below.
                binding.tvNumber.setVisibility(item.getRemind() > 0 ? View.VISIBLE : View.GONE);

                binding.getRoot().setOnClickListener(v -> onItemClick(item, position, v));
            }
        }

        /**
         * The count is reset only on the local item. The position used is the one captured at bind
         * time, and that row is the one rebound.
         */
        private void onItemClick(SalesDataVo item, int position, View v) {
            SalesDataDetailsActivity.start(getContext(), item.getPtId(), item.getIsBind());
            item.setRemind(0);
            notifyItemChanged(position);
        }
    }
}
