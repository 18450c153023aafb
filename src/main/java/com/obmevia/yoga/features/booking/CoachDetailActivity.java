/*
 * Shows one coach's profile from a CoachInfoVo passed as a Serializable extra and routes the
 * appoint button by hasCard. With a card, the coach and gears ids go into the default MMKV store
 * and the personal timetable opens. Without one, the card recommendation screen opens with the
 * gears ids. A card-purchase event sets the model's isCard to 9, which the existing comment marks
 * as having a card.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityCoachDetailsBinding;
import com.obmevia.yoga.net.model.book.CoachInfoVo;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

public class CoachDetailActivity extends TitleBarActivity<ActivityCoachDetailsBinding> implements View.OnClickListener {

    private CoachInfoVo coachInfo;

    // 收到购卡成功消息，标记为有卡
    private void onCardBought(String event) {
        // The event can arrive while the extra is missing; with no model there is nothing to mark.
        if (coachInfo == null) return;
        coachInfo.setIsCard(9);// 有卡标记
    }

    public static void start(Context context, CoachInfoVo coachInfo) {
        context.startActivity(new Intent(context, CoachDetailActivity.class)
                .putExtra("model", coachInfo));
    }

    @Override
    protected void initView() {
        // Null when the extra is absent; initData then returns early and leaves the views as laid
        // out.
        coachInfo = (CoachInfoVo) getIntent().getSerializableExtra("model");
        binding.tvAppoint.setOnClickListener(this);

        LiveEventBus.get("PCCardBuySuccessEvent", String.class).observe(this, this::onCardBought);
    }

    @Override
    public void onClick(View v) {
        // PersonalTimetableActivity is started with no extras, so the coach and gears ids reach it
        // only through these default MMKV keys.
        if (coachInfo.hasCard()) {
            MMKV.defaultMMKV().encode("coachId", coachInfo.getCoachId());
            MMKV.defaultMMKV().encode("gearsIds", coachInfo.getGearsIds());
            PersonalTimetableActivity.start(this);
        } else {
            RecommendCardActivity.start(CoachDetailActivity.this, true, coachInfo.getGearsIds());
        }
    }

    @Override
    protected void initData() {
        if (coachInfo == null) return;

        // The appoint button is shown only once a model is present.
        binding.tvAppoint.setVisibility(View.VISIBLE);

        Glide.with(YogaApp.getInstance())
                .load(coachInfo.getPicture())
                .placeholder(R.drawable.ic_default_place_holder_rectangle)
                .into(binding.ivBg);
        // The portrait is decoded at 200 by 200 before the circle crop.
        Glide.with(YogaApp.getInstance())
                .load(coachInfo.getPortraits())
                .placeholder(R.drawable.ic_default_place_holder)
                .override(200, 200)
                .circleCrop()
                .into(binding.ivHead);
        binding.tvName.setText(coachInfo.getCoachName());
        // The coach's teaching count fills the coach_age text.
        binding.tvAge.setText(String.format(getString(R.string.coach_age), coachInfo.getTeachNum()));
        binding.tvGood.setText(coachInfo.getLabel());
        binding.tvDes.setText(coachInfo.getIntro());
    }
}
