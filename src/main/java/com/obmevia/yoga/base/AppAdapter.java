/*
 * Keeps a private copy of the rows and tells the RecyclerView how they change. setData replaces
 * the copy and redraws everything, addData appends with a range insert so existing rows are not
 * rebound, and clearData empties the copy. The row count and getItem read only the copy, so later
 * changes to a caller's list do not show until it is passed to setData or addData again.
 */
package com.obmevia.yoga.base;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * BaseAdapter over a list of items; one row per item.
 */
public abstract class AppAdapter<T> extends BaseAdapter<BaseAdapter<?>.ViewHolder> {

    /**
     * A copy of the list last given to setData, or null before any data.
     */
    private List<T> data;

    public AppAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return getDataCount();
    }

    public int getDataCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * The item at {@code position}, or null when there is none.
     */
    public T getItem(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    /**
     * Returns the internal copy itself, so changing it bypasses the change notifications.
     */
    public List<T> getData() {
        return data;
    }

    /**
     * Replaces every row; null empties the list.
     */
    public void setData(List<T> data) {
        // Copying lets addData grow the list even when the caller passed an unmodifiable one.
        this.data = data == null ? null : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    /**
     * Appends rows after the current ones, e.g. the next page.
     */
    public void addData(List<T> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        // A null or empty list takes the setData path, so a first page redraws every row instead
        // of inserting at position 0.
        if (data == null || data.isEmpty()) {
            setData(more);
            return;
        }
        int start = data.size();
        data.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void clearData() {
        if (data == null || data.isEmpty()) {
            return;
        }
        data.clear();
        notifyDataSetChanged();
    }
}
