/*
 * Public face of a refresh layout: toggles nested scrolling and exposes the ViewGroup behind it.
 */
package ui.refresh;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

public interface RefreshLayout {

    /**
     * 设置是否启用嵌套滚动
     */
    RefreshLayout setEnableNestedScroll(boolean enabled);

    @NonNull
    ViewGroup getLayout();


}
