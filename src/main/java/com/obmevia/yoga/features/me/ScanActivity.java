/*
 * Hosts a barcode scanning screen. A CaptureManager, created in onCreate, drives the scanner view
 * and receives the activity's resume, pause, destroy, save-state and key events. A 240dp framing
 * square and a looping scan-line animation decorate the preview, and the back button finishes the
 * activity.
 */
package com.obmevia.yoga.features.me;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.obmevia.yoga.R;
import com.obmevia.yoga.base.TitleBarActivity;
import com.obmevia.yoga.databinding.ScanActivityBinding;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.Size;

import app.storage.DisplayUtils;

public class ScanActivity extends TitleBarActivity<ScanActivityBinding> {

    private CaptureManager scanner;

    @Override
    protected void initView() {
        // Black status bar with light icons, without fitting system windows.
        getImmersionBar().statusBarColor(R.color.YG_black).fitsSystemWindows(false).statusBarDarkFont(false).init();

        binding.ivBack.setOnClickListener(this::onBackClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate. The lifecycle overrides below call scanner, which is assigned
        // here.
        initScanner(savedInstanceState);
    }

    @Override
    protected void initData() {
    }

    private void initScanner(Bundle savedInstanceState) {
        // The framing square is 240dp per side, converted to pixels.
        binding.zxingBarcodeScanner.getBarcodeView()
                .setFramingRectSize(
                        new Size(DisplayUtils.dpToPx(this, 240.0f),
                                DisplayUtils.dpToPx(this, 240.0f))
                );
        binding.zxingBarcodeScanner.setStatusText("");

        scanner = new CaptureManager(this, binding.zxingBarcodeScanner);
        // Scan options and any saved state come from the intent and the bundle; decode then starts
        // the capture.
        scanner.initializeFromIntent(getIntent(), savedInstanceState);
        scanner.decode();

        // 添加动画到扫码区域
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.85f);
        // The scan line slides from the top to 85% of its parent's height in 3 seconds, then
        // restarts from the top without end.
        animation.setDuration(3000);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.RESTART);

        binding.captureScanLine.startAnimation(animation);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        scanner.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scanner.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scanner.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        scanner.onSaveInstanceState(outState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The scanner view gets first chance at key events, and default handling applies when it
        // does not consume them.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
