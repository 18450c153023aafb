/*
 * Sets up the application process. onCreate records the instance, initialises MMKV before any
 * store is read, saves the version name and subscribes to the logout event. It starts the
 * third-party SDKs only when the "base_id" store shows the agreement was accepted.
 * initThirdPartySdks is guarded by a flag, so onCreate and SplashActivity can both reach it and
 * the SDKs still start once. logout removes only the session keys from the default store, then
 * opens the login screen and finishes every other tracked screen.
 */
package com.obmevia.yoga;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.obmevia.yoga.features.im.IMManager;
import com.obmevia.yoga.features.login.LoginActivity;
import com.obmevia.yoga.getui.GeTuiIntentService;
import com.obmevia.yoga.net.event.Event;
import com.igexin.sdk.PushManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mmkv.MMKV;

import app.common.ActivityStack;
import app.common.CrashHandler;

/**
 * Application: the MMKV stores, the third-party SDKs and the app-wide logout.
 */
public class YogaApp extends Application {

    /**
     * Keys of the login session in the default MMKV store: the tokens written by TokenObservable,
     * the profile written by UserInfoObservable, the cached IM and Qiniu tokens and the phone-code
     * pair read by HttpsInterceptor. Settings of the device (agreement, camera choice) live in the
     * "base_id" store and stay.
     */
    private static final String[] SESSION_KEYS = {
            "moveId", "check_code", "token", "sysToken", "userId", "login_flag",
            "userName", "sex", "region", "portrait", "birthday", "phone",
            "isVip", "open_private", "is_private", "isCoach", "myIdentity", "isGetVip",
            "vip_expired_time", "curatorId", "saleId", "giftValue", "coachHasVip", "coachExpiredTime",
            "im_token", "qn_token", "qn_token_expiration", "phone_code", "sysCodeToken"
    };

    /**
     * Set in onCreate, so getInstance returns null before the application object has been created.
     */
    private static YogaApp instance;

    /**
     * City the device was located in; compared with the stored city by the schedule screens.
     * Null until a location arrives.
     */
    public String channel;
    /**
     * City the device was located in; compared with the stored city by the booking screens. Null
     * until a location arrives.
     */
    public String locationCity;

    /**
     * Becomes true on the first initThirdPartySdks call and stays true for the life of the
     * process.
     */
    private boolean thirdPartyReady;

    public static YogaApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before saveAppVersion and before the stores below are read, since both go
        // through MMKV.
        MMKV.initialize(this);
        saveAppVersion();

        // GsonResponseBodyConverter clears sysToken and posts this when the server reports the
        // system token invalid: the session ended elsewhere, so the user is sent to login with the
        // "login state changed" notice. Several failing requests post it several times; only the
        // first finds a session to end. The app of the moment ends it: under Robolectric every
        // test makes a new app while the bus, and the observers of earlier apps, stay.
        LiveEventBus.get(Event.LOGOUT, String.class).observeForever(value -> {
            // logout removes userId along with the other session keys, so after the first post
            // decodeLong returns its default of 0 and later posts do nothing.
            if (MMKV.defaultMMKV().decodeLong("userId") > 0) {
                getInstance().logout(true);
            }
        });

        // Before the user agrees to the agreement nothing is started; SplashActivity calls
        // initThirdPartySdks once they agree.
        if (MMKV.mmkvWithID("base_id").decodeBool("first_agreement")) {
            initThirdPartySdks();
        }
    }

    /**
     * Starts crash logging, activity tracking, push and IM. Safe to call more than once; only the
     * first call does anything.
     */
    public void initThirdPartySdks() {
        if (thirdPartyReady) {
            return;
        }
        // The flag is set before the calls, so if one of the inits below throws, later calls still
        // return early and nothing is retried.
        thirdPartyReady = true;
        CrashHandler.getInstance().init(this);
        // logout finishes screens through ActivityStack, and the application is registered with it
        // only here.
        ActivityStack.getInstance().register(this);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GeTuiIntentService.class);
        IMManager.getInstance().init(this);
    }

    /**
     * Ends the local session and shows the login screen in place of every open screen.
     *
     * @param kicked true when the session was ended from outside (token invalid); the login screen
     *               then explains that the login state changed
     */
    public void logout(boolean kicked) {
        // Only SESSION_KEYS are removed; other keys in the default store, such as app_version, are
        // kept.
        MMKV.defaultMMKV().removeValuesForKeys(SESSION_KEYS);
        // Started before the others are finished, so the task is never left empty.
        LoginActivity.startKicked(this, kicked);
        ActivityStack.getInstance().finishActivitiesExcept(LoginActivity.class);
    }

    /**
     * HttpsInterceptor and VersionUpdateUtil read the version name under "app_version".
     */
    private void saveAppVersion() {
        try {
            // Flags of 0 ask for no extra package data; only versionName is read.
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            MMKV.defaultMMKV().encode("app_version", info.versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }
}
