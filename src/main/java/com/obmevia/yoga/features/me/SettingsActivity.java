/*
 * Settings screen that routes each row tap to another screen, a confirmation popup or an update
 * check, and keeps two local values on display: the installed version name and the cache directory
 * size. Every tap passes through one throttle check before it is dispatched by view identity. The
 * back-camera switch reads and writes the "ai_back_camera" flag in the "base_id" MMKV store, so
 * the choice persists across launches. Logout sends the stored token to the user service and hands
 * off to the app-wide logout only when that call emits a response.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CompoundButton;

import com.obmevia.yoga.R;
import com.obmevia.yoga.YogaApp;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySettingBinding;
import com.obmevia.yoga.features.web.AgentWebActivity;
import com.obmevia.yoga.net.Api;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import app.common.VersionUpdateUtil;
import app.storage.CacheFiles;
import app.storage.ClickThrottle;
import app.storage.FileSizes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import toast.ToastUtil;

public class SettingsActivity extends TitleBarActivity<ActivitySettingBinding> implements View.OnClickListener {

    /**
     * Every row shares this activity as its listener, so a new row needs both a line here and a
     * matching branch in onClick.
     */
    @Override
    protected void initView() {
        binding.tvAccount.setOnClickListener(this);
        binding.tvCache.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvCardAgreement.setOnClickListener(this);
        binding.tvPrivacy.setOnClickListener(this);
        binding.tvContactUs.setOnClickListener(this);
        binding.tvVersion.setOnClickListener(this);
        binding.tvLogout.setOnClickListener(this);
        binding.tvNotify.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap is dropped before any branch runs whenever ClickThrottle.isFastClick() returns
        // true.
        if (ClickThrottle.isFastClick()) return;
        if (v == binding.tvAccount) {
            AccountManagerActivity.start(this);
        } else if (v == binding.tvCache) {
            showClearCacheDialog();
        } else if (v == binding.tvService) {
            AgentWebActivity.start(this, Api.USER_AGREEMENT);
        } else if (v == binding.tvPrivacy) {
            AgentWebActivity.start(this, Api.PRIVACY_AGREEMENT);
        } else if (v == binding.tvContactUs) {
            // 客服系统
            CustomServiceActivity.start(this);
        } else if (v == binding.tvVersion) {
            VersionUpdateUtil.checkUpdate(this, true);
        } else if (v == binding.tvLogout) {
            showLogoutDialog();
        } else if (v == binding.tvCardAgreement) {
            CardAgreementActivity.start(this);
        } else if (v == binding.tvNotify) {
            NotifyManagerActivity.start(this);
        }
    }

    private void showLogoutDialog() {
        // The confirm listener runs logout only after the user accepts the popup; dismissing it
        // does nothing.
        new XPopup.Builder(this).isDestroyOnDismiss(true)
                .asConfirm(null, getString(R.string.me_personal_data_exit),
                        this::logout).show();
    }

    @Override
    protected void initData() {
        // The camera row is made visible unconditionally here.
        binding.clCamera.setVisibility(View.VISIBLE);

        // If the package lookup throws, the version label keeps whatever text the layout gives it.
        try {
            PackageManager pm = getPackageManager();
            PackageInfo pi = pm.getPackageInfo(this.getPackageName(), 0);
            if (pi != null) {
                String versionName = pi.versionName;
                binding.tvVersionNum.setText(versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // decodeBool without a default reads false when the key was never written, so the switch
        // starts off on a fresh install.
        boolean isBackCamera = MMKV.mmkvWithID("base_id").decodeBool("ai_back_camera");
        binding.cameraSwitch.setChecked(isBackCamera);
        // The listener is attached after setChecked, so restoring the saved state does not write
        // back to MMKV, and only user toggles are stored.
        binding.cameraSwitch.setOnCheckedChangeListener(SettingsActivity::saveAiBackCameraSetting);

        refreshCacheSize();
    }

    /**
     * The signature matches OnCheckedChangeListener so it can be passed as a method reference;
     * only the checked value is stored.
     */
    private static void saveAiBackCameraSetting(CompoundButton compoundButton, boolean checked) {
        MMKV.mmkvWithID("base_id").encode("ai_back_camera", checked);
    }

    // 退出登录
    private void logout() {
        // The token comes from the default MMKV store, not the "base_id" one, and is passed on as
        // stored.
        String token = MMKV.defaultMMKV().decodeString("token");
        RetrofitUtil.getInstance().getProxy(IUserService.class).logout(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    // On failure only a toast is shown, and the local session is left as it was.
                    @Override
                    public void onError(@androidx.annotation.NonNull Throwable e) {
                        ToastUtil.show(R.string.me_personal_error_logout);
                    }

                    @Override
                    public void onComplete() {
                    }

                    // Any emitted response, whatever its contents, triggers the app-wide logout
                    // with false.
                    @Override
                    public void onNext(@androidx.annotation.NonNull BaseResponse baseResponse) {
                        YogaApp.getInstance().logout(false);
                    }
                });
    }

    // 刷新缓存大小
    private void refreshCacheSize() {
        // 缓存文件
        String path = CacheFiles.getCacheDirPath(this);
        // The size is computed synchronously on the calling thread and then formatted for display.
        long fileSize = FileSizes.getPathSize(path);
        String cacheSizeWord = FileSizes.formatSize(fileSize);

        binding.tvCacheNum.setText(cacheSizeWord);
    }

    // 点击清除缓存时候展示提醒Dialog
    private void showClearCacheDialog() {
        new XPopup.Builder(this).isDestroyOnDismiss(true).asConfirm(
                getString(R.string.me_personal_dialog_clear_cache_title),
                getString(R.string.common_tips_not_restore),
                this::clearCache)
                .show();
    }

    // 清除缓存
    private void clearCache() {
        CacheFiles.clearCache(this);
        // Recomputing right after clearing makes the label show what remains in the cache
        // directory.
        refreshCacheSize();
    }

    /**
     * Callers need only a Context, because this screen reads no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SettingsActivity.class));
    }

}
