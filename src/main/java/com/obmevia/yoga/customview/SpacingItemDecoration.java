/*
 * Sets offsets for a two-column list: even positions form the left column with edgeSpacing on the
 * outer side, odd positions the right column, each giving horizontalGap / 2 toward the middle. The
 * first row alone adds verticalSpacing above and every item adds it below, so rows stay
 * verticalSpacing apart.
 */
package com.obmevia.yoga.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int verticalSpacing;
    private final int horizontalGap;
    private final int edgeSpacing;

    public SpacingItemDecoration(int verticalSpacing, int horizontalGap, int edgeSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalGap = horizontalGap;
        this.edgeSpacing = edgeSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {
        //获取下标
        int index = parent.getChildAdapterPosition(view);
        if (index == 0 || index == 1) {
            // 为第一行添加顶部margin
            outRect.top = verticalSpacing;
        }
        // IEEEremainder is 0 only for even indices; odd ones give 1 or -1, as 3 gives -1. With gap
        // 20 and edge 16, an even item gets left 16 and right 10.
        if (Math.IEEEremainder((double) index, 2.0D) == 0.0D) {
            //偶数居左 距左边距 edgeSpacing 距中间 horizontalGap/2 的间隔
            outRect.left = edgeSpacing;
            outRect.right = horizontalGap / 2;
        } else {
            //奇数居右 距右边距 edgeSpacing 距中间 horizontalGap/2 的间隔
            outRect.left = horizontalGap / 2;
            outRect.right = edgeSpacing;
        }
        //设置底部margin
        outRect.bottom = verticalSpacing;
    }
}
