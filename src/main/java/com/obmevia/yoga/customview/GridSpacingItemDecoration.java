/*
 * Sets per-item offsets for a grid so that neighboring columns share one gap of spacing pixels,
 * half on each side, while the first and last columns get no outer offset; every item also gets
 * bottomSpacing below it.
 */
package com.obmevia.yoga.customview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int bottomSpacing;
    private int spacing;
    private int topSpacing;
    private int edgeSpacing;

    public GridSpacingItemDecoration(int spanCount, int bottomSpacing, int spacing, int topSpacing, int edgeSpacing) {
        this.spanCount = spanCount;
        this.bottomSpacing = bottomSpacing;
        this.spacing = spacing;
        this.topSpacing = topSpacing;
        this.edgeSpacing = edgeSpacing;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // With spanCount 3 and spacing 20, column 0 gets left 0 and right 10, column 1 gets 10 on
        // both sides, and column 2 gets 10 and 0; an odd spacing such as 15 rounds each half down
        // to 7.
        int column = position % spanCount; // item column

        if (column == 0) {
            // 最左边
            outRect.left = 0;
            outRect.right =spacing/2;
        } else if (column == spanCount - 1) {
            // 最右边
            outRect.left = spacing/2;
            outRect.right = 0;
        } else {
            // 中间
            outRect.left = spacing/2;
            outRect.right = spacing/2;
        }

        outRect.bottom = bottomSpacing; // item bottom
    }
}
