/*
 * Adapts a list of LiveBannerModel items to a banner carousel, creating a full-size center-cropped
 * ImageView for each page and loading the item's image URL into it with a 16:9 placeholder.
 */
package com.obmevia.yoga.features.live.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.net.model.live.LiveBannerModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class BannerImageAdapter extends BannerAdapter<LiveBannerModel, BannerImageHolder> {

    public BannerImageAdapter(List<LiveBannerModel> data) {
        //设置数据
        super(data);
    }

    @Override
    public void onBindView(BannerImageHolder holder, LiveBannerModel data, int position, int size) {
        Glide.with(holder.itemView).load(data.getImgUrl()).placeholder(R.drawable.default_placeholder_16x9).into(holder.imageView);
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Each page is a bare ImageView built in code, not an inflated layout, and
        // BannerImageHolder wraps it directly.
        ImageView imageView = new ImageView(parent.getContext());

        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the page and trims whatever overflows, so images of other aspect
        // ratios leave no empty bands.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        return new BannerImageHolder(imageView);
    }

}
