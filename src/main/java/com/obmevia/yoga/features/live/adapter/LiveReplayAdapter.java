/*
 * Binds LiveReplayVo items into replay cards on top of the AppAdapter base. Each card loads its
 * image center-cropped and then rounded by a shared 6dp corner transform, and shows the title,
 * coach name and a formatted duration. Its status view is wired to a click handler that opens
 * ReplayActivity when the item allows viewing or the default MMKV store marks the user as VIP.
 * Otherwise it shows a buy-VIP dialog, which appears only when the adapter's context is a
 * BaseActivity.
 */
package com.obmevia.yoga.features.live.adapter;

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
import com.obmevia.yoga.base.BaseActivity;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.databinding.LiveReplayItemBinding;
import com.obmevia.yoga.features.live.activity.ReplayActivity;
import com.obmevia.yoga.features.live.dialog.BuyVipTipDialogFragment;
import com.obmevia.yoga.net.model.live.LiveReplayVo;
import com.tencent.mmkv.MMKV;

import app.storage.DisplayUtils;

import java.util.Locale;

public class LiveReplayAdapter extends AppAdapter<LiveReplayVo> {
    /**
     * Built once in the constructor and reused by every bind, instead of creating a transform per
     * image.
     */
    RoundedCorners imageTransform;

    public LiveReplayAdapter(Context context) {
        super(context);
        int dp6 = DisplayUtils.dpToPx(YogaApp.getInstance(), 6);
        imageTransform = new RoundedCorners(dp6);
    }

    // ViewHolder
    private final class ReplayViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {

        private final LiveReplayItemBinding binding;

        ReplayViewHolder(LiveReplayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            // A null item skips binding entirely, leaving the recycled card as it was.
            LiveReplayVo item = getItem(position);
            if (item != null) {
                // CenterCrop runs before the rounding, so the corners are cut on the already
                // cropped image.
                Glide.with(YogaApp.getInstance())
                        .load(item.getImgUrl())
                        .placeholder(2131230894)
                        .transform(new CenterCrop(), imageTransform)
                        .into(binding.postImgView);
                binding.tvTitle.setText(item.getTitle());
                binding.tvDes.setText(item.getCoachName());
                // Locale.US keeps number formatting the same whatever the device locale is.
                binding.tvTime.setText(String.format(Locale.US,
                        YogaApp.getInstance().getString(2131886630),
                        item.getDuration()));
                // The lambda captures this item, so the click acts on the entry bound at this
                // time.
                binding.tvStatus.setOnClickListener(v -> onReplayClick(item, v));
            }
        }

        private void onReplayClick(LiveReplayVo item, View v) {
            // Either flag is enough. isVip is read at click time, so a change takes effect without
            // a rebind.
            if (item.isCanView() || MMKV.defaultMMKV().decodeBool("isVip")) {
                ReplayActivity.launchWithPid(getContext(), item.getVideoUrl(), item.getPkid(), item.getTitle());
            } else {
                showVipTip();
            }
        }
    }

    private void showVipTip() {
        // The dialog needs a FragmentManager, so with any other context type the click silently
        // does nothing.
        if (getContext() != null && getContext() instanceof BaseActivity) {
            BuyVipTipDialogFragment
                    .newInstance(getContext().getString(2131886365))
                    .show(((BaseActivity) getContext()).getSupportFragmentManager(), "BuyVipTipDialogFragment");
        }
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReplayViewHolder(LiveReplayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }
}
