/*
 * Snaps scrolling to page edges through three listeners put on the list. The fling listener turns
 * a fling into smoothScrollToPage, the scroll listener snaps or reports when scrolling stops, and
 * the layout listener runs a page request made before the list had a width. Page numbers come from
 * dividing the list's pixel scroll offset and range by the page width. currentPage changes only in
 * notifyPage and updateLayout.
 */
package com.obmevia.yoga.customview.hrecycleview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a horizontally scrolling RecyclerView (normally one with a
 * {@link HorizontalPageLayoutManager}) move a whole page at a time. A fling moves one page in its
 * direction, a drag that ends between pages settles on the nearer page, and the listener hears the
 * page index each time the list comes to rest on a different page. A page is the list's width
 * minus its horizontal padding.
 */
public class PagingScrollHelper {
    private RecyclerView recyclerView;
    private OnPageChangeListener onPageChangeListener;
    /**
     * Last page reported to the listener; notifyPage compares against it to drop repeats.
     */
    private int currentPage;
    /**
     * Page asked for before the list had a width; applied at its next layout. -1 for none.
     */
    private int pendingPage = -1;

    private final RecyclerView.OnFlingListener flingListener = new RecyclerView.OnFlingListener() {
        @Override
        public boolean onFling(int velocityX, int velocityY) {
            int pageWidth = pageWidth();
            if (pageWidth <= 0) {
                // Returning false leaves the fling unconsumed, so RecyclerView handles it with its
                // default behaviour.
                return false;
            }
            int offset = recyclerView.computeHorizontalScrollOffset();
            // The page whose left edge is at or before the offset; a fling to the left (positive
            // velocity) goes to the page after it, a fling to the right settles on it.
            int page = offset / pageWidth;
            // Example with pages 700 wide: offset 1050 is page 1, so any positive velocity goes to
            // page 2 and any other velocity to page 1.
            int target = velocityX > 0 ? page + 1 : page;
            smoothScrollToPage(target);
            return true;
        }
    };

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            int pageWidth = pageWidth();
            if (pageWidth <= 0) {
                return;
            }
            int offset = recyclerView.computeHorizontalScrollOffset();
            // Example: offset 1050 is 1.5 pages and rounds to page 2, while offset 1000 is about
            // 1.43 pages and rounds to page 1.
            if (offset % pageWidth != 0) {
                // A drag ended between two pages: settle on the nearer one.
                smoothScrollToPage(Math.round(offset / (float) pageWidth));
            } else {
                // A page is reported only when the list is idle exactly on a page edge, and this
                // is how a smooth scroll started by smoothScrollToPage gets announced when it
                // ends.
                notifyPage(offset / pageWidth);
            }
        }
    };

    private final View.OnLayoutChangeListener layoutChangeListener =
            (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
                if (pendingPage >= 0 && pageWidth() > 0) {
                    final int page = pendingPage;
                    // The request is cleared before posting, so later layout changes do not start
                    // the scroll again.
                    pendingPage = -1;
                    // Posted so that the scroll starts after the current layout pass has finished.
                    v.post(() -> smoothScrollToPage(page));
                }
            };

    /**
     * Attaches to the list, replacing any helper attached before; may run before the list gets its
     * layout manager.
     */
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        if (this.recyclerView != null) {
            // All three listeners come off the old list, so it stops snapping; passing null
            // detaches and leaves no list.
            this.recyclerView.setOnFlingListener(null);
            this.recyclerView.removeOnScrollListener(scrollListener);
            this.recyclerView.removeOnLayoutChangeListener(layoutChangeListener);
        }
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.setOnFlingListener(flingListener);
            recyclerView.addOnScrollListener(scrollListener);
            recyclerView.addOnLayoutChangeListener(layoutChangeListener);
        }
        updateLayout();
    }

    /**
     * Re-reads the list after its layout manager or adapter was replaced: the current page becomes
     * the one at the present scroll offset, and a pending page request is dropped.
     */
    public void updateLayout() {
        pendingPage = -1;
        if (recyclerView == null) {
            currentPage = 0;
            return;
        }
        int pageWidth = pageWidth();
        // Floor division: an offset between two edges counts as the page to its left.
        currentPage = pageWidth > 0 ? recyclerView.computeHorizontalScrollOffset() / pageWidth : 0;
    }

    /**
     * Scrolls smoothly to the page with this index; an index past the last page stops at the last.
     * Before the list has been laid out, the scroll waits for its first layout.
     */
    public void scrollToPosition(int page) {
        if (recyclerView == null) {
            return;
        }
        if (pageWidth() <= 0) {
            // Negative requests become 0 because -1 is the value that means no request.
            pendingPage = Math.max(0, page);
            return;
        }
        smoothScrollToPage(page);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private int pageWidth() {
        if (recyclerView == null) {
            return 0;
        }
        return recyclerView.getWidth() - recyclerView.getPaddingLeft()
                - recyclerView.getPaddingRight();
    }

    private void smoothScrollToPage(int page) {
        int pageWidth = pageWidth();
        if (pageWidth <= 0) {
            return;
        }
        int range = recyclerView.computeHorizontalScrollRange();
        // Ceiling division of the range: a range of 2100 with pages of 700 gives last page 2, and
        // an empty range gives 0.
        int lastPage = Math.max(0, (range + pageWidth - 1) / pageWidth - 1);
        int target = Math.max(0, Math.min(page, lastPage));
        int dx = target * pageWidth - recyclerView.computeHorizontalScrollOffset();
        // No scroll starts here, so no idle event will follow; the page is reported directly
        // instead.
        if (dx == 0) {
            notifyPage(target);
        } else {
            recyclerView.smoothScrollBy(dx, 0);
        }
    }

    private void notifyPage(int page) {
        // Repeated idle events on the same page call the listener only once.
        if (page == currentPage) {
            return;
        }
        currentPage = page;
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChange(page);
        }
    }

    public interface OnPageChangeListener {
        void onPageChange(int position);
    }
}
