/*
 * Draws a banner page indicator as a row of rounded bars in which the current page's bar is wider
 * than the rest. onMeasure derives the narrow and wide widths from the normal and selected widths,
 * and onDraw uses them to place one bar per page. Bars before the current one sit in their plain
 * slots, the current bar is stretched by the width difference, and bars after it are shifted right
 * by that same difference.
 */
package com.obmevia.yoga.features.live.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.obmevia.yoga.R;
import com.youth.banner.indicator.BaseIndicator;

public class IndicatorView extends BaseIndicator {

    /**
     * Fallback bar height, half the normal width, used when the config gives no positive height.
     */
    private final float sliderHeight;
    /**
     * maxWidth and minWidth are only set in onMeasure, so drawing relies on a measure pass having
     * run first.
     */
    private float maxWidth;
    private float minWidth;

    public IndicatorView(Context context) {
        this(context, null);
    }

    private int getDimenOffset(int resId) {
        return getResources().getDimensionPixelOffset(resId);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(config.getNormalColor());
        sliderHeight = config.getNormalWidth() / 2f;
    }

    private void drawIndicator(Canvas canvas, int i) {
        if (i < config.getCurrentPosition()) {
            //左边的点
            mPaint.setColor(config.getNormalColor());
            // With normal width 8, selected width 20 and spacing 10, minWidth is 8 and maxWidth is
            // 20; bar 0 starts at dp_2, and a selected bar 1 starts at 18 plus dp_2 and ends at 38
            // plus dp_2.
            float left = i * minWidth + i * config.getIndicatorSpace() + getDimenOffset(R.dimen.dp_2);
            float top = getDimenOffset(R.dimen.dp_12);
            RectF rectF = new RectF(left, top, left + minWidth, top + getSliderHeight());
            canvas.drawRoundRect(rectF, getDimenOffset(R.dimen.dp_2), getDimenOffset(R.dimen.dp_2), mPaint);

        } else if (i == config.getCurrentPosition()) {
            //选中点
            mPaint.setColor(config.getSelectedColor());
            float left = i * minWidth + i * config.getIndicatorSpace() + getDimenOffset(R.dimen.dp_2);
            float top = getDimenOffset(R.dimen.dp_12);
            RectF rectF = new RectF(left, top, left + minWidth + (maxWidth - minWidth), top + getSliderHeight());
            canvas.drawRoundRect(rectF, getDimenOffset(R.dimen.dp_2), getDimenOffset(R.dimen.dp_2), mPaint);

        } else {
            //右边的点
            mPaint.setColor(config.getNormalColor());

            // Adding maxWidth minus minWidth leaves room for the wider selected bar: in the same
            // example bar 2 starts at 16 + 20 + 12 = 48 plus dp_2, exactly one spacing after the
            // selected bar ends.
            float left = i * minWidth + i * config.getIndicatorSpace() + (maxWidth - minWidth) + getDimenOffset(R.dimen.dp_2);
            float top = getDimenOffset(R.dimen.dp_12);
            RectF rectF = new RectF(left, top, left + minWidth, top + getSliderHeight());
            canvas.drawRoundRect(rectF, getDimenOffset(R.dimen.dp_2), getDimenOffset(R.dimen.dp_2), mPaint);
        }
    }

    public float getSliderHeight() {
        // A positive configured height wins over the fallback, and measure and drawing both use
        // this value.
        return config.getHeight() > 0 ? config.getHeight() : sliderHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With zero or one page no bars are drawn and the background is not set.
        if (config.getIndicatorSize() <= 1) {
            return;
        }

        setBackgroundResource(R.drawable.bg_live_photo_indic);
        for (int i = 0; i < config.getIndicatorSize(); i++) {
            drawIndicator(canvas, i);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        maxWidth = Math.max(config.getNormalWidth(), config.getSelectedWidth());
        minWidth = Math.min(config.getNormalWidth(), config.getSelectedWidth());

        // The width holds one wide bar, size minus one narrow bars and size minus one gaps, plus
        // dp_18 of padding; three pages in the example give 20 + 16 + 20 = 56 plus dp_18.
        int width = (int) ((config.getIndicatorSize() - 1) * config.getIndicatorSpace()
                + maxWidth
                + (config.getIndicatorSize() - 1) * minWidth)
                + getDimenOffset(R.dimen.dp_18);
        // The height is the bar height plus dp_5, while bars are drawn from a top of dp_12.
        int height = (int) (getSliderHeight() + getDimenOffset(R.dimen.dp_5));

        setMeasuredDimension(width, height);
    }
}
