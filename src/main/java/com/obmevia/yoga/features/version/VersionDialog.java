/*
 * Centered popup that shows a release's title and change log. On confirm it either opens the app
 * market, when the stored channel is "huawei", or downloads the APK in-app with its progress shown
 * in the dialog. The constructor stores the activity and VersionVo, and onCreate binds the layout,
 * wires both buttons and hides the progress views. Starting an update swaps the buttons for the
 * progress bar and text, then builds a DownloadManager whose listener feeds percent values back
 * into the same binding. Both the cancel path and the update path write the current time to
 * "version_ignore_time" in MMKV.
 */
package com.obmevia.yoga.features.version;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.azhon.appupdate.manager.DownloadManager;
import com.obmevia.yoga.R;
import com.obmevia.yoga.databinding.VersionDialogBinding;
import com.obmevia.yoga.net.model.version.VersionVo;
import com.lxj.xpopup.core.CenterPopupView;
import com.tencent.mmkv.MMKV;

import app.common.ClipboardUtil;

import app.storage.CacheFiles;

import java.io.File;
import java.util.Locale;

import download.DownloadListenerAdapter;

/**
 *
 * 版本升级提示框
 */
public class VersionDialog extends CenterPopupView {
    /**
     * Set in onCreate and null before it, so the click handlers and the download listener assume
     * onCreate has already run.
     */
    private VersionDialogBinding binding;
    private Activity activity;
    private VersionVo versionVo;

    /**
     * Builds a fresh DownloadManager on each call from versionVo. Forced-upgrade mode follows
     * isForceUpdate, the APK file name is built from the latest version string, and
     * listenerAdapter receives the progress and finish callbacks.
     */
    private void download() {
        new DownloadManager
                .Builder(activity)
                .jumpInstallPage(true)
                .showNotification(true)
                .forcedUpgrade(versionVo.isForceUpdate())
                .onDownloadListener(listenerAdapter)
                .apkName(CacheFiles.buildApkFileName(versionVo.getLatestVersion()))
                .apkUrl(versionVo.getFullPath())
                .smallIcon(2131230853)
                .apkVersionName(versionVo.getLatestVersion())
                .apkDescription(versionVo.getChangeLog())
                .build().download();
    }

    /**
     * Passed to the download manager, but it reads this dialog's binding, so its callbacks only
     * work after onCreate.
     */
    public DownloadListenerAdapter listenerAdapter = new DownloadListenerAdapter() {

        @Override
        public void onFinish(@NonNull File file) {
            super.onFinish(file);
            // When the popup's dialog is null, the views are left untouched.
            if (VersionDialog.this.dialog == null) {
                return;
            }
            dismiss();
            // Cancel comes back only for optional updates, while update is always made visible
            // again.
            if (!versionVo.isForceUpdate()) {
                binding.tvCancel.setVisibility(View.VISIBLE);
            }
            binding.tvUpdate.setVisibility(View.VISIBLE);
        }

        @Override
        public void onProgress(int total, int progress) {
            // Example: progress 450 of total 900 gives 0.5 × 100 = 50. The value is computed
            // before the showing check, which only guards the view updates.
            int percent = (int) ((((double) progress / total) * 100));
            if (dialog == null || !dialog.isShowing()) {
                return;
            }
            // At 100% the bar and text are left as they are. Optional updates get the cancel
            // button back, while forced updates get the update button back and the popup is
            // dismissed.
            if (percent >= 100) {
                if (!versionVo.isForceUpdate()) {
                    binding.tvCancel.setVisibility(View.VISIBLE);
                } else {
                    binding.tvUpdate.setVisibility(View.VISIBLE);
                    VersionDialog.this.dismiss();
                }
            } else {
                binding.progressbar.setProgress(percent);
                binding.tvProgress.setText(String.format(Locale.US, "%d%%", percent));
            }
        }
    };

    private void bindClickListeners() {
        binding.tvCancel.setOnClickListener(this::onCancelClick);
        binding.tvUpdate.setOnClickListener(this::onUpdateClick);
    }

    private void startUpdate() {
        // INVISIBLE keeps the update button's space in the layout, while cancel uses GONE. For
        // forced updates, bindData has already hidden cancel.
        binding.tvUpdate.setVisibility(View.INVISIBLE);
        if (!versionVo.isForceUpdate()) {
            binding.tvCancel.setVisibility(View.GONE);
        }
        binding.progressbar.setVisibility(View.VISIBLE);
        binding.tvProgress.setVisibility(View.VISIBLE);
        MMKV.defaultMMKV().encode("version_ignore_time", System.currentTimeMillis());
        download();
    }

    private void onCancelClick(View v) {
        ignoreUpdate();
    }

    private void onUpdateClick(View v) {
        //华为渠道不走应用内下载
        if ("huawei".equals(MMKV.defaultMMKV().decodeString("app_channel"))) {
            ClipboardUtil.openAppMarket(activity);
            ignoreUpdate();
        } else {
            startUpdate();
        }
    }

    private void ignoreUpdate() {
        MMKV.defaultMMKV().encode("version_ignore_time", System.currentTimeMillis());
        dismiss();
    }

    private void bindData() {
        binding.tvTitle.setText(versionVo.getTitle());
        // Forced updates hide cancel, so this dialog offers no way to skip them.
        binding.tvCancel.setVisibility(versionVo.isForceUpdate() ? View.GONE : View.VISIBLE);
        binding.tvContent.setText(versionVo.getChangeLog());
        //  检查更新对话框
        binding.progressbar.setMax(100);
        binding.progressbar.setVisibility(View.GONE);
        binding.tvProgress.setVisibility(View.GONE);
    }


    public VersionDialog(@NonNull Activity activity, VersionVo versionVo) {
        super(activity);
        this.activity = activity;
        this.versionVo = versionVo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The binding must exist before the click wiring and data binding below use it.
        binding = VersionDialogBinding.bind(getPopupImplView());
        bindClickListeners();
        bindData();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.version_dialog;
    }

    public VersionDialog(@NonNull Context context) {
        super(context);
    }
}
