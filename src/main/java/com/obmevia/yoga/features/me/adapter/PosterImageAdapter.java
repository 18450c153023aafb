/*
 * Shows a list of image URLs as banner pages, each with the same shared poster bitmap laid over
 * the loaded image. setPosterBitmap must be called before any page is bound, because it stores the
 * bitmap and allocates the holders array that onBindView writes into. onBindView records each
 * bound holder by position, so getItemLayout can later hand back that page's layout.
 */
package com.obmevia.yoga.features.me.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.features.me.view.DragScaleView;
import com.youth.banner.adapter.BannerAdapter;

import app.storage.DisplayUtils;

import java.util.List;

public class PosterImageAdapter extends BannerAdapter<String, PosterImageAdapter.PosterViewHolder> {

    /**
     * Corner rounding built from the margin_10 dimension in the constructor.
     */
    private final RoundedCorners roundedTransform;
    /**
     * Shared by every page. A later setPosterBitmap only reaches pages bound after it.
     */
    private Bitmap bitmap;
    /**
     * Indexed by banner position and sized by setPosterBitmap. Stays null until that call.
     */
    private PosterViewHolder[] holders;

    public PosterImageAdapter(Context context, List<String> data) {
        super(data);
        final int roundedCornersRadius = DisplayUtils.dpToPx(context, YogaApp.getInstance().getResources().getDimension(R.dimen.margin_10));
        roundedTransform = new RoundedCorners(roundedCornersRadius);
    }

    /**
     * The position must be below the size passed to setPosterBitmap, and that page must already be
     * bound. Otherwise the slot is null or out of range.
     */
    public View getItemLayout(int position) {
        return holders[position].layout;
    }

    @Override
    public void onBindView(final PosterViewHolder holder, String data, int position, int size) {
        // Overwrites any earlier holder for this position, so the array always points at the most
        // recently bound view.
        holders[position] = holder;

        Glide.with(holder.itemView).load(data).into(holder.image);
        holder.posterView.setImageBitmap(bitmap);
    }

    @Override
    public PosterViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner_poster, parent, false);
        return new PosterViewHolder(view);
    }

    /**
     * The size should match the number of banner pages, or binding a higher position will not fit
     * in the array.
     */
    public void setPosterBitmap(Bitmap bitmap, int size) {
        this.bitmap = bitmap;
        holders = new PosterViewHolder[size];
    }

    static class PosterViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout layout;
        ImageView image;
        DragScaleView posterView;

        public PosterViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.layout);
            image = itemView.findViewById(R.id.iv_img);
            posterView = itemView.findViewById(R.id.poster_view);
        }
    }
}
