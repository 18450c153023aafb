/*
 * Lets a scrollable child inside a ViewPager2 page take drags along the pager's axis while it can
 * still scroll. On each intercepted event it finds the nearest ViewPager2 ancestor, checks whether
 * the first child can scroll along that axis, and calls requestDisallowInterceptTouchEvent to
 * block the ancestors on touch down, then to hand the gesture back or keep it once the move passes
 * the touch slop. Interception itself is left to FrameLayout.
 */
package com.obmevia.yoga.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public class NestedScrollableHost extends FrameLayout {
    public NestedScrollableHost(Context context) {
        super(context);
    }

    public NestedScrollableHost(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private float initialX;
    private float initialY;

    private View getChild() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * 避免父嵌套ViewPager2的滑动冲突
     */
    private ViewPager2 getParentViewPager() {
        ViewParent firstParent = getParent();
        View v = firstParent instanceof View ? (View) firstParent : null;
        while (v != null && !(v instanceof ViewPager2)) {
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return (ViewPager2) v;
    }

    private boolean canChildScroll(int orientation, float delta) {
        // A positive delta, a finger moving right or down, asks whether the child can scroll
        // toward its start, so the sign is flipped; orientation 0 is horizontal and 1 vertical, as
        // in ViewPager2.
        int direction = -(int) Math.signum(delta);
        switch (orientation) {
            case 0:
                View it = getChild();
                return it != null && it.canScrollHorizontally(direction);
            case 1:
                View it1 = getChild();
                return it1 != null && it1.canScrollVertically(direction);
            default:
                return false;
        }
    }

    private void handleTouch(MotionEvent event) {
        ViewPager2 parentViewPager = getParentViewPager();
        // 不嵌套ViewPager2就放行事件
        if (parentViewPager == null) {
            return;
        }
        int orientation = parentViewPager.getOrientation();
        // A child that cannot scroll either way along the pager axis gets no special handling, so
        // the pager keeps its normal swipe.
        if ((!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f))) {
            return;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialX = event.getX();
            initialY = event.getY();
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = event.getX() - this.initialX;
            float dy = event.getY() - initialY;
            boolean isVpHorizontal = orientation == 0;

            // assuming ViewPager2 touch-slop is 2x touch-slop of child
            float scaledDx = Math.abs(dx) * (isVpHorizontal ? .5f : 1f);
            float scaledDy = Math.abs(dy) * (isVpHorizontal ? 1f : .5f);

            if (scaledDx > this.touchSlop || scaledDy > this.touchSlop) {
                // Horizontal pager, touch slop 8, dx 20 and dy 5: the scaled values are 10 and 5,
                // 10 passes the slop and the motion runs along the pager axis, so the ancestors
                // stay blocked only if the child can scroll horizontally in direction -1; a mainly
                // vertical motion releases the pager instead.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(
                            canChildScroll(orientation, isVpHorizontal ? dx : dy));
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouch(event);
        return super.onInterceptTouchEvent(event);
    }
}
