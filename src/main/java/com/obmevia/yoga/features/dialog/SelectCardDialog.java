/*
 * Centered popup that lists YogaCardVo items through a SelectedCardAdapter, preselects one
 * position, and on confirm reports the chosen card and its index. The constructors only store the
 * list and the starting position; they reach the adapter in onCreate, after the binding exists.
 * Close dismisses without reporting anything.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogSelectCardBinding;
import com.obmevia.yoga.features.booking.adapter.SelectedCardAdapter;
import com.obmevia.yoga.net.model.book.YogaCardVo;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SelectCardDialog extends CenterPopupView {
    private SelectedCardAdapter adapter;
    private List<YogaCardVo> mList;
    private DialogSelectCardBinding binding;
    /**
     * Defaults to 0, so the first card is preselected unless the three-argument constructor gives
     * another index.
     */
    private int selectPos = 0;
    private OnCardSelectedListener listener;

    public SelectCardDialog(@NonNull Context context) {
        super(context);
    }

    public SelectCardDialog(@NonNull Context context, List<YogaCardVo> mList) {
        super(context);

        this.mList = mList;
    }

    public SelectCardDialog(@NonNull Context context, List<YogaCardVo> mList, int selectPos) {
        super(context);

        this.mList = mList;
        this.selectPos = selectPos;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_card;
    }

    private void initViews() {
        binding.ivClose.setOnClickListener(this::onCloseClicked);

        binding.tvAffirm.setOnClickListener(this::onAffirmClicked);

        adapter = new SelectedCardAdapter(getContext());

        binding.recyclerView.setAdapter(adapter);

        adapter.setDataWithSelection(selectPos, mList);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    private void onAffirmClicked(View view) {
        // Confirm does nothing while the adapter is not built yet or has no selected item, and the
        // dialog stays open.
        if (adapter == null || adapter.getSelectedItem() == null) {
            return;
        }

        // Dismiss happens only inside this branch, so without a listener confirm leaves the dialog
        // showing.
        if (listener != null) {
            listener.onCardSelected(adapter.getSelectedItem(), adapter.getSelectedPosition());
            dismiss();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding must exist before initViews, which reads it to wire clicks and the list.
        binding = DialogSelectCardBinding.bind(getPopupImplView());

        initViews();
    }

    public void setOnSelectedListener(OnCardSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnCardSelectedListener {
        void onCardSelected(YogaCardVo model, int position);
    }
}
