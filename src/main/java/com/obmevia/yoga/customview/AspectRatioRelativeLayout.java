/*
 * Makes a RelativeLayout's height follow its width in the shape of its background image. It does
 * this by turning a loose height spec into an exact one before the normal RelativeLayout measuring
 * runs.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose height follows its width in the aspect ratio of its background drawable.
 * The ratio applies only when the width is fixed by the layout and the height is not, and only
 * when the background has an intrinsic size (an image, not a plain colour). Otherwise it measures
 * like a plain RelativeLayout. Children are then measured against the computed height, so a banner
 * filling this layout gets the same ratio.
 */
public class AspectRatioRelativeLayout extends RelativeLayout {

    public AspectRatioRelativeLayout(Context context) {
        super(context);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable background = getBackground();
        // An EXACTLY height spec is left alone, so a fixed or match-parent height always wins over
        // the ratio.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY
                && background != null && background.getIntrinsicWidth() > 0
                && background.getIntrinsicHeight() > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The int product is divided by a float, so the ratio is not cut to a whole number
            // before rounding; e.g. width 1080 with a 600x400 background gives round(432000 /
            // 600f) = 720.
            int height = Math.round(width * background.getIntrinsicHeight()
                    / (float) background.getIntrinsicWidth());
            // Under AT_MOST the ratio height is capped by the parent's limit, so the view can come
            // out flatter than the image. UNSPECIFIED keeps the full ratio height.
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
