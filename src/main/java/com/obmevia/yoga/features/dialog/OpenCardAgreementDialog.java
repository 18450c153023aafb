/*
 * Shows a card's name and statement text in a centred XPopup and lets the user sign it once a
 * checkbox is ticked. onCreate binds the layout named by getImplLayoutId, then wires the listeners
 * and fills the text; confirming sends the card number to signCardStatement and handles the reply
 * on the main thread.
 */
package com.obmevia.yoga.features.dialog;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.DialogOpenCardBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.book.CardStatementVo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import io.reactivex.observers.DisposableObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OpenCardAgreementDialog extends CenterPopupView {
    private DialogOpenCardBinding binding;
    private CardStatementVo card;

    public OpenCardAgreementDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * The one-argument constructor leaves card null, and then both bindData and requestSign do
     * nothing.
     */
    public OpenCardAgreementDialog(@NonNull Context context, CardStatementVo card) {
        super(context);
        this.card = card;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_open_card;
    }

    private void requestSign() {
        if (card == null) {
            return;
        }
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .signCardStatement(card.getCardSn())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<CardStatementVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<CardStatementVo> response) {
                        // A non-success reply changes nothing, so the dialog stays open and
                        // confirm can be pressed again.
                        if (!response.success()) {
                            return;
                        }
                        if (response.getData() != null) {
                            // When the reply carries a statement, a new dialog of this type is
                            // shown with it; back presses and outside taps cannot dismiss that
                            // dialog, and it is destroyed once dismissed. This dialog then closes
                            // either way.
                            new XPopup.Builder(getContext()).isDestroyOnDismiss(true)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(new OpenCardAgreementDialog(getContext(), response.getData())).show();
                        }
                        dismiss();
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void bindData() {
        if (card == null) {
            return;
        }
        binding.tvCard.setText(card.getCardName());
        binding.tvContent.setText(card.getStatement());
        // The movement method lets a long statement scroll inside the text view.
        binding.tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    private void bindListeners() {
        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);
        binding.checkbox.setOnCheckedChangeListener(this::onCheckedChanged);
    }

    private void onConfirmClicked(View v) {
        requestSign();
    }

    private void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The confirm button works only while the checkbox is ticked; its state before the first
        // change comes from the layout.
        binding.tvConfirm.setEnabled(isChecked);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        binding = DialogOpenCardBinding.bind(getPopupImplView());
        bindListeners();
        bindData();
    }
}
