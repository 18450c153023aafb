/*
 * All sizing happens in onMeasure. The drawable's height-to-width ratio sets the side the layout
 * leaves free; padding is taken off before scaling and added back afterwards, and an AT_MOST limit
 * caps the result.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that keeps the aspect ratio of its drawable. When one side is fixed by the layout
 * (exact size or match_parent) and the other is not, the free side is computed from the drawable's
 * intrinsic width and height, so a full-width cover loaded by Glide shows uncropped and
 * undistorted. With no drawable, or both sides fixed, it measures like a plain image view.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Colour drawables and placeholders without a size report -1, which gives no ratio.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0
                || drawable.getIntrinsicHeight() <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Height over width; for example, a 1920 by 1080 image gives 0.5625.
        float ratio = drawable.getIntrinsicHeight() / (float) drawable.getIntrinsicWidth();
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // For example a 1080 px wide view and a 16:9 image give a height of 608 px.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 1080 with 16 px padding on each side and a ratio of 0.5625 gives round(1048 ×
            // 0.5625) = 590, plus the vertical padding.
            int height = Math.round(Math.max(0, width - horizontalPadding) * ratio) + verticalPadding;
            if (heightMode == MeasureSpec.AT_MOST) {
                // Under AT_MOST the parent's limit wins, so the image is then fitted by its scale
                // type rather than shown at full ratio.
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(width, height);
        } else if (heightMode == MeasureSpec.EXACTLY && widthMode != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // The mirror case: height 300 with no padding and a ratio of 0.5625 gives width
            // round(300 / 0.5625) = 533.
            int width = Math.round(Math.max(0, height - verticalPadding) / ratio) + horizontalPadding;
            if (widthMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
            }
            setMeasuredDimension(width, height);
        } else {
            // Also reached when neither side is exact, as with wrap_content in both directions.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
