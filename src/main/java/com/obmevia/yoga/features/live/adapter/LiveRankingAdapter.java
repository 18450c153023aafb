/*
 * Backs a ranking popup: position 0 is a header showing the current user's portrait, and each
 * later position shows one ranking's portrait, so row n reads rankings[n - 1]. setData replaces
 * both the list and the self entry and redraws everything. The current user's own entries get a
 * 1dp outline, matched against the userId stored in MMKV. A tap on any row calls dismissListener,
 * which lets the owner close the popup.
 */
package com.obmevia.yoga.features.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.net.model.live.LiveRanking;
import com.hjq.shape.view.ShapeImageView;
import com.tencent.mmkv.MMKV;

import app.storage.DisplayUtils;

import anim.AnimUtils;

import java.util.List;

public class LiveRankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Package-private and set by the owner; while it is null, row taps do nothing.
     */
    DismissListener dismissListener;

    /**
     * When null, the header falls back to the portrait URL stored in MMKV.
     */
    private LiveRanking selfRanking;

    /**
     * May be null, and getItemCount then counts only the header.
     */
    private List<LiveRanking> rankings;

    public LiveRankingAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both values are replaced together before one full redraw, so the header and the rows never
     * show data from different calls.
     */
    public void setData(List<LiveRanking> rankings, LiveRanking selfRanking) {
        this.rankings = rankings;
        this.selfRanking = selfRanking;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The + 1 is the header row, so an empty or null list still gives a count of 1.
        return (rankings == null ? 0 : rankings.size()) + 1;
    }

    private void dismissPopup(View view) {
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
    }

    public void bindItem(ItemViewHolder holder, int position) {
        // Shifts by one for the header: position 1 reads rankings.get(0).
        LiveRanking ranking = rankings.get(position - 1);
        if (ranking == null){
            return;
        }

        // Whichever of the two images is visible is switched out for the other on each bind, with
        // a 1000 duration passed to AnimUtils.switchViews.
        if (holder.primaryImage.getVisibility() == View.VISIBLE) {
            AnimUtils.switchViews(holder.primaryImage, holder.secondaryImage, 1000);
        } else {
            AnimUtils.switchViews(holder.secondaryImage, holder.primaryImage, 1000);
        }

        // Both images load the same portrait, so either one can be the visible one after the
        // switch.
        Glide.with(context).load(ranking.getPortraits()).circleCrop().into(holder.primaryImage);
        Glide.with(context).load(ranking.getPortraits()).circleCrop().into(holder.secondaryImage);

        MMKV mmkv = MMKV.defaultMMKV();
        // The MMKV userId is compared with this ranking's user to decide on the outline.
        if (mmkv.decodeLong("userId") == ranking.getUserId()) {
            holder.primaryImage.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, R.color.textNormalColor)).intoBackground();
            holder.secondaryImage.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, R.color.textNormalColor)).intoBackground();
        } else {
            // Other rows get a zero-width stroke so that a recycled holder drops an outline left
            // from the current user's row.
            holder.primaryImage.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, R.color.bgTextColor)).intoBackground();
            holder.secondaryImage.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, R.color.bgTextColor)).intoBackground();
        }
    }

    public void bindTitle(TitleViewHolder holder) {
        // With a self ranking, its portrait is shown with no outline; without one, the stored
        // portrait is shown with the 1dp outline.
        if (selfRanking != null) {
            Glide.with(YogaApp.getInstance()).load(selfRanking.getPortraits()).circleCrop().into(holder.portraitImage);

            holder.portraitImage.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, R.color.bgTextColor)).intoBackground();
        }else {
            Glide.with(YogaApp.getInstance()).load(MMKV.defaultMMKV().decodeString("portrait")).circleCrop().into(holder.portraitImage);
            holder.portraitImage.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, R.color.textNormalColor)).intoBackground();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            bindItem((ItemViewHolder) holder, position);
        } else if (holder instanceof TitleViewHolder) {
            bindTitle((TitleViewHolder) holder);
        }
        // Every row, the header included, closes the popup when tapped.
        holder.itemView.setOnClickListener(this::dismissPopup);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item_header, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ranking_item_content, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is a header (type 0); every other position is an item (type 1), matching
        // onCreateViewHolder.
        return position == 0 ? 0 : 1;
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        ShapeImageView primaryImage;
        ShapeImageView secondaryImage;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            primaryImage = itemView.findViewById(R.id.primaryImage);
            secondaryImage = itemView.findViewById(R.id.secondaryImage);
        }
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;
        ShapeImageView portraitImage;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
            portraitImage = itemView.findViewById(R.id.portraitImage);
        }
    }

    /**
     * Implemented by the popup's owner to close the popup when a row is tapped.
     */
    public interface DismissListener {
        void dismiss();
    }
}
