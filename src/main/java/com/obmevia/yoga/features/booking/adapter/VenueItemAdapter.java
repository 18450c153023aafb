/*
 * Lists YogaGymVo venues with an image, name, address, brand and phone, and saves a tapped venue
 * as the current choice. isPcMode picks between two sets of keys in the "base_id" MMKV store and
 * between two LiveEventBus events. The venue id read at construction is used to colour the current
 * venue's name. A tapped venue is saved together with the city given through setData(List,
 * String).
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.base.BaseAdapter;
import com.obmevia.yoga.customview.GridItemDecoration;
import com.obmevia.yoga.databinding.VenueItemBinding;
import com.obmevia.yoga.features.booking.BookDetailActivity;
import com.obmevia.yoga.features.booking.LocationVenueActivity;
import com.obmevia.yoga.net.model.book.YogaGymVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.common.ClipboardUtil;

import app.storage.DisplayUtils;

import java.util.List;

public class VenueItemAdapter extends AppAdapter<YogaGymVo> {
    /**
     * Built once and passed to Glide as an image transform after CenterCrop for every row.
     */
    private final GridItemDecoration divider;
    private final boolean isPcMode;
    private final MMKV mmkv;
    /**
     * Read once in the constructor from the key that matches the mode, so it does not follow
     * writes made later by a tap.
     */
    private final int venueId;
    private String city;

    public VenueItemAdapter(Context context, boolean isPcMode) {
        super(context);
        this.isPcMode = isPcMode;
        mmkv = MMKV.mmkvWithID("base_id");
        venueId = mmkv.decodeInt(isPcMode ? "pc_venueId" : "venueId");
        divider = new GridItemDecoration(context,
                DisplayUtils.dpToPx(context,
                        YogaApp.getInstance().getResources().getDimension(R.dimen.item_decoration_large)));
        divider.setEdges(false, true, false, true);
    }

    @Override
    public BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VenueViewHolder(VenueItemBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    /**
     * The city is stored before the rows are set. If only the inherited setData is used, city
     * stays null and null is what a tap saves.
     */
    public void setData(List<YogaGymVo> data, String city) {
        this.city = city;
        setData(data);
    }


    private final class VenueViewHolder extends BaseAdapter<BaseAdapter<?>.ViewHolder>.ViewHolder {
        private final VenueItemBinding binding;

        public VenueViewHolder(@NonNull VenueItemBinding bind) {
            super(bind.getRoot());
            binding = bind;
        }

        /**
         * 联系电话
         */
        private void callVenuePhone(YogaGymVo item, View view) {
            // The tap copies the venue's phone number to the clipboard.
            ClipboardUtil.copyToClipboard(getContext(), item.getGymPhone());
        }


        /**
         * 选择场馆
         */
        private void onVenueClick(YogaGymVo item, View view) {
            // A venue for which hasOpen() is true opens the detail screen with its poster image.
            // Nothing is saved and the screen stays open.
            if (item.hasOpen()) {
                BookDetailActivity.startWithPass(getContext(), item.getPosterImg(), true);
            } else {
                // PC mode writes the pc_ keys and posts SelectPCAddressVenueEvent, while the other
                // mode writes plain keys and posts SelectAddressVenueEvent. Each event carries
                // only an empty string. The context is then cast to LocationVenueActivity and
                // finished, so this path throws ClassCastException unless the adapter was built
                // with that activity.
                if (isPcMode) {
                    mmkv.encode("pccity", city);
                    mmkv.encode("pc_venue_name", item.getGymName());
                    mmkv.encode("pc_venueId", item.getGymId());
                    LiveEventBus.get("SelectPCAddressVenueEvent").post("");
                } else {
                    mmkv.encode("city", city);
                    mmkv.encode("venue_name", item.getGymName());
                    mmkv.encode("venueId", item.getGymId());
                    LiveEventBus.get("SelectAddressVenueEvent").post("");
                }
                ((LocationVenueActivity) getContext()).finish();
            }
        }

        @Override
        public void bind(int position) {
            final YogaGymVo item = getItem(position);
            if (item == null) return;

            // Loading through the application context ties the request to the app's lifecycle
            // rather than to the activity's.
            Glide.with(YogaApp.getInstance())
                    .load(item.getGymImg())
                    .placeholder(R.drawable.empty_photo_s)
                    .transform(new CenterCrop(), divider)
                    .into(binding.ivImg);

            binding.tvName.setText(item.getGymName());
            binding.tvAddress.setText(item.getGymAddress());
            // A null brand is shown as "(null)" by string concatenation.
            binding.tvBrand.setText("(" + item.getBrand() + ")");
            binding.tvPhone.setText(TextUtils.isEmpty(item.getGymPhone()) ? "" : "场馆电话：" + item.getGymPhone());
            // Compares each venue with the id read at construction to highlight the currently
            // chosen one.
            binding.tvName.setTextColor(ContextCompat.getColor(getContext(), venueId == item.getGymId() ? R.color.color9 : R.color.color7));
            binding.tvPhone.setOnClickListener(view -> callVenuePhone(item, view));
            binding.getRoot().setOnClickListener(view -> onVenueClick(item, view));
        }
    }
}
