// Stand-in for Android-PickerView (not served): a vertical wheel of items; dragging or flinging turns it and it settles on the item between the two divider lines.
package com.contrarywind.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Shows 7 items, the current one in the middle. The position is counted in items: while the wheel
 * turns it lies between two items, and it always settles on a whole one.
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 7;

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private float mPosition;
    private boolean mCyclic;
    private String mLabel;
    private boolean mCenterLabel = true;
    private float mLineSpacingMultiplier = 1.6f;
    private int mTextColorOut = 0xFFA8A8A8;
    private int mTextColorCenter = 0xFF2A2A2A;
    private int mDividerColor = 0xFFD5D5D5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private VelocityTracker mVelocityTracker;
    private ValueAnimator mAnimator;
    private float mLastY, mDownY;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no XML attributes of its own, unlike the library, which takes the wheel's
     * text colors, divider color, text size and line spacing from its styled attributes; here they
     * come only from the setters and the defaults below.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(20f * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mPosition = Math.max(0, Math.min(Math.round(mPosition), count() - 1));
        requestLayout();
        invalidate();
    }

    public WheelAdapter<?> getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int index) {
        stopAnimation();
        mPosition = Math.max(0, Math.min(index, count() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round(mPosition);
        return mCyclic ? ((index % count) + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Text drawn after the items, e.g. a unit. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** True: the label is drawn once, beside the middle item; false: after every item. */
    public void isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(size * getResources().getDisplayMetrics().scaledDensity);
        requestLayout();
        invalidate();
    }

    /** Item height as a multiple of the text height. */
    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
        invalidate();
    }

    public void setTextColorOut(int color) {
        mTextColorOut = color;
        invalidate();
    }

    public void setTextColorCenter(int color) {
        mTextColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerColor = color;
        invalidate();
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return (mPaint.descent() - mPaint.ascent()) * mLineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    /**
     * Every item is drawn flat and at the same size, unlike the library, which bends the items
     * onto a turning cylinder so that those away from the middle look squeezed.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        if (count == 0) {
            return;
        }
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        float textOffset = -(mPaint.ascent() + mPaint.descent()) / 2f;
        int middle = Math.round(mPosition);
        boolean labelOnEach = !mCenterLabel && mLabel != null;
        for (int k = -VISIBLE_ITEMS / 2 - 1; k <= VISIBLE_ITEMS / 2 + 1; k++) {
            int index = middle + k;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + (middle + k - mPosition) * itemHeight;
            boolean inCenter = Math.abs(y - centerY) < itemHeight / 2f;
            mPaint.setColor(inCenter ? mTextColorCenter : mTextColorOut);
            String text = String.valueOf(mAdapter.getItem(index)) + (labelOnEach ? mLabel : "");
            canvas.drawText(text, centerX, y + textOffset, mPaint);
        }
        if (mCenterLabel && mLabel != null && !mLabel.isEmpty()) {
            mPaint.setColor(mTextColorCenter);
            String text = String.valueOf(mAdapter.getItem(getCurrentItem()));
            float x = centerX + mPaint.measureText(text) / 2f + mPaint.measureText(mLabel) / 2f
                    + 4f * getResources().getDisplayMetrics().density;
            canvas.drawText(mLabel, x, centerY + textOffset, mPaint);
        }
        mPaint.setColor(mDividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAnimation();
                mLastY = mDownY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                mPosition = clamp(mPosition + (mLastY - event.getY()) / itemHeight);
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (Math.abs(event.getY() - mDownY) < itemHeight / 4f) {
                    // A tap on an item above or below the middle turns it to the middle.
                    target = Math.round(mPosition) + Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                } else {
                    mVelocityTracker.computeCurrentVelocity(1000);
                    target = Math.round(mPosition - mVelocityTracker.getYVelocity() * 0.25f / itemHeight);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                settleOn(clamp(target));
                break;
            default:
                break;
        }
        return true;
    }

    private float clamp(float position) {
        return mCyclic ? position : Math.max(0, Math.min(position, count() - 1));
    }

    private void settleOn(float target) {
        mAnimator = ValueAnimator.ofFloat(mPosition, Math.round(target));
        mAnimator.setDuration((long) Math.min(600, 150 + Math.abs(target - mPosition) * 40));
        mAnimator.setInterpolator(new DecelerateInterpolator());
        mAnimator.addUpdateListener(a -> {
            mPosition = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean mCancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                mCancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (mCancelled) {
                    return;
                }
                // Keep a cyclic wheel's position inside one turn.
                mPosition = getCurrentItem();
                invalidate();
                if (mListener != null) {
                    // The listener is called at once when the wheel settles, unlike the library,
                    // which posts the call to run after a short delay.
                    mListener.onItemSelected(getCurrentItem());
                }
            }
        });
        mAnimator.start();
    }

    private void stopAnimation() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }
}
