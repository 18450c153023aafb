/*
 * Asks the server for version info and, on the main thread, shows a VersionDialog popup or a
 * "latest version" toast. The popup appears on a manual check, for a forced update, or when the
 * user has not ignored an update earlier the same day, as decided by isUpdateIgnored from a stored
 * ignore time.
 */
package app.common;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.features.version.VersionDialog;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.version.VersionVo;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.storage.DateUtils;

import toast.ToastUtil;

public class VersionUpdateUtil {

    /**
     * The request sends the fixed app name and the version stored under "app_version"; it runs on
     * the io scheduler and its callbacks run on the main thread, so the popup and toast are built
     * there.
     */
    public static void checkUpdate(final Activity activity, boolean isManual) {
        RetrofitUtil.getInstance()
                .getProxy(IUserService.class)
                .getVersionInfo("YogaNow", MMKV.defaultMMKV().decodeString("app_version"))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<HttpResponse<VersionVo>>() {
                    @Override
                    public void onNext(@NonNull HttpResponse<VersionVo> httpResponse) {
                        VersionVo data = httpResponse.getData();
                        if (null != data) {
                            // A forced update makes the popup modal: back presses and outside
                            // touches do not close it, and autoDismiss(false) keeps it open until
                            // the dialog closes itself.
                            if (isManual || data.isForceUpdate() || !isUpdateIgnored()) {
                                new XPopup.Builder(activity)
                                        .isDestroyOnDismiss(true)
                                        .autoDismiss(false)
                                        .dismissOnBackPressed(!data.isForceUpdate())
                                        .dismissOnTouchOutside(!data.isForceUpdate())
                                        .asCustom(new VersionDialog(activity, data))
                                        .show();
                            }
                        } else {
                            // A null payload is read as "already current"; only a manual check
                            // tells the user with a toast, and an automatic check stays silent.
                            if (isManual) {
                                ToastUtil.show(R.string.version_last);
                            }
                        }
                    }

                    // A failed request runs no code here, so neither manual nor automatic checks
                    // show a message when the network call fails.
                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /** 
     * 上次点击忽略的时间是否今天，目前只做每日一次提示的逻辑
    */
    public static boolean isUpdateIgnored() {
        // The stored value is in milliseconds, since it is divided by 1000 below; a missing key or
        // a value of 0 or less means nothing was ignored.
        long lastUpdateIgnoreTime = MMKV.defaultMMKV().decodeLong("version_ignore_time");
        // Otherwise both times are cut to the start of their day in seconds by DateUtils, and they
        // count as ignored only if the two day starts are equal.
        if (lastUpdateIgnoreTime <= 0) {
            return false;
        }
        //上次忽略和当前在同一天，忽略本次通知
        return DateUtils.getDayStartSeconds(System.currentTimeMillis() / 1000) ==
                DateUtils.getDayStartSeconds(lastUpdateIgnoreTime / 1000);
    }

}
