/*
 * Base RecyclerView adapter that routes taps. Listeners are registered on the adapter; each time a
 * row is bound, its holder sets itself as click listener on the item view and on every registered
 * child id, then fills its views. A tap is resolved to the holder's current adapter position and
 * handed to the item listener, or to the child listener keyed by the tapped view's id. The adapter
 * also remembers the RecyclerView it is attached to and passes it to listeners.
 */
package com.obmevia.yoga.base;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose holders are inner classes, so they reach the adapter's data and
 * context directly. Each holder fills itself in {@link ViewHolder#bind(int)}. Item and child click
 * listeners are set on the holder's views before bind runs, so a holder that sets its own click
 * listener on the same view replaces them.
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Context context;
    private RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    /**
     * Keyed by view id; putting a listener for an id that is already present replaces the old one.
     */
    private final SparseArray<OnItemClickListener> childClickListeners = new SparseArray<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // Wiring happens on every bind, so listeners added after rows were shown reach them once
        // notifyDataSetChanged rebinds.
        holder.attachClickListeners();
        holder.bind(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
    }

    public Context getContext() {
        return context;
    }

    public String getString(@StringRes int id) {
        return context.getString(id);
    }

    /**
     * The RecyclerView showing this adapter, or null while it is not attached.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Called with the tapped row.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        // Rebinds every row so the new listener is wired to holders already on screen.
        notifyDataSetChanged();
    }

    /**
     * Called with the row of the tapped child view whose id is {@code id}.
     */
    public void setOnChildClickListener(@IdRes int id, OnItemClickListener listener) {
        childClickListeners.put(id, listener);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Fills the views for the item at {@code position}.
         */
        public abstract void bind(int position);

        void attachClickListeners() {
            // Listeners are only ever set here, never cleared, so a holder once wired stays wired;
            // onClick checks the adapter's current listeners at tap time.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this);
            }
            for (int i = 0; i < childClickListeners.size(); i++) {
                // Child ids that are not in this row's layout are skipped.
                View child = itemView.findViewById(childClickListeners.keyAt(i));
                if (child != null) {
                    child.setOnClickListener(this);
                }
            }
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time rather than bind time, so inserts and removals
            // since the bind still give the right row. NO_POSITION means the row is being removed
            // or has not been laid out.
            int position = getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Without an item listener, a tap on the item goes to a child listener registered
            // for the item's own id (the course rows' R.id.link).
            if (view == itemView && itemClickListener != null) {
                itemClickListener.onItemClick(recyclerView, view, position);
                return;
            }
            OnItemClickListener listener = childClickListeners.get(view.getId());
            if (listener != null) {
                listener.onItemClick(recyclerView, view, position);
            }
        }
    }
}
