/*
 * Lets a user set an avatar, nickname and sex and then submit them. initData copies saved values
 * from MMKV into the portraitUrl, userName and sex fields and into the views. Radio clicks and
 * text edits then update those fields, and updateCompleteButton enables the complete button only
 * while a name and a sex are both present. Tapping the avatar opens a single-image picker with
 * cropping, previews the crop, re-encodes it at reduced size and uploads it; the returned key
 * replaces portraitUrl. Tapping complete copies the fields into a request and submits it, which
 * opens the main screen on success, while back returns to login.
 */
package com.obmevia.yoga.features.login;

import engine.PictureImageEngine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import io.reactivex.schedulers.Schedulers;
import app.storage.ClickThrottle;
import app.storage.DisplayUtils;
import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySettingUserInfoBinding;
import com.obmevia.yoga.features.main.MainActivity;
import com.obmevia.yoga.features.photo.ImageCropEngine;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.user.UpdateUserInfoReqBody;
import com.obmevia.yoga.net.observable.UserInfoObservable;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;
import com.lxj.xpopup.XPopup;
import com.tencent.mmkv.MMKV;

import io.reactivex.android.schedulers.AndroidSchedulers;

import upload.QiniuUploader;

import toast.ToastUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * 设置用户信息页
 */
public class SettingUserInfoActivity extends TitleBarActivity<ActivitySettingUserInfoBinding> implements View.OnClickListener {

    /**
     * portraitUrl starts as the saved value and is replaced by the upload key; sex uses 0 for not
     * chosen, 1 for male and 2 for female, matching the radio handlers.
     */
    private String portraitUrl, userName;
    private int sex;
    /**
     * Created on the first complete tap and reused on later taps, so fields set earlier stay on
     * it; submitUserInfo does nothing while it is still null.
     */
    private UpdateUserInfoReqBody updateRequest;
    /**
     * Assigned in initView and read in initData, so initView must run first or the reads fail.
     */
    private MMKV mmkv;

    /**
     * Back navigation does not return to the previous screen: it starts the login screen and
     * finishes this one.
     */
    private void returnToLogin() {
        LoginActivity.start(this);
        finish();
    }

    private void checkPermissionsAndPick() {
        // Both permissions must already be granted for the picker to open directly; if either is
        // missing, a confirmation popup is shown first.
        boolean isAllGranted = XXPermissions.isGranted(this, Permission.CAMERA, Permission.READ_EXTERNAL_STORAGE);
        if (!isAllGranted) {
            // Confirming the popup calls openPictureSelector; dismissing it opens nothing.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("获取存储和相机权限", "允许应用使用存储和相机，应用于头像上传功能",
                            this::openPictureSelector)
                    .show();
        } else {
            openPictureSelector();
        }
    }

    private void openPictureSelector() {
        // The three style objects are configured separately and then attached to selectorStyle
        // before the picker is created.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        // 标题栏背景色
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // 标题下拉箭头
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_arrow_down);
        // 标题栏左侧返回按钮
        titleBarStyle.setTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_black_back);
        // 标题栏字体大小
        titleBarStyle.setTitleTextSize(16);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.text33));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.text_a2));
        titleBarStyle.setDisplayTitleBarLine(false);

        // 状态栏颜色
        mainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        // 状态栏是否黑暗模式
        mainStyle.setDarkStatusBarBlack(true);
        // 设置列表背景色
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.white));
        // 条目之间的间隙
        mainStyle.setAdapterItemSpacingSize(DisplayUtils.dpToPx(this, 2.0F));

        // Slide-up animation on open and slide-down on close.
        selectorStyle.setWindowAnimationStyle(new PictureWindowAnimationStyle(com.luck.picture.lib.R.anim.ps_anim_up_in, com.luck.picture.lib.R.anim.ps_anim_down_out));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);

        // Single selection with direct return means the callback fires as soon as one image is
        // picked and cropped; the camera entry lets the user take a new photo instead.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(PictureImageEngine.createEngine())
                .setCropEngine(new ImageCropEngine(this))
                .isDisplayCamera(true)
                .setLanguage(-1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // In single mode the list holds one item, and the cropped file path is
                        // used rather than the original image.
                        String path = result.get(0).getCutPath();
                        // The circular 200x200 preview is shown straight away and does not depend
                        // on the upload below succeeding.
                        Glide.with(SettingUserInfoActivity.this)
                                .load(path)
                                .override(200, 200)
                                .circleCrop()
                                .into(binding.ivHead);
                        try {
                            // 降低图片尺寸
                            BitmapFactory.Options option = new BitmapFactory.Options();
                            // A sample size of 2 decodes at half width and half height, so a
                            // 1000x1000 crop becomes 500x500, a quarter of the pixels.
                            option.inSampleSize = 2;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, option);
                            if (bitmap != null) {
                                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect; the
                                // bytes are the whole encoded image held in memory.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                byte[] portraitImage = outputStream.toByteArray();
                                uploadPortrait(portraitImage);
                            } else {
                                // decodeFile returns null when the file cannot be read or decoded,
                                // and the user sees a generic error.
                                ToastUtil.showToast(R.string.unknown_err);
                            }
                        } catch (Exception ex) {
                            ToastUtil.showToast(R.string.unknown_err);
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * For example, name "Ann" with sex 0 leaves the button disabled, and choosing either radio
     * button then enables it.
     */
    private void updateCompleteButton() {
        if (TextUtils.isEmpty(userName) || sex == 0) {
            binding.tvComplete.setEnabled(false);
        } else {
            binding.tvComplete.setEnabled(true);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingUserInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * The upload is asynchronous: only a success callback changes portraitUrl, so a failure, or a
     * complete tap before the callback arrives, leaves the earlier value in place.
     */
    private void uploadPortrait(byte[] iconData) {
        QiniuUploader.getInstance().upload(iconData, new QiniuUploader.UploadListener() {
            @Override
            public void onSuccess(String key) {
                portraitUrl = key;
            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    protected void initView() {
        // Default MMKV instance, read in initData for the saved profile values.
        mmkv = MMKV.defaultMMKV();
        binding.rbMale.setOnClickListener(this);
        binding.rbFemale.setOnClickListener(this);
        binding.ivHead.setOnClickListener(this);
        binding.tvComplete.setOnClickListener(this);
    }

    /**
     * The request runs on the IO scheduler and results arrive on the main thread; the loading
     * indicator is dismissed on both success and error. Success opens the main screen without
     * finishing this activity here.
     */
    public void submitUserInfo() {
        if (updateRequest == null) {
            return;
        }
        showLoading();
        UserInfoObservable.updateUserInfo(updateRequest, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse o) {
                        dismissLoading();
                        MainActivity.launchMainActivity(SettingUserInfoActivity.this);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Only ApiException carries a server code to map; any other throwable is
                        // reported as a runtime error.
                        ErrCode errCode = (e instanceof ApiException) ? ErrCode.getErrCode(((ApiException) e).getErrCode()) : ErrCode.RUNTIME_ERR;
                        ToastUtil.showToast(errCode.Msg(SettingUserInfoActivity.this));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour with a return to login.
        returnToLogin();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivHead) {
            checkPermissionsAndPick();
        } else if (v == binding.rbMale) {
            sex = 1;
            updateCompleteButton();
        } else if (v == binding.rbFemale) {
            sex = 2;
            updateCompleteButton();
        } else if (v == binding.tvComplete) {
            // Repeated taps in quick succession are dropped, so a double tap does not send two
            // requests.
            if (ClickThrottle.isFastClick()) return;
            if (updateRequest == null) {
                updateRequest = new UpdateUserInfoReqBody();
            }
            // The portrait is set only when a key or saved value exists; otherwise the request
            // keeps whatever portrait it already had.
            if (!TextUtils.isEmpty(portraitUrl)) {
                updateRequest.setPortraits(portraitUrl);
            }
            updateRequest.setNickname(userName);
            // Country code is always sent as "cn", whatever the user chose.
            updateRequest.setCountryIsoCode("cn");
            updateRequest.setSex(sex);

            submitUserInfo();
        }
    }

    @Override
    protected void initData() {
        // A missing sex key decodes as 0, which leaves both radio buttons unchecked and the
        // complete button disabled.
        portraitUrl = mmkv.decodeString("portrait");
        userName = mmkv.decodeString("userName");
        sex = mmkv.decodeInt("sex");

        // When portraitUrl is null or empty, the placeholder drawable is shown instead.
        Glide.with(this)
                .load(portraitUrl)
                .placeholder(R.drawable.logo_head)
                .override(200, 200)
                .circleCrop()
                .into(binding.ivHead);
        if (!TextUtils.isEmpty(userName)) {
            binding.etName.setText(userName);
        }
        if (sex == 1) {
            binding.rbMale.setChecked(true);
        } else if (sex == 2) {
            binding.rbFemale.setChecked(true);
        }
        // Sets the button state from the loaded values before any edits happen.
        updateCompleteButton();

        // The watcher is added after the saved name is filled in, so from here on every edit goes
        // through it.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is stored untrimmed, so a name of only spaces counts as non-empty for
                // the button check.
                userName = s.toString();
                updateCompleteButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
