/*
 * On each frame, onDrawOver finds the nearest header at or above the first visible row and gets a
 * bound, laid-out copy of it from obtainHeader. It works out how far the next header pushes that
 * copy up, draws the copy over the list and records the drawn area in pinnedRect. The copy, its
 * position and its width are cached between frames. They are rebound only when the data observer,
 * an adapter swap, a new position or a new width marks them stale. isPinnedHeaderAt reads
 * pinnedRect for touch handling.
 */
package com.obmevia.yoga.customview.expand;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the header of the group being scrolled through drawn at the top of the list. The header
 * is a copy made with the adapter's own view holder for that position; when the next header
 * reaches it, the copy is pushed up with it. Works with adapters that implement
 * {@link PinnedHeaderAdapter} (such as {@link RecyclerExpandBaseAdapter}); with any other adapter
 * it draws nothing.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Tells the decoration which adapter positions are headers.
     */
    public interface PinnedHeaderAdapter {
        /**
         * Called on every frame for positions walking back from the first visible row until it
         * returns true, and for each visible child.
         */
        boolean isPinnedPosition(int position);
    }

    /**
     * The adapter the observer is registered on; compared with the list's current adapter on every
     * frame.
     */
    private RecyclerView.Adapter<RecyclerView.ViewHolder> cachedAdapter;
    /**
     * Made outside the list's recycling. Its itemView is never attached; it is only measured, laid
     * out and drawn by hand.
     */
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private int headerWidth;
    /**
     * Set by any data change so the copy is rebound even when the pinned position stays the same.
     */
    private boolean headerDirty = true;
    /**
     * Where the pinned copy was last drawn, in list coordinates; empty when none is drawn.
     */
    private final Rect pinnedRect = new Rect();

    private final RecyclerView.AdapterDataObserver dataObserver =
            new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    headerDirty = true;
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    headerDirty = true;
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    headerDirty = true;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    headerDirty = true;
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    headerDirty = true;
                }
            };

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent,
                           @NonNull RecyclerView.State state) {
        // Cleared first so any early return below leaves no pinned area, and touches there go to
        // the rows.
        pinnedRect.setEmpty();
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Swapping adapters moves the observer to the new one and drops the old holder, whose view
        // type may not exist in the new adapter.
        if (adapter != cachedAdapter) {
            if (cachedAdapter != null) {
                cachedAdapter.unregisterAdapterDataObserver(dataObserver);
            }
            cachedAdapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) adapter;
            if (cachedAdapter != null) {
                cachedAdapter.registerAdapterDataObserver(dataObserver);
            }
            headerHolder = null;
            headerDirty = true;
        }
        // An adapter without the pinning interface, or a list with no visible rows, has nothing to
        // pin.
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter pinnedAdapter = (PinnedHeaderAdapter) adapter;
        // NO_POSITION here, e.g. while an adapter update is pending, skips the frame.
        int firstPosition = parent.getChildAdapterPosition(parent.getChildAt(0));
        if (firstPosition == RecyclerView.NO_POSITION) {
            return;
        }
        int pinnedPosition = RecyclerView.NO_POSITION;
        // Walks back to the nearest header; e.g. first visible position 7 with headers at 0 and 5
        // pins 5. Clamping to itemCount - 1 keeps the start inside the data if the child's
        // position is past the end.
        for (int p = Math.min(firstPosition, adapter.getItemCount() - 1); p >= 0; p--) {
            if (pinnedAdapter.isPinnedPosition(p)) {
                pinnedPosition = p;
                break;
            }
        }
        if (pinnedPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Its height is read only after obtainHeader has measured and laid it out.
        View header = obtainHeader(parent, pinnedPosition);
        int left = parent.getPaddingLeft();
        int top = parent.getPaddingTop();
        int headerHeight = header.getHeight();

        // The next header below pushes the pinned copy up once it reaches the copy's bottom edge.
        int offset = 0;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position > pinnedPosition && pinnedAdapter.isPinnedPosition(position)) {
                // The child's top decoration counts as part of it, so the push starts when the
                // decoration, not just the view, reaches the copy.
                int childTop = child.getTop() - parent.getLayoutManager().getTopDecorationHeight(child);
                // e.g. padding 0, header height 48 and the next header's top at 30 give offset
                // -18, so the copy is drawn from -18 to 30 and rests on the next header.
                if (childTop < top + headerHeight) {
                    offset = childTop - (top + headerHeight);
                }
                // Only the first later header found decides the offset.
                break;
            }
        }

        canvas.save();
        // Clipping to the header's slot below the top padding hides the pushed-up part, so it
        // never draws into the padding.
        canvas.clipRect(left, top, left + header.getWidth(), top + headerHeight);
        // The copy was laid out at 0,0, so this translation alone places it.
        canvas.translate(left, top + offset);
        header.draw(canvas);
        canvas.restore();
        // Records only the still-visible part, from top to 30 in the example above. Once the copy
        // is pushed fully out, the bottom is at or above the top, and contains() returns false.
        pinnedRect.set(left, top, left + header.getWidth(), top + headerHeight + offset);
    }

    /**
     * Creates or rebinds the header copy for the position, measured to the list's inner width.
     */
    private View obtainHeader(RecyclerView parent, int position) {
        // Inner width of the list, so the copy matches the rows between the paddings.
        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        int viewType = cachedAdapter.getItemViewType(position);
        // A new holder is made the first time and whenever the header's view type changes.
        if (headerHolder == null || headerHolder.getItemViewType() != viewType) {
            headerHolder = cachedAdapter.createViewHolder(parent, viewType);
            headerDirty = true;
        }
        // Binding, measuring and layout are skipped when nothing changed, so most frames only
        // draw.
        if (headerDirty || position != headerPosition || width != headerWidth) {
            cachedAdapter.bindViewHolder(headerHolder, position);
            View view = headerHolder.itemView;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int heightSpec;
            // A fixed layout height is kept. wrap_content, match_parent or 0 fall to UNSPECIFIED
            // and let the view take the height it needs.
            if (params != null && params.height > 0) {
                heightSpec = View.MeasureSpec.makeMeasureSpec(params.height, View.MeasureSpec.EXACTLY);
            } else {
                heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            }
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            headerPosition = position;
            headerWidth = width;
            headerDirty = false;
        }
        return headerHolder.itemView;
    }

    /**
     * True when the point, in the list's coordinates, falls on the header copy drawn last.
     */
    boolean isPinnedHeaderAt(float x, float y) {
        // Fractional coordinates are cut to whole pixels before the test.
        return pinnedRect.contains((int) x, (int) y);
    }
}
