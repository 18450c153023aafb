/*
 * Sets up the NetEase IM client and logs the current user in, using a user id and IM token kept in
 * MMKV. init must run first: it opens the default MMKV store, passes any stored credentials to
 * NIMClient.init, and registers CustomAttachParser for custom message payloads. imLogin resets the
 * retry flag and fetches a token through TokenObservable. doIMLogin then logs in with the id and
 * token read back from MMKV. When a login fails, the stored token is cleared and the
 * fetch-and-login path runs one more time.
 */
package com.obmevia.yoga.features.im;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obmevia.yoga.features.im.extension.CustomAttachParser;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.net.model.token.IMTokenResponse;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.tencent.mmkv.MMKV;

import io.reactivex.schedulers.Schedulers;

import utils.ScreenUtils;
import utils.StorageUtils;

import io.reactivex.observers.DisposableObserver;

public class IMManager {

    /**
     * Default MMKV store holding "userId" and "im_token". It is null until init runs, so every
     * other method needs init to have been called.
     */
    private MMKV kv;

    /**
     * volatile so that a write made inside a login callback is seen by whichever thread next
     * starts imLogin or a retry.
     */
    private volatile boolean imRetried;

    private IMManager() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization runs that creation once.
     */
    public static class InstanceHolder {
        public static IMManager INSTANCE = new IMManager();
    }

    public static IMManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Returns credentials only when a positive user id and a non-empty token are both stored; for
     * example, userId 42 with token "abc" gives account "42". Otherwise it returns null, which is
     * what happens after onFailed has cleared the token.
     */
    private LoginInfo getLoginInfo() {
        if (kv.decodeLong("userId") > 0 && !TextUtils.isEmpty(kv.decodeString("im_token"))) {
            return new LoginInfo(String.valueOf(kv.decodeLong("userId")), kv.decodeString("im_token"));
        }
        return null;
    }


    /**
     * Notifications open MainActivity, and the LED blinks green, 1000 ms on and 1500 ms off. SDK
     * files go under the app storage path.
     */
    private SDKOptions options(Context context) {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = MainActivity.class;
        config.notificationSmallIconId = 2131230820;
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        config.notificationSound = "android.resource://com.netease.nim.demo/raw/msg";
        options.statusBarNotificationConfig = config;

        options.sdkStorageRootPath = StorageUtils.getStoragePath(context);

        options.preloadAttach = true;

        // Integer half of the screen width in pixels; a 1080 px wide screen gives 540.
        options.thumbnailSize = ScreenUtils.getScreenSize(context).x / 2;

        options.useXLog = false;

        options.asyncInitSDK = true;

        options.reducedIM = false;

        options.disableAwake = true;

        return options;
    }

    public void init(Context context) {
        kv = MMKV.defaultMMKV();
        // getLoginInfo reads kv, so the store must be opened on the line before.
        NIMClient.init(context, getLoginInfo(), options(context));
        // Registered right after init, so incoming custom attachments are turned into the
        // subclasses keyed by CustomAttachmentType.
        NIMClient.getService(MsgService.class).registerCustomAttachmentParser(new CustomAttachParser());
    }

    /**
     * Entry point for a fresh login: clearing imRetried gives this attempt its own single retry.
     */
    public void imLogin() {
        imRetried = false;
        getIMTokenAndLogin();

    }

    /**
     * 获取IM Token并登录
     */
    public void getIMTokenAndLogin() {

        // The token response itself is not read here, because doIMLogin takes account and token
        // from kv. onError does nothing, so a failed fetch ends this attempt without a login call.
        TokenObservable.getIMToken()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new DisposableObserver<IMTokenResponse>() {
                    @Override
                    public void onNext(@NonNull IMTokenResponse response ) {
                        doIMLogin();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * synchronized so that the kv reads and the login call from overlapping token fetches run one
     * after another.
     */
    private synchronized void doIMLogin() {
        // A missing id decodes as 0, which gives the account "0".
        final String account = String.valueOf(
                kv.decodeLong("userId"));
        final String token = kv.decodeString("im_token");
        // 登录
        LoginInfo info = new LoginInfo(account, token);
        RequestCallback callback = new RequestCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo param) {
                // Success clears the flag, so a later failure in the same session may retry once
                // again.
                imRetried = false;
            }

            @Override
            public void onFailed(int code) {
                //清空 imToken, 重新走一遍流程拿token
                kv.encode("im_token", "");
                // A failed login clears the token and asks again once; a server that keeps
                // rejecting does not cause an endless loop.
                if (!imRetried) {
                    imRetried = true;
                    getIMTokenAndLogin();
                }
            }

            @Override
            public void onException(Throwable exception) {

            }
        };

        // The result arrives asynchronously through callback. onException does nothing, so an
        // exception leads to no retry.
        NIMClient.getService(AuthService.class).login(info)
                .setCallback(callback);
    }

}
