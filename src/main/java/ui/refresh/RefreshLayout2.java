/*
 * Controls a refresh layout's state: resetting, setting a RefreshState, finishing or marking a
 * footer as having no more data, setting the header and refresh result, and creating delayed
 * animators. Setters return RefreshLayout2, so calls can be chained.
 */
package ui.refresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshLayout2 {

    RefreshLayout2 resetState();

    RefreshLayout2 setRefreshState(@NonNull RefreshState state);

    RefreshLayout2 finishWithFooter(@NonNull RefreshComponent footer, int delayMills);

    ValueAnimator createAnimator(int delayMills);

    RefreshLayout2 setFooterNoMore(@NonNull RefreshComponent footer, boolean noMoreData);

    /**
     * Links this control interface to the public RefreshLayout and its ViewGroup.
     */
    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshLayout2 setRefreshHeader(@NonNull RefreshComponent header);

    RefreshLayout2 setRefreshResult(int fixHeaderViewHeight,boolean resource);

}
