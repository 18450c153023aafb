/*
 * Lets the user write a report and optionally attach one image, then sends both to the live
 * service. Tapping ivAdd opens a single-image gallery picker: the chosen image is previewed,
 * decoded at reduced size and stored as PNG bytes in imageBytes. Tapping tvSubmit reads and trims
 * the text into content. If an image is held, it is uploaded first and the returned URL is
 * submitted with the text; otherwise the text is submitted with an empty URL. A successful submit
 * shows a toast and closes the screen, while a failure only hides the loading indicator.
 */
package com.obmevia.yoga.features.live.activity;

import engine.PictureImageEngine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityReportBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.BaseResponse;
import com.obmevia.yoga.net.api.ILiveService;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import upload.QiniuUploader;

import app.storage.ClickThrottle;
import app.storage.DisplayUtils;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import toast.ToastUtil;

public class ReportActivity extends TitleBarActivity<ActivityReportBinding> implements View.OnClickListener {
    /**
     * PNG bytes of the most recently picked image. It stays null until a decode succeeds, and each
     * later successful pick replaces it.
     */
    private byte[] imageBytes;
    /**
     * Set in onClick before any upload or submit starts, because submitReport reads this field
     * instead of taking the text as a parameter.
     */
    private String content;

    @Override
    protected void initView() {
        // Both views share onClick, which picks the action by comparing the clicked view with each
        // binding field.
        binding.ivAdd.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);

    }

    /**
     * Builds the picker's look (title bar, status bar, list spacing) and opens it for images only,
     * with a camera entry and one selection at most.
     */
    private void openImagePicker() {
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        TitleBarStyle titleBarStyle = new TitleBarStyle();
        SelectMainStyle mainStyle = new SelectMainStyle();
        // 标题栏背景色
        titleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(this, R.color.bgTextColor));
        // 标题栏右侧图标
        titleBarStyle.setTitleDrawableRightResource(R.drawable.ic_arrow_down);
        // 返回箭头图标
        titleBarStyle.setTitleLeftBackResource(com.luck.picture.lib.R.drawable.ps_ic_black_back);
        // 标题文字大小
        titleBarStyle.setTitleTextSize(16);
        // 标题文字颜色
        titleBarStyle.setTitleTextColor(ContextCompat.getColor(this, R.color.textColor));
        // 取消按钮文字颜色
        titleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(this, R.color.textNormalColor));
        // 不显示标题栏底部分隔线
        titleBarStyle.setDisplayTitleBarLine(false);


        // 状态栏颜色
        mainStyle.setStatusBarColor(ContextCompat.getColor(this, R.color.bgTextColor));
        // 是否需要改变状态栏字体颜色
        mainStyle.setDarkStatusBarBlack(true);
        // 图片列表背景色
        mainStyle.setMainListBackgroundColor(ContextCompat.getColor(this, R.color.bgTextColor));
        // 图片项间距
        mainStyle.setAdapterItemSpacingSize(DisplayUtils.dpToPx(this, 2));

        // The picker window slides up when it opens and down when it closes.
        selectorStyle.setWindowAnimationStyle(new PictureWindowAnimationStyle(com.luck.picture.lib.R.anim.ps_anim_up_in, com.luck.picture.lib.R.anim.ps_anim_down_out));
        selectorStyle.setTitleBarStyle(titleBarStyle);
        selectorStyle.setSelectMainStyle(mainStyle);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setSelectorUIStyle(selectorStyle)
                .setImageEngine(PictureImageEngine.createEngine())
                // 显示拍照入口
                .isDisplayCamera(true)
                // 语言
                .setLanguage(-1)
                // 单选
                .setSelectionMode(1)
                .isDirectReturnSingle(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // In single-select mode with direct return, only the first result is read.
                        LocalMedia media = result.get(0);
                        String path = media.getRealPath();

                        // INVISIBLE rather than GONE, so the label keeps its space while the
                        // preview fills ivAdd.
                        binding.tvAdd.setVisibility(View.INVISIBLE);
                        // The preview is scaled to 200x200 for display only; the bytes that get
                        // uploaded come from the separate decode below.
                        Glide.with(ReportActivity.this).load(path).override(200, 200).into(binding.ivAdd);
                        // 压缩图像并获取压缩后的字节数据
                        try {
                            // 解析原始图片
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Each side is halved, so a 4000x3000 photo decodes as 2000x1500,
                            // about a quarter of the pixels.
                            options.inSampleSize = 2; // 缩小2倍
                            Bitmap originalBitmap = BitmapFactory.decodeFile(path, options);
                            // 检查原始Bitmap是否为空
                            if (originalBitmap != null) {
                                // 将原始Bitmap转换为字节数组
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value 100 has no effect and the
                                // byte size depends only on the decoded pixels.
                                originalBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                                imageBytes = baos.toByteArray();
                            }
                        } catch (Exception e) {
                            // A failed decode is only logged, and imageBytes keeps whatever it
                            // held before.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Opens the report screen with no extras; all input comes from the user on this screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
    }

    private void uploadImage(byte[] imageBytes) {
        // The loading indicator stays up across the upload and the following submit, and only the
        // failure callback or submitReport's callbacks hide it.
        showLoadingDelayed(getString(R.string.uploading));
        QiniuUploader.getInstance().upload(imageBytes, new QiniuUploader.UploadListener() {
            @Override
            public void onSuccess(String url) {
                "*****url****".concat(url);
                // The URL from a successful upload goes straight into the report request, so the
                // indicator shown above stays visible.
                submitReport(url);
            }

            @Override
            public void onFailure() {
                // On upload failure no report is sent; imageBytes is kept, so the next submit tap
                // uploads the same image again.
                dismissLoading();

            }
        });
    }

    /**
     * Sends content and url on an IO thread and handles the result on the main thread, where the
     * UI calls below must run.
     */
    public void submitReport(String url) {
        RetrofitUtil.getInstance().getProxy(ILiveService.class)
                .liveReport(content, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onNext(@NonNull BaseResponse baseResponse) {
                        // Any emitted response is handled as success here: the indicator hides, a
                        // toast shows and the activity closes.
                        dismissLoading();
                        ToastUtil.show("提交成功");
                        finish();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On error only the indicator hides; the screen stays open with the text
                        // and image kept, so the user can submit again.
                        dismissLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Taps that come too soon after the previous one are dropped, which keeps a double tap
        // from starting two uploads or submits.
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if (v == binding.ivAdd) {
            openImagePicker();
        } else if (v == binding.tvSubmit) {
            Editable editable = binding.etContent.getText();
            // Throws a NullPointerException if the field has no Editable, instead of going on with
            // a null value.
            Objects.requireNonNull(editable);
            content = editable.toString().trim();
            if (!TextUtils.isEmpty(content)) {
                // The image path is used only when a decode produced at least one byte.
                if (imageBytes != null && imageBytes.length > 0) {
                    uploadImage(imageBytes);
                } else {
                    // The indicator is shown here because this path skips uploadImage, which would
                    // otherwise show it.
                    showLoadingDelayed("提交中……");
                    submitReport("");
                }
            } else {
                // Empty or whitespace-only text sends nothing and only shows this toast.
                ToastUtil.show("请输入举报内容");
            }
        }
    }
}
