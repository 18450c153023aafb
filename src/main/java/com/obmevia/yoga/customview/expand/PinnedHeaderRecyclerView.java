/*
 * Takes over any gesture that starts on the pinned header copy. On a down event,
 * onInterceptTouchEvent asks each PinnedHeaderItemDecoration whether the point falls on the area
 * it drew last frame. If one does, the list claims the gesture for itself.
 */
package com.obmevia.yoga.customview.expand;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for lists with a {@link PinnedHeaderItemDecoration}. The pinned header is only
 * drawn over the rows, so without this a tap on it would reach the row underneath; here a touch
 * that starts on the pinned header is taken by the list itself, so it still scrolls the list but
 * clicks nothing.
 */
public class PinnedHeaderRecyclerView extends RecyclerView {

    public PinnedHeaderRecyclerView(@NonNull Context context) {
        super(context);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only the down event is tested; once the list has intercepted, the rest of the gesture
        // goes to its onTouchEvent.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && isOnPinnedHeader(event)) {
            // Let the list's own touch handling run the gesture, so it scrolls but taps no row.
            super.onInterceptTouchEvent(event);
            // Returning true on the down keeps the row under the header from ever receiving it, so
            // that row registers no click.
            return true;
        }
        // Touches anywhere else keep the normal RecyclerView handling.
        return super.onInterceptTouchEvent(event);
    }

    private boolean isOnPinnedHeader(MotionEvent event) {
        // A hit reported by any decoration of that type is enough.
        for (int i = 0; i < getItemDecorationCount(); i++) {
            ItemDecoration decoration = getItemDecorationAt(i);
            if (decoration instanceof PinnedHeaderItemDecoration
                    && ((PinnedHeaderItemDecoration) decoration).isPinnedHeaderAt(event.getX(),
                    event.getY())) {
                return true;
            }
        }
        return false;
    }
}
