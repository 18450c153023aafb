/*
 * Bottom sheet with up to three share actions and a cancel button. The chosen action is passed to
 * an optional listener as 0, 1 or 2, and the sheet then dismisses. The third action is visible
 * only when the sheet is constructed with isImg true, and that flag is read once in onCreate.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogShareBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class ShareDialog extends BottomPopupView {
    private DialogShareBinding binding;
    /**
     * Set only by the constructor with no setter, so tv3's visibility is fixed once onCreate has
     * run.
     */
    private boolean isImg = false;
    private ShareActionListener listener;

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    public ShareDialog(@NonNull Context context, boolean isImg) {
        super(context);

        this.isImg = isImg;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_share;
    }

    private void initViews() {
        binding.tv3.setVisibility(isImg ? View.VISIBLE : View.GONE);

        binding.tvCancel.setOnClickListener(this::onCancelClicked);

        binding.tv1.setOnClickListener(this::onFirstItemClicked);

        binding.tv2.setOnClickListener(this::onSecondItemClicked);

        binding.tv3.setOnClickListener(this::onThirdItemClicked);
    }

    /**
     * Cancel dismisses without telling the listener.
     */
    private void onCancelClicked(View view) {
        dismiss();
    }

    /**
     * Each action dismisses even when no listener is set.
     */
    private void onFirstItemClicked(View view) {
        if (listener != null) {
            listener.onShareActionSelected(0);
        }
        dismiss();
    }

    private void onSecondItemClicked(View view) {
        if (listener != null) {
            listener.onShareActionSelected(1);
        }
        dismiss();
    }

    private void onThirdItemClicked(View view) {
        if (listener != null) {
            listener.onShareActionSelected(2);
        }
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DialogShareBinding.bind(getPopupImplView());

        initViews();

    }

    public void setOnSelectedListener(ShareActionListener listener) {
        this.listener = listener;
    }

    public interface ShareActionListener {
        void onShareActionSelected(int action);
    }
}
