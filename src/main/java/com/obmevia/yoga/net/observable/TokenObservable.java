/*
 * Wraps Retrofit token and login calls in RxJava observables that pass each response through
 * unchanged and, on success, write the results into the default MMKV store under fixed string
 * keys. Login writes sysToken, token and check_code; refreshToken later reads sysToken and
 * overwrites token and check_code, so a successful login has to come before any refresh. The
 * storage token is served from MMKV while it is unexpired, and otherwise it is fetched and cached
 * with a 90-minute lifetime. Failed responses are still emitted, just without touching the cache.
 */
package com.obmevia.yoga.net.observable;

import android.text.TextUtils;

import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ITokenService;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.token.IMTokenResponse;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.token.QiniuTokenResponse;
import com.obmevia.yoga.net.model.token.UserTokenModel;
import com.tencent.mmkv.MMKV;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class TokenObservable {
    public static void saveToCache(LoginTokenModel tokenModel) {
        MMKV kv = MMKV.defaultMMKV();

        // A null payload leaves every cached key as it was.
        if (tokenModel == null) {
            return;
        }
        kv.encode("moveId", tokenModel.getMoveId());
        kv.encode("check_code", tokenModel.getCheckCode());
        kv.encode("token", tokenModel.getToken());
        kv.encode("sysToken", tokenModel.getSysToken());
        kv.encode("userId", tokenModel.getUid());
        kv.encode("login_flag", tokenModel.getFlag());
    }

    /**
     * map runs once per emission, so caching happens only when a subscriber triggers the request,
     * and the response object is returned as is either way.
     */
    public static Observable<HttpResponse<LoginTokenModel>> getWeChatLogin(String authCode, long inviCode) {
        return RetrofitUtil.getInstance().getProxy(ITokenService.class).getWXLogin(authCode, inviCode)
                .map(response -> {
                    if (response.success()) {
                        saveToCache(response.getData());
                    }
                    return response;
                });
    }

    public static Observable<HttpResponse<LoginTokenModel>> phoneNumLogin(String phoneNum, String verifyCode
            , long invitationCode) {
        return RetrofitUtil.getInstance().getProxy(IUserService.class).login(phoneNum, verifyCode
                , invitationCode).map(response -> {
            if (response.success()) {
                saveToCache(response.getData());
            }
            return response;
        });
    }

    public static Observable<IMTokenResponse> getIMToken() {
        return RetrofitUtil.getInstance().getProxy(ITokenService.class).getIMToken().map(response -> {
            if (response.success()) {
                // 缓存NTES token
                MMKV kv = MMKV.defaultMMKV();
                kv.encode("im_token", response.getImToken());
            }
            return response;
        });
    }

    public static Observable<QiniuTokenResponse> getQiuToken() {
        Observable<QiniuTokenResponse> getLocalCache = Observable.create((ObservableEmitter<QiniuTokenResponse> e) -> {
            MMKV kv = MMKV.defaultMMKV();
            String token = kv.decodeString("qn_token");
            long expireTime = kv.decodeLong("qn_token_expiration");
            // An empty token, or a current time at or past the stored expiry, falls through to
            // onComplete.
            if (!TextUtils.isEmpty(token) && System.currentTimeMillis() < expireTime) {
                QiniuTokenResponse response = new QiniuTokenResponse();
                response.errCode = ErrCode.SUCCESS.Code();
                response.setQiniuToken(token);
                e.onNext(response);
            } else {
                // Completing without an item lets concat move on to the network request, because
                // concat subscribes to its second source only after the first one completes.
                e.onComplete();
            }
        });
        Observable<QiniuTokenResponse> getNetworkResponse = RetrofitUtil.getInstance()
                .getProxy(ITokenService.class).getQiNiuToken().map(response -> {
                    if (response.success()) {
                        // The expiry is the save time plus 90 * 60 * 1000 = 5,400,000 ms, so a
                        // token saved at time T is reused until T + 5,400,000.
                        MMKV kv = MMKV.defaultMMKV();
                        // 缓存七牛TOKEN
                        kv.encode("qn_token", response.getQiniuToken());
                        // 设置1小时30分钟后过期去获取新的
                        kv.encode("qn_token_expiration", System.currentTimeMillis() + 90 * 60 * 1000L);
                    }
                    return response;
                });
        return Observable.concat(getLocalCache, getNetworkResponse);
    }

    public static Observable<HttpResponse<UserTokenModel>> refreshToken() {
        // sysToken is read from MMKV when refreshToken() is called, not when the observable is
        // subscribed, so a value written later is not seen by an observable that was already
        // built.
        return RetrofitUtil.getInstance().getProxy(ITokenService.class)
                .refreshToken(MMKV.defaultMMKV().decodeString("sysToken")).map(response -> {
                    // sysToken itself is not replaced here; only token and check_code are.
                    if (response.success() && response.getData() != null) {
                        MMKV.defaultMMKV().encode("token", response.getData().getToken());
                        MMKV.defaultMMKV().encode("check_code", response.getData().getCheckCode());
                    }
                    return response;
                });
    }
}
