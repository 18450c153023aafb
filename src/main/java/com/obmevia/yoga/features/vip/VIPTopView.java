/*
 * Header view for the membership area. It inflates its layout into itself and sends button taps to
 * VipCenterActivity. setVIPInfo fills the date line and button text from the "isVip" flag and
 * "vip_expired_time" in MMKV. It also rebuilds the button background as a vertical gold gradient
 * with rounded corners. Construction alone only wires the click, so callers must call setVIPInfo
 * to get any text.
 */
package com.obmevia.yoga.features.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.obmevia.yoga.databinding.VipTopViewBinding;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.tencent.mmkv.MMKV;

import app.storage.DateUtils;
import app.storage.DisplayUtils;

/**
 * vip top view
 */
public class VIPTopView extends ShapeConstraintLayout {
    private VipTopViewBinding binding;
    private Context mContext;

    public VIPTopView(Context context) {
        this(context, null);
    }

    public VIPTopView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor funnels here, so inflation happens exactly once whichever constructor is
     * used.
     */
    public VIPTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // With attachToRoot set to true, the inflated content becomes children of this layout.
        binding = VipTopViewBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvButton.setOnClickListener(this::onButtonClick);
    }

    private void onButtonClick(View v) {
        VipCenterActivity.start(mContext);
    }

    private void setButtonGradient(int startColor, int endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
        // Converts a 20dp corner radius to pixels for the current screen density.
        gradientDrawable.setCornerRadius(DisplayUtils.dpToPx(getContext(), 20f));
        binding.tvButton.setBackground(gradientDrawable);
    }

    public void setVIPInfo() {
        if (MMKV.defaultMMKV().decodeBool("isVip")) {
            binding.tvDate.setText(
                    String.format(
                            mContext.getString(2131886652),
                            DateUtils.formatIsoDate(MMKV.defaultMMKV().decodeLong("vip_expired_time") * 1000L)
                    ));
            binding.tvButton.setText(2131887325);
        } else {
            binding.tvDate.setText(2131886676);
            binding.tvButton.setText(2131886952);
        }
        // The gradient is created fresh on every call, whatever the VIP state.
        setButtonGradient(Color.parseColor("#EED094"), Color.parseColor("#A9730B"));
    }
}
