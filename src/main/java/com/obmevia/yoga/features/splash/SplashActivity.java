/*
 * Splash screen that decides where to go after a short delay. initData creates the handler, and
 * checkLoginStatus sets loggedIn from the stored userId and login flag, refreshes user info in the
 * background for logged-in users, and then posts MSG_SHOW_AGREEMENT. Until "first_agreement" is
 * stored, the handler shows the agreement dialog. After that, a logged-in user gets
 * MSG_JUMP_TO_MAIN and everyone else goes to LoginActivity. MSG_JUMP_TO_MAIN opens MainActivity
 * and binds the push alias when a sysToken is stored; otherwise it logs out. All delays are
 * shorter from Android 12 (S) on.
 */
package com.obmevia.yoga.features.splash;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySplashBinding;
import com.obmevia.yoga.features.dialog.UserAgreementDialog;
import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.model.user.LoginFlag;
import com.obmevia.yoga.net.model.user.UserModel;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.igexin.sdk.PushManager;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.SoftReference;

/**
 * 启动页
 */
public class SplashActivity extends TitleBarActivity<ActivitySplashBinding> {

    /**
     * Base delay in milliseconds; below Android 12 the agreement check waits 700 ms and the jump
     * to main waits 800 ms.
     */
    private static final long SPLASH_DELAY = 800L;
    private static final int MSG_JUMP_TO_MAIN = 1;
    private static final int MSG_SHOW_AGREEMENT = 2;

    /**
     * Created in initData before the first message is posted; onDestroy clears its queue so no
     * navigation runs after the screen is gone.
     */
    private SplashHandler handler;
    private MMKV mmkv;
    /**
     * Set by checkLoginStatus before any message is posted, then read by the handler and by
     * saveAgreement.
     */
    private boolean loggedIn;
    private UserAgreementDialog agreementDialog;

    @Override
    protected void initView() {
        getImmersionBar()
                .statusBarColor(2131099741)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false)
                .init();
        mmkv = MMKV.defaultMMKV();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending message and callback on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void initData() {
        handler = new SplashHandler(this);
        checkLoginStatus();
    }

    /**
     * Static and holding only a SoftReference, so queued messages do not keep the activity
     * strongly reachable. It is built on the main thread in initData, so messages run there.
     */
    private static class SplashHandler extends Handler {
        private final SoftReference<SplashActivity> activityRef;

        public SplashHandler(SplashActivity activity) {
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            SplashActivity activity = activityRef.get();
            // Messages that arrive after the activity is collected, finishing or destroyed are
            // dropped.
            if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            if (message.what == MSG_JUMP_TO_MAIN) {
                String sysToken = activity.mmkv.decodeString("sysToken");
                if (!TextUtils.isEmpty(sysToken)) {
                    // The push alias is the stored userId turned into a string.
                    PushManager.getInstance().bindAlias(activity.getApplicationContext(), "" + MMKV.defaultMMKV().decodeLong("userId"));
                    MainActivity.launchMainActivity(activity);
                } else {
                    // Without a stored token the session is cleared through logout and the splash
                    // closes.
                    YogaApp.getInstance().logout(true);
                    activity.finish();
                }
            } else if (message.what == MSG_SHOW_AGREEMENT) {
                MMKV base = MMKV.mmkvWithID("base_id");
                // 首次登录必须同意用户协议
                if (base.decodeBool("first_agreement")) {
                    if (activity.loggedIn) {
                        // Example: a logged-in user on Android 12 or later waits 500 ms before
                        // MainActivity; on older versions the wait is 800 ms.
                        activity.handler.sendEmptyMessageDelayed(MSG_JUMP_TO_MAIN, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 500L : SPLASH_DELAY);
                    } else {
                        LoginActivity.start(activity);
                        activity.finish();
                    }
                } else {
                    // On first use the dialog decides the next step: confirm leads to
                    // saveAgreement, cancel finishes the screen.
                    activity.showUserAgreement();
                }
            }
        }
    }

    private void showUserAgreement() {
        // The dialog instance is reused, but its listener is set again on every call.
        if (agreementDialog == null) {
            agreementDialog = new UserAgreementDialog(this);
        }
        agreementDialog.setOnSelectedListener(new UserAgreementDialog.AgreementListener() {
            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onConfirm() {
                saveAgreement();
            }
        });

        // Back press and outside touches cannot dismiss the dialog, so the user must either
        // confirm or cancel.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(agreementDialog)
                .show();
    }

    private void saveAgreement() {
        MMKV base = MMKV.mmkvWithID("base_id");
        // Stored before the SDKs start so that later launches skip the dialog and go through the
        // handler's stored-agreement branch.
        base.encode("first_agreement", true);

        // 初始化第三方
        YogaApp.getInstance().initThirdPartySdks();
        // Same branching as the handler uses once the agreement is already stored.
        if (loggedIn) {
            // 首次使用已经登录
            handler.sendEmptyMessageDelayed(MSG_JUMP_TO_MAIN, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 500L : SPLASH_DELAY);
        } else {
            LoginActivity.start(this);
            finish();
        }
    }

    private void checkLoginStatus() {
        long userId = mmkv.decodeLong("userId");
        // Counts as logged in only with a positive userId and a login flag that LoginFlag treats
        // as complete; for example, userId 42 with an incomplete flag is sent to login.
        this.loggedIn = userId > 0 && LoginFlag.isUserInfoComplete(mmkv.decodeInt("login_flag"));

        // Only logged-in users trigger the background user-info request, and navigation does not
        // wait for it.
        if (loggedIn) {
            // 登录状态下更新用户信息
            UserInfoObservable.getUserInfo()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<HttpResponse<UserModel>>() {

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onNext(@NonNull HttpResponse<UserModel> response) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        // Posted whether or not the user is logged in; the delay is 10 ms on Android 12 or later
        // and 800 − 100 = 700 ms otherwise.
        handler.sendEmptyMessageDelayed(MSG_SHOW_AGREEMENT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? 10L : SPLASH_DELAY -100);
    }
}
