/*
 * An image view that the user can drag around the screen. Measuring records the view's own size
 * and the usable screen area, which is the screen height minus the status bar. Each touch move
 * shifts the view by the finger's offset from the down point and clamps it inside that area.
 * isDrag lets callers tell whether the last gesture actually moved the view.
 */
package com.obmevia.yoga.features.me.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import app.storage.DisplayUtils;

/**
 * 可拖拽View
 */
public class DragView extends AppCompatImageView {

    /**
     * Bounds the view is clamped to, refreshed on every measure; the height excludes the status
     * bar so the view cannot slide under it.
     */
    private int screenWidth;
    private int screenHeight;

    /**
     * Touch point of ACTION_DOWN in the view's own coordinates; every move offset is measured from
     * it.
     */
    private float downX;
    private float downY;

    private int width;
    private int height;

    /**
     * Becomes true once a gesture moves more than one pixel and is reset on each ACTION_DOWN.
     */
    private boolean isDrag;

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
        isDrag = false;
    }

    public boolean isDrag(){
        return isDrag;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        width = getMeasuredWidth(); // 获取控件的宽度
        height = getMeasuredHeight(); // 获取控件的高度

        screenWidth = DisplayUtils.getScreenWidth();
        screenHeight = DisplayUtils.getScreenHeight() - DisplayUtils.getStatusBarHeight();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super is still called so the base view keeps its press and click handling; its return
        // value is ignored.
        super.onTouchEvent(event);

        if (!isEnabled()) {
            return false;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 请求父控件不拦截事件
                getParent().requestDisallowInterceptTouchEvent(true);
                float dx = event.getX() - this.downX;
                float dy = event.getY() - this.downY;
                // Offsets of one pixel or less count as jitter, so a plain tap never marks a drag.
                if (Math.abs(dx) > 1 || Math.abs(dy) > 1) {
                    isDrag = true;
                    int l = (int) (getLeft() + dx);
                    int r = l + this.width;
                    int t = (int) (getTop() + dy);
                    int b = t + this.height;

                    // Example: width 100 and screenWidth 1080 with l computed as 1000 give r 1100,
                    // so r is clamped to 1080 and l to 980.
                    if (l < 0) {
                        l = 0;
                        r = l + this.width;
                    } else if (r > this.screenWidth) {
                        r = this.screenWidth;
                        l = r - this.width;
                    }

                    if (t < 0) {
                        t = 0;
                        b = t + this.height;
                    } else if (b > this.screenHeight) {
                        b = this.screenHeight;
                        t = b - this.height;
                    }
                    // layout moves the view directly to the clamped rectangle without touching its
                    // layout params.
                    layout(l, t, r, b);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPressed(false);
                break;
        }

        // Returns true whenever the view is enabled, so the rest of the gesture keeps coming to
        // this view.
        return true;
    }
}
