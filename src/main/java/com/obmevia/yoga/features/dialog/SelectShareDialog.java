/*
 * Centered popup with three share options that reports the chosen one as 1, 2 or 3 to an optional
 * listener and then dismisses. The first option is shown only when a non-empty image list has been
 * given through setList. setList may be called before or after onCreate, and both paths apply the
 * same visibility rule.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogSelectShareBinding;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SelectShareDialog extends CenterPopupView {
    private List<String> imgList;
    private DialogSelectShareBinding binding;
    private ShareOptionListener listener;

    public SelectShareDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_select_share;
    }

    private void initViews() {
        // A null or empty list hides the first option; a list with, say, two entries shows it.
        binding.tv.setVisibility(imgList != null && !imgList.isEmpty() ? View.VISIBLE : View.GONE);

        binding.tv.setOnClickListener(this::onFirstOptionClicked);

        binding.tv1.setOnClickListener(this::onSecondOptionClicked);

        binding.tv2.setOnClickListener(this::onThirdOptionClicked);
    }

    /**
     * Codes in this dialog start at 1, while ShareDialog uses 0 to 2.
     */
    private void onFirstOptionClicked(View view) {
        if (listener != null) {
            listener.onShareOptionSelected(1);
        }
        // Each option dismisses even when no listener is set.
        dismiss();
    }

    private void onSecondOptionClicked(View view) {
        if (listener != null) {
            listener.onShareOptionSelected(2);
        }
        dismiss();
    }

    private void onThirdOptionClicked(View view) {
        if (listener != null) {
            listener.onShareOptionSelected(3);
        }
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DialogSelectShareBinding.bind(getPopupImplView());

        initViews();
    }

    /**
     * Only whether the list is null or empty is used here; its entries are never read in this
     * class.
     */
    public void setList(List<String> imgList) {
        this.imgList = imgList;

        // Before onCreate() has run there is no binding; the stored list is applied later by initViews.
        if (binding == null) return;

        // Once the popup is bound, the visibility is updated at once, so a list set after showing
        // still takes effect.
        binding.tv.setVisibility(imgList != null && !imgList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void setOnSelectedListener(ShareOptionListener listener) {
        this.listener = listener;
    }

    public interface ShareOptionListener {
        void onShareOptionSelected(int i);
    }
}
