/*
 * Lists coaches with avatar, name, teaching experience and label, and routes the row's two tap
 * targets. Tapping the avatar opens the coach detail screen with the whole CoachInfoVo. Tapping
 * the appoint button goes to the personal timetable when the coach hasCard. Before starting that
 * screen, which takes no arguments, it writes coachId and gearsIds to the default MMKV store.
 * Otherwise it opens the recommended-card screen with gearsIds.
 */
package com.obmevia.yoga.features.booking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.AppAdapter;
import com.obmevia.yoga.databinding.PersonalBookItemBinding;
import com.obmevia.yoga.features.booking.CoachDetailActivity;
import com.obmevia.yoga.features.booking.PersonalTimetableActivity;
import com.obmevia.yoga.features.booking.RecommendCardActivity;
import com.obmevia.yoga.net.model.book.CoachInfoVo;
import com.tencent.mmkv.MMKV;

public class PersonalItemAdapter extends AppAdapter<CoachInfoVo> {

    public PersonalItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PersonalItemViewHolder(PersonalBookItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    private final class PersonalItemViewHolder extends ViewHolder {

        private final PersonalBookItemBinding binding;

        public PersonalItemViewHolder(PersonalBookItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void openCoachDetail(CoachInfoVo item, View view) {
            CoachDetailActivity.start(getContext(), item);
        }

        private void onAppointClick(CoachInfoVo item, View view) {
            if (item.hasCard()) {
                // Both values are written before the activity is started, so they are already
                // stored when it launches.
                MMKV.defaultMMKV().encode("coachId", item.getCoachId());
                MMKV.defaultMMKV().encode("gearsIds",item.getGearsIds());
                PersonalTimetableActivity.start(getContext());
            } else {
                // A coach without a card sends the user to the card screen, passing true and the
                // coach's gearsIds.
                RecommendCardActivity.start(getContext(), true, item.getGearsIds());
            }
        }

        @Override
        public void bind(int position) {
            CoachInfoVo item = getItem(position);
            if (item != null) {
                // The avatar is decoded at 200 by 200 pixels and cropped to a circle. The
                // placeholder shows until loading finishes.
                Glide.with(YogaApp.getInstance())
                        .load(item.getPortraits())
                        .placeholder(R.mipmap.portrait_no)
                        .override(200, 200)
                        .circleCrop()
                        .into(binding.ivImg);

                binding.tvName.setText(item.getCoachName());
                // The teaching count fills the experience format string taken from resources.
                binding.tvAge.setText(String.format(getString(R.string.coach_experience), item.getTeachNum()));
                binding.tvGood.setText(item.getLabel());

                // Listeners are rebound on every bind so a recycled view acts on its current item
                // rather than the one it showed before.
                binding.ivImg.setOnClickListener(v -> openCoachDetail(item, v));
                binding.tvAppoint.setOnClickListener(v -> onAppointClick(item, v));
            }
        }
    }
}
