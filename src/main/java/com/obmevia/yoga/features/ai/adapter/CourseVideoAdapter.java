/*
 * Shows VideoCourseVo entries in the live replay row: a rounded cover, title, streamer name,
 * formatted duration and a fixed status text. A "new" badge also appears, depending on the mode
 * given to the constructor.
 */
package com.obmevia.yoga.features.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.LiveReplayItemBinding;
import com.obmevia.yoga.net.model.ai.VideoCourseVo;

import app.storage.DisplayUtils;

import java.util.Locale;

public class CourseVideoAdapter extends AppAdapter<VideoCourseVo> {

    /**
     * Built once per adapter and shared by every row's Glide request; the radius is 8 dp,
     * converted with the application context.
     */
    private final RoundedCorners cornerTransform;
    /**
     * When it is 1, the new badge is never shown, whatever the item's isNow value.
     */
    private final int mode;

    public CourseVideoAdapter(Context context, int itemMode) {
        super(context);
        mode = itemMode;
        cornerTransform = new RoundedCorners(DisplayUtils.dpToPx(YogaApp.getInstance(), 8.0F));
    }

    @NonNull
    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CourseVideoViewHolder(LiveReplayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class CourseVideoViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LiveReplayItemBinding binding;

        CourseVideoViewHolder(LiveReplayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(final int position) {
            final VideoCourseVo item = getItem(position);
            if (item != null) {
                Glide.with(YogaApp.getInstance())
                        .load(item.getCoverImg())
                        .placeholder(2131230894)
                        .transform(new CenterCrop(), cornerTransform)
                        .into(binding.postImgView);
                // Mode 0 with isNow true shows the badge, while mode 1 hides it even for a new
                // item. INVISIBLE keeps its space.
                binding.ivNew.setVisibility(mode != 1 && item.isNow() ? View.VISIBLE : View.INVISIBLE);
                binding.tvTitle.setText(item.getMainTitle());
                binding.tvDes.setText(item.getStreamerName());
                // The duration is the only format argument of the resource string, and Locale.US
                // fixes how it is written.
                binding.tvTime.setText(String.format(Locale.US, YogaApp.getInstance().getString(2131886630), item.getDuration()));

                // Every row gets the same status string.
                binding.tvStatus.setText(getContext().getString(2131887331));
            }
        }
    }
}
