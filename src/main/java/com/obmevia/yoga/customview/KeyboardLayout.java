/*
 * Detects the soft keyboard by watching layout passes of the view tree: each pass compares the
 * screen height with the bottom of the window's visible frame and treats a gap of more than one
 * fifth of the screen as an open keyboard. The result is kept in isKeyboardActive and
 * keyboardHeight, which the getters expose, and is pushed to the registered listener after every
 * layout pass, even when the state has not changed. The host context must be an Activity, since
 * its window supplies the visible frame.
 */
package com.obmevia.yoga.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class KeyboardLayout extends FrameLayout {

    /**
     * 定义键盘监听器接口
     */
    public interface KeyboardStateListener {
        /**
         * 键盘状态改变
         *
         * @param show   键盘是否打开
         * @param height 当前键盘高度
         */
        void onKeyboardChanged(boolean show, int height);
    }

    /**
     * 键盘监听器
     */
    private KeyboardStateListener keyboardLayoutListener;

    /**
     * 全局Layout大小变化监听器
     */
    private class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Display height cached on first use; 0 means not yet read, so the WindowManager is
         * queried only once per listener instance.
         */
        int maxDisplayHeight = 0;

        private int getDisplayHeight() {
            if (maxDisplayHeight > 0) {
                return maxDisplayHeight;
            }
            WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
            maxDisplayHeight = wm.getDefaultDisplay().getHeight();
            return maxDisplayHeight;
        }

        @Override
        public void onGlobalLayout() {
            //应用可显示的高度
            Rect rect = new Rect();
            ((Activity) getContext()).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int displayHeight = getDisplayHeight();
            // With a 2000-pixel display and a visible frame ending at 1200, the gap is 800, above
            // the 400 threshold, so the keyboard counts as open with height 800; a frame ending at
            // 1950 gives 50 and counts as closed.
            int keyboardHeight = displayHeight - rect.bottom;
            //判断软键盘的状态:
            //    打开(显示) OR 隐藏
            if (Math.abs(keyboardHeight) > (displayHeight / 5)) { // 超过1/5判定为打开键盘事件
                isKeyboardActive = true;
                KeyboardLayout.this.keyboardHeight = keyboardHeight;
            } else {
                // The stored height is left unchanged here, so after closing, the listener and
                // getKeyboardHeight still report the last open height together with false.
                isKeyboardActive = false;
            }

            //回调接口
            if (keyboardLayoutListener != null) {
                keyboardLayoutListener.onKeyboardChanged(isKeyboardActive, KeyboardLayout.this.keyboardHeight);
            }
        }
    }

    private boolean isKeyboardActive = false;
    private int keyboardHeight = 0;
    private final KeyboardLayout.GlobalLayoutListener globalLayoutListener = new KeyboardLayout.GlobalLayoutListener();

    public KeyboardLayout(@NonNull Context context) {
        this(context, null, 0);
    }

    public int getKeyboardHeight() {
        return keyboardHeight;
    }

    public KeyboardLayout.KeyboardStateListener getKeyboardLayoutListener() {
        return keyboardLayoutListener;
    }

    public boolean isKeyboardActive() {
        return isKeyboardActive;
    }

    public void setKeyboardLayoutListener(KeyboardLayout.KeyboardStateListener keyboardLayoutListener) {
        this.keyboardLayoutListener = keyboardLayoutListener;
    }

    public KeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The listener is added on attach and removed on detach.
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        super.onDetachedFromWindow();
    }
}
