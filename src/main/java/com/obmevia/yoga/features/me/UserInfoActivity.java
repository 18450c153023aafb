/*
 * Shows and edits the signed-in user's avatar, nickname, birthday and phone binding, reading the
 * current values from the default MMKV store. initView wires the clickable rows, and initData
 * builds the birthday picker and fills the views. onClick sends each row to an input popup, the
 * photo picker, the date picker or the bind-mobile screen. Every edit ends in updateUserInfo with
 * a type code (1 nickname, 2 portrait URL, 3 birthday), which sends that one field to the server
 * and, on success, refreshes only the matching view from MMKV. Avatar changes go through pick and
 * crop, downscale, PNG encode and upload, then updateUserInfo(2, url).
 */
package com.obmevia.yoga.features.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.customview.popup.InputPopupWindow;
import com.obmevia.yoga.databinding.ActivityUserInfoBinding;
import com.obmevia.yoga.features.login.BindMobileActivity;
import com.obmevia.yoga.features.photo.ImageCropEngine;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ErrCode;
import com.obmevia.yoga.net.exception.ApiException;
import com.obmevia.yoga.net.model.user.UpdateUserInfoReqBody;
import com.obmevia.yoga.net.observable.UserInfoObservable;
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
import com.lxj.xpopup.enums.PopupAnimation;
import com.tencent.mmkv.MMKV;

import engine.PictureImageEngine;
import io.reactivex.observers.DisposableObserver;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtil;
import upload.QiniuUploader;
import app.storage.ClickThrottle;
import app.storage.DateUtils;
import app.storage.DisplayUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class UserInfoActivity extends TitleBarActivity<ActivityUserInfoBinding> implements View.OnClickListener {
    private MMKV kv;
    /**
     * Built once in initData and reused for every birthday tap, so the range and layout are fixed
     * for the life of the screen.
     */
    TimePickerView timePicker;
    /**
     * Birthday in epoch milliseconds that a type-3 update sends; it is reloaded from MMKV each
     * time the picker opens and overwritten when the picker reports a date.
     */
    long birthday;

    /**
     * Starts the screen with no extras, because every shown value is read from MMKV.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // initBirthdayPicker and showUserInfo read kv as soon as initData runs, so it must be
        // assigned before them.
        kv = MMKV.defaultMMKV();

        binding.tvHead.setOnClickListener(this);
        binding.tvNameHint.setOnClickListener(this);
        binding.tvBirthdayHint.setOnClickListener(this);
        binding.tvPhoneHint.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        initBirthdayPicker();
        showUserInfo();

    }

    @Override
    public void onClick(View v) {

        // Drops rapid repeated taps so a double tap cannot open two popups, pickers or gallery
        // screens.
        if (ClickThrottle.isFastClick()) {
            return;
        }

        if (v == binding.tvHead) {
            requestPickPhoto();
        } else if (v == binding.tvNameHint) {
            // Type 1 routes the saved text to the nickname field, and the popup starts with the
            // stored name.
            showInputPopup(1, kv.decodeString("userName"));
        } else if (v == binding.tvPhoneHint) {
            // The phone row acts only while no phone is stored; once one is bound a tap does
            // nothing, and showUserInfo hides the arrow.
            if (TextUtils.isEmpty(kv.decodeString("phone"))) {
                BindMobileActivity.startForResult(this);
            }
        } else if (v == binding.tvBirthdayHint) {
            // Resetting from MMKV drops any date picked earlier but not saved, so a later type-3
            // update sends either the stored date or a newly picked one.
            birthday =kv.decodeLong("birthday");
            timePicker.show();
        }
    }

    //输入
    public void showInputPopup(int inputType, String content) {
        InputPopupWindow inputPopupWindow = new InputPopupWindow(this, inputType, content);
        // The listener passes the typed text on with the same inputType, so the popup's type must
        // match the codes updateUserInfo checks.
        inputPopupWindow.setOnSaveListener(newContent -> {
            saveField(inputType, newContent);
        });


        // isDestroyOnDismiss makes every call build a fresh popup with the current content, not
        // reuse an old one.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .popupAnimation(PopupAnimation.ScrollAlphaFromBottom)
                .autoOpenSoftInput(true)
                .asCustom(inputPopupWindow)
                .show();
    }

    /**
     * Only the field for the given type is set on the request body. For type 3 the value argument
     * is ignored and the birthday field is sent, so that field must already hold the chosen date.
     */
    private void updateUserInfo(int type, String value) {
        UpdateUserInfoReqBody qq = new UpdateUserInfoReqBody();
        // 2 根据 type 设置不同字段
        if (type == 1) {
            qq.setNickname(value);
        }
        if (type == 2) {
            qq.setPortraits(value);
        }
        if (type == 3) {
            qq.setBirthday(birthday);
        }
        // The request runs on the io scheduler and its callbacks on the main thread, which the
        // binding updates below need.
        UserInfoObservable.updateUserInfo(qq, false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // The loading view is dismissed before the lifecycle check, so it clears
                        // even when the screen is closing; views are touched only while the
                        // activity is alive.
                        dismissLoading();
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }

                        // 3 根据 type 刷新UI
                        if (type == 1) {
                            // Refreshed views read MMKV, not the submitted value, so they show
                            // whatever is stored there when the response arrives.
                            binding.nameView.setText(kv.decodeString("userName"));
                        } else if (type == 2) {
                            // Same 150×150 circle crop as showUserInfo, so the new avatar looks
                            // like the one drawn at start.
                            Glide.with(UserInfoActivity.this)
                                    .load(kv.decodeString("portrait"))
                                    .override(150, 150)
                                    .circleCrop()
                                    .into(binding.portraitView);
                        } else if (type == 3) {
                            binding.birthdayView.setText(DateUtils.formatWithPattern(kv.decodeLong("birthday"), "yyyy-MM-dd"));
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        // Failures other than ApiException fall back to RUNTIME_ERR; API error
                        // codes are mapped through ErrCode.getErrCode to a message for the toast.
                        ErrCode errCode = ErrCode.RUNTIME_ERR;
                        if (e instanceof ApiException) {
                            errCode = ErrCode.getErrCode(((ApiException) e).getErrCode());
                        }
                        ToastUtil.show(errCode.Msg(UserInfoActivity.this));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void requestPickPhoto() {
        // The prompt is skipped only when both camera and storage are already granted; otherwise a
        // confirm dialog explains their use and opens the gallery only after the user confirms.
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .asConfirm("获取存储和相机权限", "允许应用使用存储和相机，应用于头像上传功能", this::openGallery).show();
        } else {
            openGallery();
        }
    }

    private void openGallery() {
        // Styling: white title bar and list background, dark status-bar icons, 2dp item spacing,
        // and slide-up / slide-down window animations.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        // 标题栏背景
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_orange_arrow_up);
        titleBarStyle.setTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_black_back);
        titleBarStyle.setTitleTextSize(16);
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.ps_color_black));
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.ps_color_53575e));
        titleBarStyle.setDisplayTitleBarLine(false);

        SelectMainStyle mainStyle = new SelectMainStyle();
        mainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.ps_color_white));
        mainStyle.setDarkStatusBarBlack(true);
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.ps_color_white));
        mainStyle.setAdapterItemSpacingSize(DisplayUtils.dpToPx(this, 2.0F));
        selectorStyle.setWindowAnimationStyle(new PictureWindowAnimationStyle(com.luck.picture.lib.R.anim.ps_anim_up_in, com.luck.picture.lib.R.anim.ps_anim_down_out));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        // Images only, one selection that returns right after cropping, with a camera tile in the
        // grid; the crop engine writes the file read through getCutPath below.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(PictureImageEngine.getInstance())
                .setCropEngine(new ImageCropEngine(this))// 设置裁剪引擎
                .isDisplayCamera(true)
                .setLanguage(-1)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // In single selection mode index 0 is the one chosen item, and getCutPath
                        // is its cropped file.
                        String imageUrl = result.get(0).getCutPath();
                        try {
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inSampleSize = 2; // 将原始图像的尺寸缩小为原来的1/4，以减少内存占用
                            // Each side is halved: a 1080×1080 crop decodes to 540×540.
                            Bitmap bitmap = BitmapFactory.decodeFile(imageUrl, options);

                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // PNG is lossless, so quality 100 changes nothing; the whole
                                // encoded image is held in memory as the upload payload.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                byte[] b = baos.toByteArray();
                                uploadPortrait(b);
                            } else {
                                // decodeFile returns null for an unreadable or non-image file
                                // instead of throwing, and this case and any exception show the
                                // same toast.
                                ToastUtil.showRes(R.string.common_picture_request_error);
                            }
                        } catch (Exception e) {
                            ToastUtil.showRes(R.string.common_picture_request_error);
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadPortrait(byte[] data) {
        // The loading view shown here is cleared by updateUserInfo's callbacks after a successful
        // upload, or by onFailure when the upload fails.
        showLoadingDelayed(getString(R.string.common_pic_uploading));

        QiniuUploader.getInstance().upload(data, new QiniuUploader.UploadListener() {
            @Override
            public void onSuccess(String path) {
                // The uploaded path becomes the portrait value, and the avatar view changes only
                // after the server accepts it.
                updateUserInfo(2, path);
            }

            @Override
            public void onFailure() {
                dismissLoading();
            }
        });
    }

    private void showUserInfo() {
        // The placeholder shows while the image loads or when no portrait is stored.
        Glide.with(UserInfoActivity.this)
                .load(kv.decodeString("portrait"))
                .placeholder(R.drawable.ic_avatar)
                .override(150, 150)
                .circleCrop()
                .into(binding.portraitView);
        binding.nameView.setText(kv.decodeString("userName"));
        // With a phone stored, it is shown and the arrow is cleared, matching onClick, which
        // ignores the row; otherwise the grey arrow marks the row as tappable for binding.
        if (!TextUtils.isEmpty(kv.decodeString("phone"))) {
            binding.tvPhone.setText(kv.decodeString("phone"));
            binding.tvPhoneHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            binding.tvPhoneHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_grey, 0);
        }

        // Any sex value other than 1, including a missing key, is shown as female.
        binding.genderView.setText(kv.decodeInt("sex") == 1 ? R.string.common_userinfo_male : R.string.common_userinfo_female);
        // Birthday text is set only for positive timestamps, so an unset birthday leaves the
        // layout's default text.
        if (kv.decodeLong("birthday") > 0) {
            binding.birthdayView.setText(DateUtils.formatWithPattern(kv.decodeLong("birthday"), "yyyy-MM-dd"));
        }
    }

    /**
     * 初始化生日选择器
     */
    public void initBirthdayPicker() {
        // The picker starts on the stored birthday; with none stored the timestamp is 0 and
        // selectedDate is the epoch date.
        birthday = kv.decodeLong("birthday");
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.setTime(new Date(birthday));
        // The allowed range runs from 80 to 6 years before today: run in year Y, the bounds are
        // today's month and day in Y-80 and in Y-6.
        endDate.add(Calendar.YEAR, -6);
        startDate.add(Calendar.YEAR, -80);
        // Selecting a date only stores it in the field; nothing is sent until the layout's button
        // runs onClearBirthday.
        timePicker = new TimePickerBuilder(this, (date, v) -> {
            onBirthdaySelected(date, v);
        }).setLayoutRes(R.layout.picker_userinfo_bithday, this::setupPickerButtons) // 自定义布局
                .setType(new boolean[]{true, true, true, false, false, false}) // 仅显示年月日
                .setContentTextSize(20)
                .setLineSpacingMultiplier(2.0f)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setTextColorOut(getResources().getColor(2131099720))
                .setTextColorCenter(getResources().getColor(R.color.ps_color_black))
                .setDividerColor(getResources().getColor(R.color.ps_color_494952))
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("", "", "", "", "", "")
                .isCenterLabel(true)
                .isDialog(false)
                .setDecorView(findViewById(2131296946))
                .build();
    }

    /**
     * 初始化生日选择器回调事件
     */
    private void setupPickerButtons(View v) {
        // btn_clear is the only control in the custom layout wired here, and it drives the save.
        View btnCancel = v.findViewById(R.id.btn_clear);

        btnCancel.setOnClickListener(view -> onClearBirthday(view));
    }

    private void onBirthdaySelected(Date date, View v) {
        // The local shadows the field; the value is then written to the field that updateUserInfo
        // reads for type 3.
        long birthday = date.getTime();
        this.birthday = birthday;
    }

    private void onClearBirthday(View view) {
        // returnData makes the picker report its current wheel date to the select callback,
        // filling the birthday field before the type-3 update reads it; swapping these calls would
        // send the previous value.
        timePicker.returnData();
        timePicker.dismiss();
        updateUserInfo(3, "");
    }

    /**
     * A single pass-through from the input popup to updateUserInfo.
     */
    private void saveField(int type, String content) {
        updateUserInfo(type, content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code 99 refreshes the phone row. It rereads MMKV,
        // so the number appears only if it is already stored there.
        if (resultCode == RESULT_OK && requestCode == 99) {
            if (!TextUtils.isEmpty(kv.decodeString("phone"))) {
                binding.tvPhone.setText(kv.decodeString("phone"));
                binding.tvPhoneHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                binding.tvPhoneHint.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_right_arrow_grey, 0);
            }
        }
    }
}
