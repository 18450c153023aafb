/*
 * Shows the current venue's name and a QR code carrying its gym id, and saves that code to the
 * gallery on request. initData loads venue info for the curatorId kept in MMKV. showVenue fills
 * the title and, for a positive gym id, renders the QR bitmap, which is kept in qrBitmap for the
 * save button. Saving first requests READ_MEDIA_IMAGES and passes qrBitmap to BitmapUtils only
 * once it is granted.
 */
package com.obmevia.yoga.features.me;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ActivityVenueQrBinding;
import com.obmevia.yoga.net.RetrofitUtil;
import com.obmevia.yoga.net.api.HttpResponse;
import com.obmevia.yoga.net.api.IUserService;
import com.obmevia.yoga.net.model.me.VenueInfoVo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.hjq.permissions.XXPermissions;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.tencent.mmkv.MMKV;

import com.hjq.permissions.OnPermissionCallback;
import app.common.PermissionHelper;
import app.storage.BitmapUtils;
import toast.ToastUtil;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.observers.DisposableObserver;

import java.util.HashMap;
import java.util.List;

public class VenueQRActivity extends TitleBarActivity<ActivityVenueQrBinding> {
    /**
     * Set only by a successful encode in showVenue; it stays null until venue data with a positive
     * gym id arrives.
     */
    private Bitmap qrBitmap;


    public static void start(Context context) {
        Intent intent = new Intent(context, VenueQRActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        // Keeps the status-bar icons light over this screen's header.
        getImmersionBar().statusBarDarkFont(false).init();
        binding.ivBack.setOnClickListener(this::onBackClick);
        binding.ivSave.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        requestSavePermission();
    }

    private void requestSavePermission() {
        XXPermissions.with(this)
                .permission(Manifest.permission.READ_MEDIA_IMAGES)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean all) {
                        // When the flag is true the user gets a dialog pointing to the system
                        // permission settings; otherwise only a toast.
                        if (all) {
                            PermissionHelper.showPermissionDialog(VenueQRActivity.this, "请到手机权限设置中把“读写手机存储”权限打开，否则将无法保存图片", permissions);
                        } else {
                            ToastUtil.show("获取存储权限失败");
                        }
                    }

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // The bitmap is saved only when every requested permission is granted; a
                        // partial grant shows the same failure toast as a denial.
                        if (all) {
                            BitmapUtils.saveBitmapViaGlide(VenueQRActivity.this, qrBitmap);
                        } else {
                            ToastUtil.show("获取存储权限失败");
                        }
                    }
                });
    }

    @Override
    protected void initData() {
        loadVenueInfo();
    }

    private void loadVenueInfo() {
        showLoading();
        RetrofitUtil.getInstance().getProxy(IUserService.class)
                .getVenueInfo(MMKV.defaultMMKV().decodeInt("curatorId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<HttpResponse<VenueInfoVo>>() {
                    @Override
                    public void onError(@NonNull Throwable e) {
                        dismissLoading();
                        ToastUtil.show(e.getMessage());
                    }

                    @Override
                    public void onNext(@NonNull HttpResponse<VenueInfoVo> response) {
                        dismissLoading();
                        // Null data leaves the screen empty with no message.
                        if (response.getData() == null) {
                            return;
                        }
                        showVenue(response.getData());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void showVenue(VenueInfoVo venueInfoVo) {
        // The name line is filled even when no QR code can be made.
        binding.tvName.setText(String.format(getString(R.string.module_me_venue_info), venueInfoVo.getBrand(), venueInfoVo.getCityName(), venueInfoVo.getGymName()));


        // A non-positive gym id yields no code, and qrBitmap keeps its previous value.
        if (venueInfoVo.getGymId() <= 0) {
            return;
        }
        String venueInfo;
        // The prefix marks the venue kind: gym id 42 without league pass encodes
        // "yoga_now_venue=42", with it "yoga_now_class_pass_venue=42".
        if (venueInfoVo.isLeaguePass()) {
            venueInfo = "yoga_now_class_pass_venue=" + venueInfoVo.getGymId();
        } else {
            venueInfo = "yoga_now_venue=" + venueInfoVo.getGymId();
        }

        // 生成二维码并显示
        try {
            HashMap<EncodeHintType, Object> hints = new HashMap<>();
            // A quiet-zone margin of 2 modules around a 600×600 pixel code.
            hints.put(EncodeHintType.MARGIN, 2);
            BarcodeEncoder encoder = new BarcodeEncoder();
            qrBitmap = encoder.encodeBitmap(venueInfo, BarcodeFormat.QR_CODE, 600, 600, hints);
            Glide.with(this).load(qrBitmap).into(binding.ivScan);

        } catch (Exception e) {
            // An encoding failure is only logged, leaving the image empty and qrBitmap unset.
            e.printStackTrace();
        }
    }
}
