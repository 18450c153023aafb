/*
 * Shows a popup grid for choosing either a month or a year, depending on isMon, and reports the
 * tapped position and its value through OnMonSelectedListener before dismissing. onCreate builds
 * the adapter and a grid with equal spacing on every side, 6 columns for months or 5 for years. It
 * then fills the grid from getMonData or getYearData and marks the preselected index. A click
 * highlights the item, calls the listener and closes the popup.
 */
package com.obmevia.yoga.features.administrator.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obmevia.yoga.R;
import com.obmevia.yoga.customview.GridSpacingItemDecoration;
import com.obmevia.yoga.databinding.PopupMonSelectedBinding;
import com.obmevia.yoga.features.administrator.adapter.MonItemAdapter;
import com.lxj.xpopup.impl.PartShadowPopupView;

import app.storage.DateUtils;
import app.storage.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MonPopupWindow extends PartShadowPopupView {

    public interface OnMonSelectedListener {
        void onSelected(int pos, int date);
    }

    private OnMonSelectedListener listener;

    /**
     * True for the month grid, false for the year grid; it also sets the column count.
     */
    private boolean isMon;

    /**
     * Zero-based index to highlight in the list; onCreate replaces -1.
     */
    private int selectPos;

    public MonPopupWindow(@NonNull Context context) {
        super(context);
    }

    /**
     * Highlights first so the choice shows even with no listener set; without a listener the popup
     * also stays open.
     */
    private void onItemClick(MonItemAdapter adapter, RecyclerView recyclerView, View view, int position) {
        adapter.setSelectedIndex(position);
        if (listener != null) {
            // Passes the item value with its position: a month from 1 to 12, or a full year.
            listener.onSelected(position, adapter.getItem(position));
            dismiss();
        }
    }


    public MonPopupWindow(@NonNull Context context, boolean isMon, int selectPos) {
        super(context);
        this.isMon = isMon;
        this.selectPos = selectPos;
    }

    /**
     * Months 1 to 12, so index = month - 1; with six columns they fill two rows.
     */
    private List<Integer> getMonData() {
        List<Integer> datas = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            datas.add(i);
        }
        return datas;
    }

    /**
     * Ten years, newest first: if the current year is Y the list runs Y, Y-1 down to Y-9, so index
     * 0 is the current year.
     */
    private List<Integer> getYearData() {
        int year = DateUtils.getYear(System.currentTimeMillis());

        List<Integer> datas = new ArrayList<>();
        for (int i = year; i > year - 10; i--) {
            datas.add(i);
        }
        return datas;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_mon_selected;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupMonSelectedBinding binding = PopupMonSelectedBinding.bind(getPopupImplView());

        MonItemAdapter adapter = new MonItemAdapter(getContext(), isMon);
        adapter.setOnItemClickListener((recyclerView, view, position) -> onItemClick(adapter, recyclerView, view, position));

        int spacing = DisplayUtils.dpToPx(getContext(), 15.0F);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), isMon ? 6 : 5, RecyclerView.VERTICAL, false);
        GridSpacingItemDecoration itemDecoration;

        itemDecoration = new GridSpacingItemDecoration(isMon ? 6 : 5, spacing, spacing, spacing, spacing);

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(itemDecoration);
        binding.recyclerView.setAdapter(adapter);

        // -1 means nothing preselected: default to the current month or the latest year
        if (isMon && selectPos == -1) {
            // Month values start at 1, so for example month 3 maps to index 2.
            selectPos = DateUtils.getMonth(System.currentTimeMillis()) - 1;
        }

        if (!isMon && selectPos == -1) {
            selectPos = 0;
        }

        adapter.setItems(isMon ? getMonData() : getYearData(), selectPos);

    }

    public void setOnSelectedListener(OnMonSelectedListener listener) {
        this.listener = listener;
    }
}
