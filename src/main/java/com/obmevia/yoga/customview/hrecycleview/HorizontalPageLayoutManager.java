/*
 * Places adapter items in fixed-size cells on side-by-side pages and scrolls across them with one
 * pixel offset. onMeasure can work out the list's height before any layout. onLayoutChildren then
 * sets the cell size and clamps the offset, and fill rebuilds the attached views from offsetX.
 * scrollHorizontallyBy and scrollToPosition only move offsetX and then refill or relayout. The
 * compute methods report the offset, one page as extent and all pages as range, all in pixels.
 */
package com.obmevia.yoga.customview.hrecycleview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays items out in horizontal pages of rows x columns cells, filled row by row, one page per
 * list width. For example (1, 7) gives pages of one row with seven equal cells, so 14 items make
 * two pages. Every cell is measured to exactly its cell size. When the list's height is not fixed
 * it is taken from the first item measured at the cell width, times the number of rows. Only the
 * cells that intersect the visible area are attached.
 */
public class HorizontalPageLayoutManager extends RecyclerView.LayoutManager {
    /**
     * Rows and columns are clamped to at least 1 in the constructor, so dividing by rows, columns
     * or pageSize never divides by zero.
     */
    private final int rows;
    private final int columns;
    private final int pageSize;

    /**
     * Horizontal scroll position in pixels, from 0 to (pages - 1) * page width.
     */
    private int offsetX;
    /**
     * Cell size is set only in onLayoutChildren and is zero before then, so fill attaches nothing
     * until a layout pass has run.
     */
    private int cellWidth;
    private int cellHeight;

    public HorizontalPageLayoutManager(int rows, int columns) {
        this.rows = Math.max(1, rows);
        this.columns = Math.max(1, columns);
        this.pageSize = this.rows * this.columns;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * With auto-measure off, RecyclerView calls the onMeasure below instead of measuring through a
     * layout pass.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state,
                          int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int heightMode = View.MeasureSpec.getMode(heightSpec);
        int height = View.MeasureSpec.getSize(heightSpec);
        if (heightMode != View.MeasureSpec.EXACTLY) {
            int measured = getPaddingTop() + getPaddingBottom();
            int pageWidth = width - getPaddingLeft() - getPaddingRight();
            // Example: width 700, no padding and seven columns give cells 100 wide; if item 0 is
            // then 80 tall and rows is 2, the list asks for 160.
            if (state.getItemCount() > 0 && pageWidth > 0) {
                View first = recycler.getViewForPosition(0);
                measureCell(first, pageWidth / columns, 0);
                measured += first.getMeasuredHeight() * rows;
                // Item 0 was fetched only to read its height, so it goes back to the pool without
                // being attached.
                recycler.recycleView(first);
            }
            // AT_MOST caps the derived height at the parent's limit, while UNSPECIFIED takes it as
            // is. The width is always the spec size, whatever its mode.
            height = heightMode == View.MeasureSpec.AT_MOST ? Math.min(measured, height) : measured;
        }
        setMeasuredDimension(width, height);
    }

    /**
     * Measures a cell to an exact width and, when height is 0, to its own height.
     */
    private void measureCell(View child, int width, int height) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int heightSpec;
        // The height comes from the given cell height first, then a fixed layout height, then the
        // view's own unconstrained height.
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else if (params != null && params.height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(0, width), View.MeasureSpec.EXACTLY),
                heightSpec);
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageCount() {
        // Ceiling division: 14 items in pages of 7 give 2 pages, 15 items give 3, and 0 items give
        // 0.
        return (getItemCount() + pageSize - 1) / pageSize;
    }

    private int maxOffset() {
        return Math.max(0, (pageCount() - 1) * pageWidth());
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            offsetX = 0;
            return;
        }
        if (state.isPreLayout()) {
            return;
        }
        // Integer division drops the remainder: a 705-pixel page with seven columns gives
        // 100-pixel cells and leaves 5 pixels blank at the right of each page.
        cellWidth = pageWidth() / columns;
        cellHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // Keeps the offset in range after the item count or size changed; shrinking from three
        // pages to one brings it back to 0.
        offsetX = Math.max(0, Math.min(offsetX, maxOffset()));
        fill(recycler);
    }

    /**
     * Attaches the cells visible at the current offset and recycles the rest.
     */
    private void fill(RecyclerView.Recycler recycler) {
        // Each call starts from scratch: all attached views go to the scrap, and the loop below
        // takes back the ones still visible.
        detachAndScrapAttachedViews(recycler);
        int pageWidth = pageWidth();
        if (pageWidth <= 0 || cellWidth <= 0) {
            return;
        }
        int visibleLeft = offsetX;
        int visibleRight = offsetX + getWidth();
        // Every position is checked, so a fill takes time in proportion to the item count, not to
        // the number of visible cells.
        for (int position = 0; position < getItemCount(); position++) {
            int page = position / pageSize;
            int indexInPage = position % pageSize;
            // Cells fill row by row within a page. With seven columns, index 9 on page 1 is in
            // column 2, row 1, so left is pageWidth + 2 * cellWidth.
            int left = page * pageWidth + (indexInPage % columns) * cellWidth;
            int right = left + cellWidth;
            // The test runs in content coordinates, with the window shifted by the left padding.
            // With pages 700 wide, width 700, no padding and offsetX 700, a cell from 600 to 700
            // is skipped because its right edge equals the visible left.
            if (right <= visibleLeft - getPaddingLeft() || left >= visibleRight - getPaddingLeft()) {
                continue;
            }
            int top = getPaddingTop() + (indexInPage / columns) * cellHeight;
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureCell(child, cellWidth, cellHeight);
            int x = getPaddingLeft() + left - offsetX;
            layoutDecorated(child, x, top, x + cellWidth, top + cellHeight);
        }
        // Cells that scrolled out were left in the scrap; give them back for reuse.
        List<RecyclerView.ViewHolder> scrap = new ArrayList<>(recycler.getScrapList());
        for (RecyclerView.ViewHolder holder : scrap) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
                                    RecyclerView.State state) {
        // Example: offsetX 1300, maxOffset 1400 and dx 200 give target 1400 and consumed 100; the
        // shortfall tells RecyclerView the list hit its end.
        int target = Math.max(0, Math.min(offsetX + dx, maxOffset()));
        int consumed = target - offsetX;
        if (consumed == 0) {
            return 0;
        }
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    /**
     * Jumps to the page holding the item at this adapter position.
     */
    @Override
    public void scrollToPosition(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        // Lands on a page's left edge: pages of 7 and position 10 give page 1, so offsetX becomes
        // one page width. The next onLayoutChildren places the cells, not this method.
        offsetX = Math.min((position / pageSize) * pageWidth(), maxOffset());
        requestLayout();
    }

    @Override
    public int computeHorizontalScrollOffset(RecyclerView.State state) {
        return offsetX;
    }

    @Override
    public int computeHorizontalScrollRange(RecyclerView.State state) {
        return Math.max(0, pageCount() * pageWidth());
    }

    @Override
    public int computeHorizontalScrollExtent(RecyclerView.State state) {
        return pageWidth();
    }
}
