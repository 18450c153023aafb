/*
 * Bottom popup that shows agreement text and runs a countdown on its agree button, which relabels
 * the button and enables it when the countdown ends. onCreate binds the layout, fills in the text
 * and starts the timer. A click on agree notifies the optional listener and then dismisses the
 * popup.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogReadAgreementBinding;
import com.lxj.xpopup.core.BottomPopupView;

public class ReadAgreementDialog extends BottomPopupView {
    private String content;
    private DialogReadAgreementBinding binding;
    private OnConfirmListener listener;

    public ReadAgreementDialog(@NonNull Context context) {
        super(context);
    }

    public ReadAgreementDialog(@NonNull Context context, String content) {
        super(context);
        this.content = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_read_agreement;
    }

    private void startCountdown() {
        // CountDownTimer calls onTick right after start and then about once a second, so the
        // pre-decremented counter makes the label show 9s first and count down from there until
        // onFinish replaces it.
        CountDownTimer timer = new CountDownTimer(10100, 1000) {
            // The counter belongs to this timer instance, so each startCountdown call starts again
            // from 10.
            int remainingSeconds = 10;

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvAgree.setText("请认真看完本条款再同意（" + (--remainingSeconds) + "s）");
            }

            @Override
            public void onFinish() {
                binding.tvAgree.setText("已阅读并同意协议");
                binding.tvAgree.setEnabled(true);
            }
        };
        timer.start();
    }

    private void initViews() {
        binding.tvContent.setText(content);

        binding.tvAgree.setOnClickListener(this::onAgreeClicked);

        startCountdown();
    }

    private void onAgreeClicked(View view) {
        if (listener != null) {
            listener.onConfirm();
        }
        // Dismiss runs whether or not a listener is set.
        dismiss();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Binding is created here because the popup's inner view exists only after super.onCreate();
        // binding is null before this runs.
        binding = DialogReadAgreementBinding.bind(getPopupImplView());

        initViews();
    }

    /**
     * Only one listener is kept; a later call replaces it, and with null, agree only dismisses.
     */
    public void setOnSelectedListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
