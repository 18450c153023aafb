/*
 * Operations a refresh container performs on its content: forwarding touches, setting a scroll
 * boundary decider, reporting scroll position and velocity, toggling load-more, reading the view
 * and its scrollable child, and building animator listeners for a given height.
 */
package ui.refresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

public interface RefreshContent {

    boolean isRefreshEnabled();

    void dispatchTouchEvent(MotionEvent e);

     void setScrollBoundary(ScrollBoundaryDecider checker);

    void onScrollPosition(int dy, int xVelocity, int yVelocity);

    /**
     * @param enable 开启和关闭
     */
    void setLoadMoreEnabled(boolean enable);

    ValueAnimator.AnimatorUpdateListener createAnimatorListener(int height);

      boolean isScrollEnabled();

    @NonNull
     View getView();

    void attachLayout(RefreshLayout2 layout, View fixedHeader, View fixedFooter);

    @NonNull
    View getScrollableView();

}
