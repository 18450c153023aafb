package com.obmevia.yoga.features.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.AgreementLinkSpan;
import com.obmevia.yoga.databinding.ActivityLoginBinding;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.user.LoginFlag;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.common.ClipboardUtil;

import app.storage.ClickThrottle;
import app.storage.PhoneValidator;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.ObservableSource;

import java.util.Objects;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import wxlogin.WxLoginCallback;
import wxlogin.WxLoginHelper;

/**
 * Login screen that supports phone number plus code and WeChat login, with the agreement checkbox
 * required before either.
 */
public class LoginActivity extends TitleBarActivity<ActivityLoginBinding> implements WxLoginCallback, View.OnClickListener {

    private WxLoginHelper wxLoginHelper;
    private String code;
    private boolean counting;
    private String countryCode;
    private String phoneNumber;
    /**
     * Read through the application instance at field initialisation, which happens before the
     * activity context is ready.
     */
    private final String userAgreementText = YogaApp.getInstance().getString(2131887225);
    private final String privacyText = YogaApp.getInstance().getString(2131887007);
    private final int maxPhoneLength = 11;

    private boolean userInfoComplete;


    private void updateLoginButton() {
        //国家码
        countryCode = ((ActivityLoginBinding) binding).tvCountryCode.getText().toString().trim();
        //手机号
        phoneNumber = Objects.requireNonNull(((ActivityLoginBinding) binding).etPhone.getText()).toString().trim();
        //验证码
        code = Objects.requireNonNull(((ActivityLoginBinding) binding).etCode.getText()).toString().trim();
        // Same rule as the bind screen: phone exactly 11 characters, code at least 6.
        boolean enable = !phoneNumber.isEmpty() && !code.isEmpty() && code.length() >= 6 && phoneNumber.length() == 11;
        ((ActivityLoginBinding) binding).tvLogin.setEnabled(enable);
    }

    private void startCountdown() {
        if (counting) {
            return;
        }
        counting = true;
        //禁止获取验证码按钮
        ((ActivityLoginBinding) binding).tvGetCode.setText(String.format(getString(R.string.send_verify_code_again_x_s), 60));
        ((ActivityLoginBinding) binding).tvGetCode.setEnabled(false);
        ((ActivityLoginBinding) binding).etPhone.setFocusable(false);

        // 60100 ms gives sixty ticks, so the label counts 59 down to 0 before onFinish resets it.
        new CountDownTimer(60100, 1000) {

            int leftSecond = 60;

            @Override
            public void onTick(long leftTime) {
                --leftSecond;
                ((ActivityLoginBinding) binding).tvGetCode.setText(String.format(getString(R.string.send_verify_code_again_x_s), leftSecond));
            }

            @Override
            public void onFinish() {
                ((ActivityLoginBinding) binding).tvGetCode.setText(R.string.send_verify_code);
                ((ActivityLoginBinding) binding).tvGetCode.setEnabled(true);
                ((ActivityLoginBinding) binding).etPhone.setFocusable(true);
                ((ActivityLoginBinding) binding).etPhone.setFocusableInTouchMode(true);
                ((ActivityLoginBinding) binding).etPhone.requestFocus();
                counting = false;
            }
        }.start();
    }

    @Override
    public void onProfileSetupRequired(boolean userInfoCompleted) {
        if(userInfoCompleted){
            SettingUserInfoActivity.start(this);
        }else{
            BindMobileActivity.startFromLogin(this);
        }
        finish();
    }
    @Override
    public void onLoginSuccess() {
        //登录完毕后进入系统
        PushManager.getInstance().bindAlias(getApplicationContext(), "" + MMKV.defaultMMKV().decodeLong("userId"));
        MainActivity.launchMainActivity(this);
    }

    @Override
    public void onLoginEnd() {
        dismissLoading();
    }

    @Override
    public void onLoginError(ErrCode code, Object... objects) {
        // The three suspension codes show their own message; every other error shows one generic
        // text.
        if (code.Code() != ErrCode.SUSPEND_THREE.Code()
                && code.Code() != ErrCode.SUSPEND_FIVE.Code()
                && code.Code() != ErrCode.SUSPEND_SVEN.Code()) {

            ToastUtil.showTextRes(2131886770);
        } else {
            ToastUtil.showText(code.Msg(YogaApp.getInstance()));
        }
    }

    @Override
    public void onLoginStart() {
        showLoadingDelayed(getString(R.string.wx_login_loading));
    }

    private void onWxLoginCode(String code) {
        // The throttle drops a code event that comes in right after another click, and events
        // before a helper exists are ignored.
        if (wxLoginHelper != null && !ClickThrottle.isFastClick()) {
            wxLoginHelper.handleAuthCode(code);
        }
    }

    /**
     * Runs inside flatMap: it records whether the profile is complete from the login token, then
     * chains the user info request.
     */
    private ObservableSource loadUserInfoAfterLogin(HttpResponse loginResponse) throws Exception {
        // When the login response failed or has no data, userInfoComplete keeps its value from
        // before.
        if (loginResponse.success() && loginResponse.getData() != null) {
            userInfoComplete = LoginFlag.isUserInfoComplete(((LoginTokenModel) loginResponse.getData()).getFlag());
        }
        return UserInfoObservable.getUserInfo();
    }

    private void openUserAgreement() {
        AgentWebActivity.start(this, Api.USER_AGREEMENT);
    }

    private void openPrivacyAgreement() {
        AgentWebActivity.start(this, Api.PRIVACY_AGREEMENT);
    }

    /**
     * Returning true consumes the long press on the agreement text so it does not start text
     * selection.
     */
    private static boolean consumeLongClick(View v) {
        return true;
    }
    private void setupAgreementText() {
        SpannableString userSpan = new SpannableString(userAgreementText);
        SpannableString privacySpan = new SpannableString(privacyText);
        AgreementLinkSpan userAgreement = new AgreementLinkSpan(this, userAgreementText);
        AgreementLinkSpan privacyAgreement = new AgreementLinkSpan(this, privacyText);
        userAgreement.setOnSelectedListener(this::openUserAgreement);
        privacyAgreement.setOnSelectedListener(this::openPrivacyAgreement);
        // Each span covers its whole string, so the full link text is clickable.
        userSpan.setSpan(userAgreement, 0, userAgreementText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        privacySpan.setSpan(privacyAgreement, 0, privacyText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((ActivityLoginBinding) binding).tvCheck.setText(getString(R.string.agree_to));
        ((ActivityLoginBinding) binding).tvCheck.append(userSpan);
        ((ActivityLoginBinding) binding).tvCheck.append(getString(R.string.and));
        ((ActivityLoginBinding) binding).tvCheck.append(privacySpan);
        ((ActivityLoginBinding) binding).tvCheck.setMovementMethod(LinkMovementMethod.getInstance());
    }
    //账号被踢下线时的提示
    private void showKickedDialog() {
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(Boolean.FALSE)
                .asConfirm(null, getString(R.string.login_state_change_dialog_content),
                        null, getString(R.string.dialog_text_continue_login),
                        null, null, true).show();
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK is set so a context that is not an activity can start this screen.
     */
    public static void startKicked(Context context, boolean isKicked) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("kick",isKicked);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        ((ActivityLoginBinding) binding).tvGetCode.setOnClickListener(this);
        ((ActivityLoginBinding) binding).tvLogin.setOnClickListener(this);
        ((ActivityLoginBinding) binding).wxLogin.setOnClickListener(this);

        ((ActivityLoginBinding) binding).tvCheck.setOnLongClickListener(v -> consumeLongClick(v));
        ((ActivityLoginBinding) binding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == maxPhoneLength) {
                    ((ActivityLoginBinding) binding).tvGetCode.setEnabled(PhoneValidator.isValidPhone(s.toString()));
                    hideKeyboard(((ActivityLoginBinding) binding).etPhone);
                } else {
                    ((ActivityLoginBinding) binding).tvGetCode.setEnabled(false);
                }
                updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ((ActivityLoginBinding) binding).etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 6) {
                    hideKeyboard(((ActivityLoginBinding) binding).etCode);
                }
                updateLoginButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    //验证手机号与验证码登录
    public void loginByPhone() {
        showLoading();
        // The timestamp is in seconds, not milliseconds.
        long timeStamp = System.currentTimeMillis() / 1000;
        TokenObservable.phoneNumLogin(countryCode + phoneNumber, code, timeStamp).flatMap(loginResponse -> loadUserInfoAfterLogin(loginResponse)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Object>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        dismissLoading();

                        // No toast once the screen is closing, since the request may finish after
                        // the user has left.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        ErrCode errCode;

                        if (t instanceof ApiException) {
                            errCode = ErrCode.getErrCode(((ApiException) t).getErrCode());
                        } else {
                            errCode = ErrCode.RUNTIME_ERR;
                        }

                        // Non-API errors all show the runtime error message.
                        ToastUtil.showText(errCode.Msg(getApplicationContext()));
                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        dismissLoading();

                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // userInfoComplete was set in loadUserInfoAfterLogin earlier in this same
                        // chain.
                        if (userInfoComplete) {
                            LoginActivity.this.onLoginSuccess();
                        } else {
                            // Passing true sends an incomplete profile to the profile screen, not
                            // to phone binding.
                            LoginActivity.this.onProfileSetupRequired(true);
                        }
                    }
                });
    }

    public void sendVerifyCode() {
        String phoneNum = countryCode + phoneNumber;
        ClipboardUtil.saveLoginInfo(phoneNum);
        RetrofitUtil.getInstance().getProxy(IUserService.class).getVerifyCode(phoneNum,1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Only API errors show a toast; other failures are silent.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (apiException.getErrCode() == 5038) {
                                ToastUtil.showTextRes(R.string.pls_do_not_send_code_again_in_60_min);
                            } else if (apiException.getErrCode() == 5014) {
                                ToastUtil.showTextRes(R.string.pls_check_two_times_inputted_phone_in_the_same);
                            } else {
                                ToastUtil.showText(e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {

                    }
                });
        // The countdown starts at once, whether or not the request succeeds.
        startCountdown();
    }

    @Override
    public void onClick(View view) {
        // One throttle covers all three buttons.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (view == ((ActivityLoginBinding) binding).tvGetCode) {
            sendVerifyCode();
        } else if (view == ((ActivityLoginBinding) binding).tvLogin) {
            if (((ActivityLoginBinding) binding).tvCheck.isChecked()) {
                loginByPhone();
            } else {
                ToastUtil.showTextRes(R.string.pls_agree_use_agreement);
            }
        } else if (view == ((ActivityLoginBinding) binding).wxLogin) {
            if (((ActivityLoginBinding) binding).tvCheck.isChecked()) {//微信登录
                // A new helper each time, and onWxLoginCode uses it when the code event arrives.
                wxLoginHelper = new WxLoginHelper(this, this);
                wxLoginHelper.login();
            } else {
                ToastUtil.showTextRes(R.string.pls_agree_use_agreement);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The loading dialog is closed before the window is torn down, because requests can still
        // be running.
        dismissLoading();
        super.onDestroy();
    }

    @Override
    protected void initData() {
        setupAgreementText();
        ((ActivityLoginBinding) binding).etPhone.setHint(String.format(getResources().getString(R.string.input_phone_hint), String.valueOf(maxPhoneLength)));
        if (getIntent().getBooleanExtra("kick", false)) {
            // The kicked dialog is delayed 500 ms so it opens after the screen is laid out.
            getHandler().postDelayed(() -> showKickedDialog(), 500);
        }

        // Bound to this activity's lifecycle, so the WeChat code is only delivered while the
        // screen is alive.
        LiveEventBus.get("WXLoginEvent", String.class).observe(this, code->onWxLoginCode(code));
    }
}
