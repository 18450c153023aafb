/*
 * Catches IllegalArgumentException from both of ViewPager's touch entry points and answers false,
 * so a bad pointer index ends that one event instead of the activity. Only that exception type is
 * caught; any other error still propagates.
 */
package com.obmevia.yoga.features.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that survives the "pointerIndex out of range" error ViewPager can throw on fast
 * multi-finger gestures (for example pinching an image inside a page while the pager starts a
 * drag). Such an event is dropped instead of crashing the screen; everything else is a plain
 * ViewPager.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(@NonNull Context context) {
        super(context);
    }

    public CustomViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Not intercepting leaves the event with the child, so a pinch inside the page carries
            // on.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The failing event is reported as not handled, and the pager keeps whatever drag
            // state super had reached.
            return false;
        }
    }
}
