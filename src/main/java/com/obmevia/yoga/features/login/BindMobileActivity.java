package com.obmevia.yoga.features.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityBindMobileBinding;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.exception.PhoneHasBoundException;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.user.LoginFlag;
import com.obmevia.yoga.net.model.user.UserModel;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.common.ClipboardUtil;

import app.storage.PhoneValidator;

import io.reactivex.observers.DisposableObserver;

import java.util.Objects;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Screen that binds a phone number to the current account, either after login (fromLogin true) or
 * from elsewhere via startForResult, which returns RESULT_OK on success.
 */
public class BindMobileActivity extends TitleBarActivity<ActivityBindMobileBinding> implements View.OnClickListener {
    private String code;
    private boolean counting;
    private String countryCode;
    private String phoneNumber;
    /**
     * Length the phone field must reach before the code button can enable; the login check below
     * repeats the 11 literally, so change both together.
     */
    private final int maxPhoneLength = 11;

    private boolean fromLogin = false;

    private void bindPhone() {
        // The country code is joined directly to the number with no separator, e.g. "+86" and
        // "13800000000" give "+8613800000000".
        String phoneNum = countryCode + phoneNumber;
        RetrofitUtil.getInstance().getProxy(IUserService.class).bindPhoneNo(phoneNum,code).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<HttpResponse<LoginTokenModel>>() {
                    @Override
                    public void onComplete() {

                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // The "already bound" popup is offered only on the login path; other
                        // callers just see the error message.
                        if (e instanceof PhoneHasBoundException && fromLogin) {
                            PhoneHasBoundException phoneBoundException = (PhoneHasBoundException) e;
                            showBoundPopup(phoneBoundException);
                        } else {
                            ToastUtil.showText(e.getMessage());
                        }
                    }
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoading();
                    }
                    @Override
                    public void onNext(@NonNull HttpResponse<LoginTokenModel> loginTokenModelHttpResponse) {
                        // The phone is stored before the data check, so it is saved whether or not
                        // a token comes back.
                        MMKV.defaultMMKV().encode("phone", phoneNum);
                        // A token in the response means the account session changed and must be
                        // reloaded through finishLogin; no data means a plain bind on the current
                        // session.
                        if (loginTokenModelHttpResponse.getData() != null) {
                            //bindPhone时将账号的session及bind等信息刷新
                            BindMobileActivity.this.finishLogin(loginTokenModelHttpResponse.getData());
                        } else {
                            dismissLoading();
                            ToastUtil.showText(getString(2131887204));
                            if (fromLogin) {
                                openUserInfoSetting();
                            } else {
                                BindMobileActivity.this.setResult(RESULT_OK);
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Refreshes all three cached inputs as well as the button, so bindPhone and sendVerifyCode
     * depend on this having run after the last edit.
     */
    private void updateLoginButton() {
        //国家码
        countryCode = ((ActivityBindMobileBinding) binding).tvCountry.getText().toString().trim();
        //手机号
        phoneNumber = Objects.requireNonNull(((ActivityBindMobileBinding) binding).etPhone.getText()).toString().trim();
        //验证码
        code = Objects.requireNonNull(((ActivityBindMobileBinding) binding).etCode.getText()).toString().trim();
        // The length checks already imply non-empty; the code needs at least 6 characters and the
        // phone exactly 11.
        boolean enable = !phoneNumber.isEmpty() && !code.isEmpty() && code.length() >= 6 && phoneNumber.length() == 11;
        ((ActivityBindMobileBinding) binding).tvLogin.setEnabled(enable);
    }

    /**
     * The counting flag stops a second timer from starting while one is running, so repeated taps
     * cannot speed up the label.
     */
    private void startCountdown() {
        if (counting) {
            return;
        }
        counting = true;
        //禁止获取验证码按钮
        ((ActivityBindMobileBinding) binding).tvGetCode.setText(String.format(getString(R.string.send_verify_code_again_x_s), 60));
        ((ActivityBindMobileBinding) binding).tvGetCode.setEnabled(false);
        ((ActivityBindMobileBinding) binding).etPhone.setFocusable(false);

        // 60100 ms rather than 60000 leaves room for the sixtieth tick, so the label runs 59 down
        // to 0 before onFinish restores it.
        new CountDownTimer(60100, 1000) {

            int leftSecond = 60;

            @Override
            public void onTick(long leftTime) {
                --leftSecond;
                ((ActivityBindMobileBinding) binding).tvGetCode.setText(String.format(getString(R.string.send_verify_code_again_x_s), leftSecond));
            }

            @Override
            public void onFinish() {
                ((ActivityBindMobileBinding) binding).tvGetCode.setText(R.string.send_verify_code);
                ((ActivityBindMobileBinding) binding).tvGetCode.setEnabled(true);
                ((ActivityBindMobileBinding) binding).etPhone.setFocusable(true);
                ((ActivityBindMobileBinding) binding).etPhone.setFocusableInTouchMode(true);
                ((ActivityBindMobileBinding) binding).etPhone.requestFocus();
                counting = false;
            }
        }.start();
    }

    //直接用过绑定返回的token进行登录, 不用再调登录的流程。
    private void loginWithBoundToken(PhoneHasBoundException boundException) {
        finishLogin(boundException.getLoginTokenModel());
    }

    /**
     * The token is cached before the user info call so that request is made under the new session.
     */
    private void finishLogin(LoginTokenModel loginTokenModel) {
        showLoading();
        TokenObservable.saveToCache(loginTokenModel);
        // 再调接口获取用户信息
        UserInfoObservable.getUserInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<HttpResponse<UserModel>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<UserModel> userModelHttpResponse) {
                        dismissLoading();
                        // The flag from the token decides where to go, not the user info body just
                        // fetched.
                        if(LoginFlag.isUserInfoComplete(loginTokenModel.getFlag())){
                            MainActivity.launchMainActivity(BindMobileActivity.this);
                        }else{
                            openUserInfoSetting();
                            // Only the profile path finishes this screen; the main screen path
                            // leaves it to MainActivity.launchMainActivity.
                            finish();
                        }
                    }
                });
    }

    private void showBoundPopup(PhoneHasBoundException boundException) {
        // The popup needs a live window, and a bind error can arrive after the screen has closed.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        new XPopup.Builder(this).isDestroyOnDismiss(true).dismissOnBackPressed(Boolean.FALSE)
                .asConfirm(null, getString(R.string.has_exist_login), () -> loginWithBoundToken(boundException)).show();

    }

    public static void startForResult(Activity activity) {
        Intent intent = new Intent(activity, BindMobileActivity.class);
        // 99 is the request code the caller must match in onActivityResult.
        activity.startActivityForResult(intent, 99);
    }

    public static void startFromLogin(Context context) {
        context.startActivity(new Intent(context, BindMobileActivity.class)
                .putExtra("is_bind_phone_num_from_login", true));
    }

    private void openUserInfoSetting() {
        SettingUserInfoActivity.start(this);
    }

    @Override
    protected void initView() {
        fromLogin = getIntent().getBooleanExtra("is_bind_phone_num_from_login", false);
        ((ActivityBindMobileBinding) binding).tvGetCode.setOnClickListener(this);
        ((ActivityBindMobileBinding) binding).tvLogin.setOnClickListener(this);

        ((ActivityBindMobileBinding) binding).etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a full-length number is checked; any other length keeps the code button
                // disabled.
                if (s.length() == maxPhoneLength) {
                    ((ActivityBindMobileBinding) binding).tvGetCode.setEnabled(PhoneValidator.isValidPhone(s.toString()));
                    hideKeyboard(((ActivityBindMobileBinding) binding).etPhone);
                } else {
                    ((ActivityBindMobileBinding) binding).tvGetCode.setEnabled(false);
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
        ((ActivityBindMobileBinding) binding).etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters is treated as a complete code, so the keyboard is hidden then.
                if (s.length() == 6) {
                    hideKeyboard(((ActivityBindMobileBinding) binding).etCode);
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

    public void sendVerifyCode() {
        // Relies on countryCode and phoneNumber set by updateLoginButton; both stay null until a
        // field has been edited.
        String phoneNum = countryCode + phoneNumber;
        ClipboardUtil.saveLoginInfo(phoneNum);
        // Verify code type 2 is used here, type 1 on the login screen.
        RetrofitUtil.getInstance().getProxy(IUserService.class).getVerifyCode(phoneNum,2).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        ToastUtil.showText(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {

                    }

                });
        // The countdown starts before the request finishes, so it runs even when sending fails.
        startCountdown();
    }

    @Override
    public void onClick(View view) {
        if (view == ((ActivityBindMobileBinding) binding).tvGetCode) {
            sendVerifyCode();
        } else if (view == ((ActivityBindMobileBinding) binding).tvLogin) {
            bindPhone();
        }
    }

    @Override
    protected void initData() {
        ((ActivityBindMobileBinding) binding).etPhone.setHint(String.format(getResources().getString(R.string.input_phone_hint), String.valueOf(maxPhoneLength)));
    }
}
