/*
 * Shows a swipeable gallery of sales posters and lets the user save the one on screen to the
 * phone's gallery. The poster list, pid and salesId arrive as intent extras. initData sets up the
 * banner and requests a QR code as a Base64 string. After the code is decoded, the bitmap is
 * passed to the adapter, the poster list is set on the banner and the save button is shown. Saving
 * first requests the image permission, then captures the current item's view as a bitmap and
 * inserts it into the gallery.
 */
package com.obmevia.yoga.features.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivitySalesPosterBinding;
import com.obmevia.yoga.features.me.adapter.PosterImageAdapter;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.ISalesService;
import com.hjq.permissions.XXPermissions;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.listener.OnPageChangeListener;

import common.ViewCapture;
import app.common.PermissionHelper;

import com.hjq.permissions.OnPermissionCallback;

import app.storage.BitmapUtils;

import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtil;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class SalesPosterActivity extends TitleBarActivity<ActivitySalesPosterBinding> {

    private Banner<String, PosterImageAdapter> banner;
    private PosterImageAdapter posterAdapter;
    private List<String> posterList;

    @Override
    protected void initView() {
        // Read in initView: pid and salesId are used by loadQRCode, and posterList by the banner.
        pid = getIntent().getStringExtra("pid");
        salesId = getIntent().getStringExtra("salesId");
        posterList = getIntent().getStringArrayListExtra("list");
        banner = binding.getRoot().findViewById(R.id.banner);

        binding.tvSave.setOnClickListener(this::onSaveClick);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; the posters are supplied later through setDatas, once
        // the QR code has been decoded.
        posterAdapter = new PosterImageAdapter(this, null);
        // Indicator sizes come from dimension resources. The gallery effect shows neighbouring
        // pages at 0.95 scale, and auto loop is off, so pages change only when swiped. The page
        // listener callbacks do nothing.
        banner.setAdapter(posterAdapter, false)
                .setIndicator(binding.indicator, false)
                .setIndicatorSelectedColorRes(R.color.YG_white)
                .setIndicatorNormalColorRes(R.color.YG_primary_transparent30)
                .setIndicatorNormalWidth(dimenPx(R.dimen.dp_4_5))
                .setIndicatorHeight(dimenPx(R.dimen.dp_4_5))
                .setIndicatorSelectedWidth(dimenPx(R.dimen.dp_9))
                .setIndicatorSpace(dimenPx(R.dimen.dp_5))
                .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                .setIndicatorRadius(dimenPx(R.dimen.dp_23))
                .setBannerGalleryEffect(dimenPx(R.dimen.dp_15), dimenPx(R.dimen.dp_20), 0.95f)
                .isAutoLoop(false)
                .setIndicatorMargins(new IndicatorConfig.Margins(0, 0, 0, dimenPx(R.dimen.dp_12)))
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        loadQRCode();
    }

    /**
     * getDimensionPixelOffset truncates the scaled dimension to whole pixels.
     */
    private int dimenPx(int dimenRes) {
        return getResources().getDimensionPixelOffset(dimenRes);
    }

    private String pid;
    private String salesId;

    private void loadQRCode() {
        // The loading dialog is dismissed on error, on success and on a null reply.
        showLoading();
        RetrofitUtil.getInstance().getProxy(ISalesService.class)
                .createWeChatQRCode(pid, salesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<String>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<String> response) {
                        dismissLoading();
                        if (response.getData() == null) {
                            return;
                        }
                        // If the Base64 data cannot be decoded into a bitmap, a toast is shown and
                        // the banner gets no posters.
                        Bitmap bitmap = BitmapUtils.decodeBase64ToBitmap(response.getData());
                        if (bitmap == null) {
                            ToastUtil.showToast("获取二维码失败");
                            return;
                        }
                        // The QR bitmap and the poster count reach the adapter before the banner
                        // receives its data, so the posters are shown only after a QR code has
                        // decoded.
                        if (posterAdapter != null) {
                            posterAdapter.setPosterBitmap(bitmap,
                                    posterList.size());
                        }

                        // The save button is made visible here, after the posters are set on the
                        // banner.
                        binding.tvSave.setVisibility(View.VISIBLE);
                        banner.setDatas(posterList);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onSaveClick(View v) {
        checkPermissionAndSave();
    }

    private void checkPermissionAndSave() {
        // Requests READ_MEDIA_IMAGES by its string name. If the user denied it permanently, a
        // dialog points to the system settings; any other denial shows a toast.
        XXPermissions.with(this)
                .permission("android.permission.READ_MEDIA_IMAGES")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> deniedList, boolean doNotAskAgain) {
                        if (doNotAskAgain) {
                            PermissionHelper.showPermissionDialog(SalesPosterActivity.this,
                                    "请到手机权限设置中把“读写手机存储”权限打开，否则将无法保存图片",
                                    deniedList);
                        } else {
                            ToastUtil.showToast("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> grantList, boolean allGranted) {
                        if (allGranted) {
                            // Captures the item layout at the banner's current position at scale
                            // 1.0 and inserts that bitmap into the gallery.
                            Bitmap bitmap = ViewCapture.capture(posterAdapter.getItemLayout(banner.getCurrentItem()), 1.0f);
                            BitmapUtils.insertBitmapToGallery(SalesPosterActivity.this, bitmap);
                        } else {
                            ToastUtil.showToast("获取存储权限失败");
                        }
                    }
                });
    }

    /**
     * The list is cast to ArrayList for the extra, so callers must pass an ArrayList, or the cast
     * throws ClassCastException.
     */
    public static void start(Context context, String pid, String cardId, List<String> posterList) {
        Intent intent = new Intent(context, SalesPosterActivity.class)
                .putExtra("pid", pid)
                .putExtra("salesId", cardId)
                .putStringArrayListExtra("list", (ArrayList<String>) posterList);
        context.startActivity(intent);
    }
}
