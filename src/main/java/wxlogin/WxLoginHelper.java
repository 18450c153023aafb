/*
 * Runs WeChat sign-in for one screen and reports each step through the WxLoginCallback given at
 * construction. login() sends an authorization request to the installed WeChat app. The code
 * WeChat returns is then passed to handleAuthCode, which runs the token exchange on the I/O pool
 * and, for an account with a phone number, also the profile request. Results reach the main thread
 * as onLoginStart, then at most one of success, profile setup or error, then onLoginEnd. The
 * loginToken field is written inside the flatMap and read in onNext, so the decision always uses
 * the token from the same call chain.
 */
package wxlogin;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.token.LoginTokenModel;
import com.obmevia.yoga.net.model.user.LoginFlag;
import com.obmevia.yoga.net.observable.TokenObservable;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.storage.WeChatShare;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;


/**
 * WeChat log-in: {@link #login()} asks the WeChat app for an auth code, which comes back through
 * WXEntryActivity as the "WXLoginEvent" bus event; the screen hands it to
 * {@link #handleAuthCode(String)}, which exchanges it for a session and reports where to go next.
 */
public class WxLoginHelper {
    /**
     * Used to reach the WeChat API, and checked before each result callback so that a closed
     * screen is not told anything.
     */
    private final Activity activity;
    private final WxLoginCallback callback;
    /**
     * Set when the exchange answers; a phone-less account skips the profile request.
     */
    private LoginTokenModel loginToken;

    public WxLoginHelper(Activity activity, WxLoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Without the WeChat app there is nobody to ask: the user is told so and the attempt ends.
     */
    public void login() {
        // A null API ends the attempt at once; onLoginStart was never called, so onLoginEnd is the
        // only callback in this case.
        IWXAPI wxApi = WeChatShare.installedApi(activity);
        if (wxApi == null) {
            callback.onLoginEnd();
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks WeChat for user-info authorization, and WeChat echoes the state string
        // back with its response; sendReq only hands the request over, and the auth code comes
        // back later, not here.
        req.scope = "snsapi_userinfo";
        req.state = "yoga_app";
        wxApi.sendReq(req);
    }

    /**
     * Logs in with the code (the session is stored by TokenObservable), then, for an account with
     * a phone number, loads the profile before deciding.
     */
    public void handleAuthCode(String code) {
        // Called before any request, and matched by onLoginEnd from either onComplete or onError.
        callback.onLoginStart();
        // The log-in time is in seconds, as in the phone log-in.
        TokenObservable.getWeChatLogin(code, System.currentTimeMillis() / 1000)
                .<HttpResponse<?>>flatMap(response -> {
                    loginToken = response.getData();
                    if (loginToken == null || !loginToken.isHasPhoneNum()) {
                        return Observable.just(response);
                    }
                    return UserInfoObservable.getUserInfo();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<?>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<?> response) {
                        // A closing screen gets no result here, but onComplete still calls
                        // onLoginEnd.
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return;
                        }
                        // Failed replies never come here: the response converter throws them.
                        if (loginToken == null) {
                            // A successful reply that carries no token data is reported as a
                            // runtime error.
                            callback.onLoginError(ErrCode.RUNTIME_ERR);
                        } else if (!loginToken.isHasPhoneNum()) {
                            // An account with no phone number goes to profile setup with false;
                            // its profile request was skipped in the flatMap.
                            callback.onProfileSetupRequired(false);
                        } else if (LoginFlag.isUserInfoComplete(loginToken.getFlag())) {
                            callback.onLoginSuccess();
                        } else {
                            callback.onProfileSetupRequired(true);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error is shown only to a live screen, but onLoginEnd is called
                        // either way, so every onLoginStart is matched.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            // An ApiException's server code is mapped through ErrCode.getErrCode;
                            // any other throwable becomes RUNTIME_ERR.
                            callback.onLoginError(e instanceof ApiException
                                    ? ErrCode.getErrCode(((ApiException) e).getErrCode()) : ErrCode.RUNTIME_ERR);
                        }
                        callback.onLoginEnd();
                    }

                    @Override
                    public void onComplete() {
                        // Completion comes after onNext, so onLoginEnd runs after the result
                        // callback.
                        callback.onLoginEnd();
                    }
                });
    }
}
