/*
 * Runs the verification step of account closing. The phone number stored in MMKV under "phone" is
 * shown, one button requests a verification code for it, and once the typed code reaches six
 * characters the confirm button sends the phone and code to the close-account call. Neither button
 * acts while no phone is stored. The code button is locked by a 60-second countdown that the
 * codeSending flag guards. A successful close shows a dialog that cannot be dismissed, and its
 * confirm action logs the user out through the application instance.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityCloseAccountCodeBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.ApiException;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import app.common.ClipboardUtil;

import app.storage.ClickThrottle;

import io.reactivex.observers.DisposableObserver;

import java.util.Locale;

import toast.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class CloseAccountCodeActivity extends TitleBarActivity<ActivityCloseAccountCodeBinding> implements View.OnClickListener {
    private String phone;
    private String code;
    /**
     * Set when a countdown starts and cleared only in its onFinish. This stops a second countdown
     * from overlapping a running one.
     */
    private boolean codeSending;

    public static void start(Context context) {
        Intent intent = new Intent(context, CloseAccountCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        binding.tvCode.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The keyboard is hidden when exactly six characters are present. Input is
                // re-evaluated in every case.
                if (s.length() == 6) {
                    hideKeyboard(binding.etCode);
                    }
                onCodeInputChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void onCodeInputChanged() {
        code = binding.etCode.getText().toString().trim();
        // The length check already rules out empty input. Any trimmed code of six or more
        // characters enables the button; for example, "123456 " trims to six characters and
        // enables it.
        binding.tvConfirm.setEnabled(!code.isEmpty() && code.length() >= 6);
    }

    public void requestVerifyCode() {
        // The phone number is passed to ClipboardUtil before the request is sent.
        ClipboardUtil.saveLoginInfo(phone);
        RetrofitUtil.getInstance().getProxy(IUserService.class).getVerifyCode(phone, 3)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse response) {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only ApiException failures produce a toast. Any other throwable shows
                        // nothing.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            // Two specific error codes map to their own strings. Any other API
                            // error shows the exception's message.
                            if (apiException.getErrCode() == 5038) {
                                ToastUtil.show(R.string.code_error_tips3);
                            } else if(apiException.getErrCode() == 5014) {
                                ToastUtil.show(R.string.cancel_account_tips_register);
                            } else {
                                ToastUtil.show(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The countdown starts as soon as the request is subscribed, not when it succeeds. The
        // button is locked even if the request then fails.
        startCountDown();
    }

    private void startCountDown() {
        if (codeSending) {
            // 倒计时进行中，避免重复触发
            return;
        }
        codeSending = true;
        final int COUNT_DOWN_START = 60;
        binding.tvCode.setText(String.format(getString(R.string.register_reget_valid_code), COUNT_DOWN_START));
        binding.tvCode.setEnabled(false);
        // The timer runs for 60,100 ms and ticks every 1,000 ms. The label starts at 60, and each
        // tick decrements the counter before showing it, so the first tick shows 59.
        new CountDownTimer(COUNT_DOWN_START * 1000 + 100, 1000) {
            int countNumber = COUNT_DOWN_START;

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvCode.setText(String.format(getString(R.string.register_reget_valid_code), --countNumber));
            }

            @Override
            public void onFinish() {
                binding.tvCode.setText(R.string.register_reget_valid_code2);
                binding.tvCode.setEnabled(true);
                codeSending = false;
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        // The stored phone is checked before either button acts. With no phone, neither a code
        // request nor a close is attempted.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show(R.string.account_close_tips1);
            return;
        }
        if (v == binding.tvCode) {
            requestVerifyCode();
        } else if(v == binding.tvConfirm) {
            // code holds the trimmed text captured by the last text change.
            submitClose();
        }
    }

    public void submitClose() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IUserService.class).closeAccount(phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        dismissLoading();
                        // Any onNext is treated as success; the response body is not examined.
                        showCloseConfirm();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void showCloseConfirm() {
        // Returns without showing the dialog when ClickThrottle.isFastClick reports true.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // The cancel button is hidden by the true argument, and back press and outside touch are
        // disabled. The confirm action is therefore the only way out of the dialog.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                .asConfirm(getString(R.string.account_close_tips2), "",
                        "", getString(R.string.account_close_tips3),
                        CloseAccountCodeActivity::logout, null, true, R.layout.confirm_view)
                .show();
    }

    /**
     * Static so it can serve as the dialog's confirm listener through a method reference. It
     * passes false to the application's logout.
     */
    private static void logout() {
        YogaApp.getInstance().logout(false);
    }

    @Override
    protected void initData() {
        MMKV mmkv = MMKV.defaultMMKV();
        // This is null when nothing is stored under the key. String.format then writes "null" into
        // the tip, and the code button keeps whatever enabled state the layout gives it.
        phone = mmkv.decodeString("phone");
        // Locale.US makes the formatting independent of the device locale. Html.fromHtml renders
        // the markup in the resource string.
        binding.tvPhone.setText(Html.fromHtml(String.format(Locale.US, getString(R.string.account_cancel_verify_tips), phone)));
        if (!TextUtils.isEmpty(phone)) {
            binding.tvCode.setEnabled(true);
        }
    }

}
