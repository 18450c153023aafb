/*
 * Shows a list of strings in a popup with a partial shadow, and the adapter marks the entry at
 * selectedIndex. The list is bound in onCreate, so items and selectedIndex are read when the popup
 * is created, not at construction. The caller registers a listener with setOnItemSelectedListener,
 * and each tap passes the tapped position back before the popup closes.
 */
package com.obmevia.yoga.features.booking;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.PopupwindowItemSelectedBinding;
import com.obmevia.yoga.features.booking.adapter.CommonItemSelectedAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Single-choice list dropped under its anchor (a city, a filter, a brand); the current entry is
 * checked, and a tap reports the tapped position to the listener and closes the popup.
 */
public class SelectedPopupWindow extends PartShadowPopupView {

    /**
     * Fixed at construction; checking another entry needs a new popup.
     */
    private final int selectedIndex;
    private final List<String> items;
    /**
     * Optional; without it a tap only closes the popup.
     */
    private OnItemSelectedListener listener;

    /**
     * selectedIndex is the entry shown checked; one outside the list checks the first entry.
     */
    public SelectedPopupWindow(@NonNull Context context, int selectedIndex, List<String> items) {
        super(context);
        this.selectedIndex = selectedIndex;
        this.items = items;
    }

    @Override
    protected int getImplLayoutId() {
        // The layout bound in onCreate must hold a view with the id recyclerView.
        return R.layout.popupwindow_item_selected;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupwindowItemSelectedBinding binding = PopupwindowItemSelectedBinding.bind(getPopupImplView());

        CommonItemSelectedAdapter adapter = new CommonItemSelectedAdapter(getContext());
        adapter.setOnItemClickListener(this::onItemClick);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // The data goes in after the click listener and layout manager are set.
        adapter.setDataWithSelection(selectedIndex, items);
    }

    private void onItemClick(RecyclerView recyclerView, View view, int position) {
        // The listener hears every tap, also one on the entry already checked.
        if (listener != null) {
            listener.onItemSelected(position);
        }
        dismiss();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped entry, which is an index into items.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
