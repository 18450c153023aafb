/*
 * Feeds a RecyclerView with a ranking list under one fixed header row. Position 0 always gets view
 * type 0 and a TitleViewHolder showing the current user's own entry from myRanking; when that is
 * null, it shows placeholders with the name and portrait read from the default MMKV store.
 * Positions 1 and up get ItemViewHolders bound to rankings.get(position - 1). setData replaces
 * both inputs and redraws everything. Each ranking row holds two copies of the same content, one
 * in layout1 and one in layout2, and every bind animates a switch between them; the row whose user
 * id matches the stored userId is highlighted.
 */
package com.obmevia.yoga.features.live.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.net.model.live.LiveRanking;
import com.hjq.shape.view.ShapeImageView;
import com.tencent.mmkv.MMKV;

import anim.AnimUtils;
import app.storage.DisplayUtils;

import java.util.List;

public class LiveRankingAdapter1 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * May be null; getItemCount treats null as an empty list, so only the header is shown.
     */
    private List<LiveRanking> rankings;
    /**
     * Null selects the placeholder branch of the header bind.
     */
    private LiveRanking myRanking;

    /**
     * Default MMKV instance, read for the portrait, userName and userId keys.
     */
    private final MMKV kv;

    public LiveRankingAdapter1(Context context) {
        this.context = context;
        kv = MMKV.defaultMMKV();
    }

    /**
     * Keeps the given list reference as is, so later edits to that list appear only after another
     * notify. notifyDataSetChanged rebinds the header and every row.
     */
    public void setData(List<LiveRanking> rankings, LiveRanking myRanking) {
        this.rankings = rankings;
        this.myRanking = myRanking;
        notifyDataSetChanged();
    }

    /**
     * Must agree with onCreateViewHolder: type 0 builds the header holder and type 1 builds the
     * row holder.
     */
    @Override
    public int getItemViewType(int position) {
        // 第一项作为标题项
        return (position == 0) ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // With 5 rankings the count is 6. A null or empty list still gives 1, so the header always
        // shows.
        return (rankings == null ? 0 : rankings.size()) + 1; // 加上标题项
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 0 inflates the row layout.
        if (viewType == 0) {
            // 创建标题项的 ViewHolder
            return new TitleViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493054, parent, false));
        } else {
            // 创建列表项的 ViewHolder
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131493052, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class rather than the position, so each holder type only ever
        // reaches its own bind method.
        if (holder instanceof TitleViewHolder) {
            // 绑定标题项
            bindTitleViewHolder((TitleViewHolder) holder);
        } else if (holder instanceof ItemViewHolder) {
            // 绑定列表项
            bindItemViewHolder((ItemViewHolder) holder, position);
        }
    }

    // 绑定标题项
    public void bindTitleViewHolder(TitleViewHolder holder) {
        // 绑定标题内容
        if (myRanking != null) {
            // The duration shown is myRanking's duration divided by 60, formatted into a string
            // resource. The rank is shown as plain digits.
            holder.durationText.setText(String.format(context.getString(2131886844), myRanking.getDuration() / 60));
            holder.rankText.setText(String.valueOf(myRanking.getRanking()));
            Glide.with(YogaApp.getInstance())
                    .load(myRanking.getPortraits())
                    .circleCrop()
                    .into(holder.avatarImage);
            holder.nameText.setText(myRanking.getNickname());

            // This branch uses no avatar stroke and one text colour. The else branch uses a 1dp
            // stroke and a second colour. Each branch sets all four styled views, so a rebind
            // after setData fully replaces the previous look.
            holder.avatarImage.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, 2131099742)).intoBackground();
            holder.durationText.setTextColor(ContextCompat.getColor(context, 2131099742));
            holder.rankText.setTextColor(ContextCompat.getColor(context, 2131099742));
            holder.nameText.setTextColor(ContextCompat.getColor(context, 2131099742));
        } else {
            // Without an own ranking, rank and duration read "--", and the name and portrait come
            // from the userName and portrait MMKV keys.
            holder.rankText.setText("--");
            holder.durationText.setText("--");
            Glide.with(YogaApp.getInstance())
                    .load(kv.decodeString("portrait"))
                    .circleCrop()
                    .into(holder.avatarImage);
            holder.nameText.setText(kv.decodeString("userName"));

            holder.avatarImage.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, 2131099721)).intoBackground();
            holder.durationText.setTextColor(ContextCompat.getColor(context, 2131099721));
            holder.rankText.setTextColor(ContextCompat.getColor(context, 2131099721));
            holder.nameText.setTextColor(ContextCompat.getColor(context, 2131099721));
        }
        // Reset on every header bind. Clicks go through dismissDialog to dismissCallback.
        holder.dismissView.setOnClickListener(this::dismissDialog);
    }

    private void dismissDialog(View view) {
        // A click does nothing until a callback has been assigned.
        if (dismissCallback != null) {
            dismissCallback.dismiss();
        }
    }

    // 绑定列表项
    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // position - 1 是因为第一个项是标题
        LiveRanking ranking = rankings.get(position - 1);
        // Null entries are skipped, so the row's views keep whatever they last showed.
        if(ranking != null){
            // 动画
            if(holder.layout1.getVisibility() == View.VISIBLE){
                // The layout that is currently visible is passed first to AnimUtils.switchViews,
                // so successive binds alternate between the two copies. Both copies receive the
                // same data below, so the shown content is the same whichever one ends up visible.
                AnimUtils.switchViews(holder.layout1, holder.layout2, 1000);
            }else{
                AnimUtils.switchViews(holder.layout2, holder.layout1, 1000);
            }
            // The rank, portrait and nickname are written to both copies of the row.
            holder.rank1Text.setText(String.valueOf(ranking.getRanking()));
            Glide.with(context)
                    .load(ranking.getPortraits())
                    .circleCrop()
                    .into(holder.avatar1);
            holder.name1Text.setText(ranking.getNickname());

            holder.rank2Text.setText(String.valueOf(ranking.getRanking()));
            Glide.with(context)
                    .load(ranking.getPortraits())
                    .circleCrop()
                    .into(holder.avatar2);
            holder.name2Text.setText(ranking.getNickname());

            // Uses the same duration-divided-by-60 formatting as the header.
            holder.duration1Text.setText(String.format(context.getString(2131886844), ranking.getDuration() / 60));
            holder.duration2Text.setText(String.format(context.getString(2131886844), ranking.getDuration() / 60));

            // Compares the stored userId with this row's user id. A match gets the header
            // placeholder's 1dp stroke and colour; any other row gets the no-stroke styling. Both
            // branches restyle all eight views, so a recycled row that once held the current user
            // is reset.
            if(kv.decodeLong("userId") == ranking.getUserId()){
                holder.avatar1.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, 2131099721)).intoBackground();
                holder.duration1Text.setTextColor(ContextCompat.getColor(context, 2131099721));
                holder.rank1Text.setTextColor(ContextCompat.getColor(context, 2131099721));
                holder.name1Text.setTextColor(ContextCompat.getColor(context, 2131099721));

                holder.avatar2.getShapeDrawableBuilder().setStrokeWidth(DisplayUtils.dpToPx(context, 1)).setStrokeColor(ContextCompat.getColor(context, 2131099721)).intoBackground();
                holder.duration2Text.setTextColor(ContextCompat.getColor(context, 2131099721));
                holder.rank2Text.setTextColor(ContextCompat.getColor(context, 2131099721));
                holder.name2Text.setTextColor(ContextCompat.getColor(context, 2131099721));
            }else {
                holder.avatar1.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, 2131099742)).intoBackground();
                holder.duration1Text.setTextColor(ContextCompat.getColor(context, 2131099742));
                holder.rank1Text.setTextColor(ContextCompat.getColor(context, 2131099742));
                holder.name1Text.setTextColor(ContextCompat.getColor(context, 2131099742));

                holder.avatar2.getShapeDrawableBuilder().setStrokeWidth(0).setStrokeColor(ContextCompat.getColor(context, 2131099742)).intoBackground();
                holder.duration2Text.setTextColor(ContextCompat.getColor(context, 2131099742));
                holder.rank2Text.setTextColor(ContextCompat.getColor(context, 2131099742));
                holder.name2Text.setTextColor(ContextCompat.getColor(context, 2131099742));
            }
        }
    }



    // 标题项的 ViewHolder
    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView dismissView;
        TextView rankText;
        TextView nameText;
        TextView durationText;
        ShapeImageView avatarImage;

        public TitleViewHolder(View itemView) {
            super(itemView);
            // 初始化标题项的控件
            dismissView = itemView.findViewById(2131297352);
            // These four ids are the same ones ItemViewHolder uses for its first copy, so the
            // header and rows share view ids for rank, name, duration and avatar.
            rankText = itemView.findViewById(2131296806);
            nameText = itemView.findViewById(2131296804);
            durationText = itemView.findViewById(2131296810);
            avatarImage = itemView.findViewById(2131296808);
        }
    }

    // 列表项的 ViewHolder
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView rank1Text;
        TextView rank2Text;
        ShapeImageView avatar2;
        ShapeImageView avatar1;
        TextView name1Text;
        TextView name2Text;
        TextView duration1Text;
        TextView duration2Text;

        RelativeLayout layout1;
        RelativeLayout layout2;

        /**
         * Looks up two parallel view sets, suffix 1 and suffix 2, plus the two layouts that the
         * bind switches between.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            // 初始化列表项的控件
            rank1Text = itemView.findViewById(2131296806);
            rank2Text = itemView.findViewById(2131296807);
            avatar1 = itemView.findViewById(2131296808);
            avatar2 = itemView.findViewById(2131296809);
            name1Text = itemView.findViewById(2131296804);
            name2Text = itemView.findViewById(2131296805);
            duration1Text = itemView.findViewById(2131296810);
            duration2Text = itemView.findViewById(2131296811);
            layout1 = itemView.findViewById(2131296936);
            layout2 = itemView.findViewById(2131296937);
        }
    }

    /**
     * Package-visible and assigned from outside this class; dismissDialog checks it for null.
     */
    DismissCallback dismissCallback;

    /**
     * Called when the header's dismiss view is clicked.
     */
    public interface DismissCallback{
        void dismiss();
    }
}
